/*
 * Draws the existing content, then a cached bitmap shifted to the offset's top-left corner with an
 * optional color filter.
 */
package unnamed

internal class TranslatedImageDraw(
    private val offset: Rect2,
    private val calculated : Ref,
    private val dstSize: IntSize,
    private val colorFilter : ColorFilter?
) : Function1<DrawContentScope, Unit> {
    override fun invoke(scope: DrawContentScope) {
        scope.drawContent()
        val left = offset.left
        val top = offset.top
        scope.drawContext.transform.translate(left, top)
        try {
            scope.drawImage(
                image = calculated.element as ImageBitmap,
                srcSize = dstSize,
                colorFilter = colorFilter
            )
        } finally {
            // Undoing the shift in finally keeps later drawing in this scope unshifted, even if
            // drawImage throws.
            scope.drawContext.transform.translate(-left, -top)
        }
    }
}
