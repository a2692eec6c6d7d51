/*
 * Exposes one shared function that, for a given color space, returns the single ElementMarker
 * instance paired with a new ElementFactoryImpl built from that color space.
 */
package unnamed

class ElementHolder {
    companion object {
        @JvmField
        val elementFactory = ElementFactoryFunction.instance

        class ElementFactoryFunction : (ColorSpace2) -> Pair<ElementMarker, ElementFactoryImpl> {
            override fun invoke(colorSpace: ColorSpace2): Pair<ElementMarker, ElementFactoryImpl> {
                val factory = ElementFactoryImpl(colorSpace)
                return Pair(ElementMarker.instance, factory)
            }

            companion object {
                val instance = ElementFactoryFunction()
            }
        }
    }
}
