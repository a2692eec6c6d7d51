/*
 * Supplies caret data from a shape provider and an offset mapping; drawCaret adds a drawing
 * decoration around content.
 */
package unnamed

class DefaultTextCaretSource(
    val caretShape: CaretShapeProvider,
    override val offsetMapping: CaretOffsetMapping
) : TextCaretSource {
    /**
     * The provider is invoked on every read, and a null result is passed through as no layout.
     */
    override val textLayoutResult: TextLayoutSnapshot?
        get() = caretShape.invoke() as TextLayoutSnapshot?

    @MarkedApi
    override fun drawCaret(modifier: UiModifier, content: TwoArgFunction<*, *, *>): UiModifier {
        return ModifierDrawing.decorate(modifier, MultiLambda(16, content, this))
    }
}
