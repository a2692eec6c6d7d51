/*
 * Foreground style that draws with a shader brush and its own alpha, leaving the color
 * unspecified.
 */
package unnamed

data class BrushStyle(val value: ShaderBrush2, override val alpha: Float) : ForegroundStyle {

    override val color: Color2
        get() = Color2.unspecified

    override val brush: Brush2
        get() = value
}
