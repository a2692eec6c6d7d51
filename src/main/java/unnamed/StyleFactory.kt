/*
 * Builds style values from StyleTokens. getCachedStyle derives four colors from colors once and
 * stores the result on colors.cachedStyle.
 */
package unnamed

object StyleFactory {

    /**
     * Only the first value varies; the other positions get zeros and the two level tokens.
     */
    fun createDefaultStyle(
        foregroundAlpha: Float = 0.0F
    ): DimensionStyle {
        return DimensionStyle(
            foregroundAlpha,
            0.0F,
            0.0F,
            StyleTokens.mediumLevel,
            StyleTokens.highLevel,
            0.0F
        )
    }

    fun getCachedStyle(colors: Colors): ColorStyle {
        // Once set, the cached style is returned even if colors changed afterwards.
        colors.cachedStyle?.let { return it }

        val containerColor = ColorRoles.fromToken(colors, StyleTokens.containerColor)
        val contentColor = ColorRoles.contentColorFor(colors, ColorRoles.fromToken(colors, StyleTokens.containerColor))
        // The disabled container token color, at disabledContainerAlpha, is composited over the
        // container color into an opaque result.
        val disabledContainerColor = ColorSpaceUtil.composite(
            ColorRoles.fromToken(colors, StyleTokens.disabledContainerColor)
                .copy(alpha = StyleTokens.disabledContainerAlpha),
            ColorRoles.fromToken(colors, StyleTokens.containerColor)
        )
        // The disabled content color is the content color for the container at 38% alpha.
        val disabledContentColor = ColorRoles.contentColorFor(
            colors,
            ColorRoles.fromToken(colors, StyleTokens.containerColor)
        ).copy(alpha = 0.38F)

        val style = ColorStyle(
            containerColor,
            contentColor,
            disabledContainerColor,
            disabledContentColor
        )

        colors.cachedStyle = style
        return style
    }
}
