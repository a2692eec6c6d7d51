package unnamed

/**
 * Adapts `FontFamily.Resolver` to `Font.ResourceLoader` by resolving a one-font family at the
 * font's own weight and style and returning the resolved value.
 */
class ResourceLoaderAdapter private constructor(val param: FontFamily.Resolver) : Font.ResourceLoader {
    @FontLoaderApi
    override fun load(font: Font): Any {
        return param.resolve(
            FontListFontFamily(listOf(font)), font.weight, font.style
        ).value
    }

    companion object {
        var cache: CacheMap<FontFamily.Resolver, Font.ResourceLoader> = CacheMaps.create()
        val lock: LockObject = LockObject()
    }
}
