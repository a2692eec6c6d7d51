package unnamed

/**
 * Requests with equal field values are equal, so a request can serve as a lookup key.
 */
data class TypefaceRequest(
    val fontFamily: FontFamilyDefaults?,
    val fontWeight: ColorPalette,
    val fontStyle: TypefaceStyle,
    val fontSynthesis: TypefaceSynthesis,
    val resourceLoaderCacheKey: Any?
)
