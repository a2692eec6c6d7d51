/*
 * Draw callback that paints the content first and then a brush-filled round rect over it in one of
 * three forms.
 */
package unnamed

internal class ShadowPainter(
    private val enabled: Boolean,
    private val brush: Brush,
    private val size: CornerRadius,
    private val threshold: Float,
    private val inset: Float,
    private val shadowOffset: Offset,
    private val shadowSize: Size,
    private val shape: DrawStyle
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        scope.drawContent()
        // When enabled, the rect covers the whole area; otherwise, if the corner radius's x is
        // below threshold, ClipOp.Difference excludes the inner rect so only a band inset wide
        // along the edges is painted; else the rect uses the given offset, size, style and corners
        // shrunk by threshold.
        when {
            enabled ->
                scope.drawRoundRect(brush = brush, cornerRadius = this@ShadowPainter.size)
            this@ShadowPainter.size.x < threshold ->
                clipRect(inset, inset, this.size.width - inset, this.size.height - inset, ClipOp.Difference) {
                    drawRoundRect(brush = brush, cornerRadius = this@ShadowPainter.size)
                }
            else ->
                drawRoundRect(
                    brush = brush,
                    topLeft = shadowOffset,
                    size = shadowSize,
                    cornerRadius = this@ShadowPainter.size.shrink(threshold),
                    style = shape
                )
        }
    }
}
