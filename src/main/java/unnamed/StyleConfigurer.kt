package unnamed

/**
 * Applies the settings of [options] to a layer scope.
 *
 * @property options The settings to apply.
 */
class StyleConfigurer internal constructor(
    internal val options: ShadowStyle
) : Function1<LayerScope, Unit> {
    override fun invoke(scope: LayerScope) {
        // Elevation is converted to pixels using the scope's density.
        scope.setShadowElevation(scope.toPx(options.elevation))
        scope.setShape(options.shape)
        scope.setClip(options.clip)
        scope.setAmbientShadowColor(options.ambientColor)
        scope.setSpotShadowColor(options.spotColor)
    }
}
