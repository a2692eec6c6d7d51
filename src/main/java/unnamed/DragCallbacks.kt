/*
 * Extends the base drag callbacks with dispatch and release hooks.
 */
package unnamed

interface DragCallbacks : DragCallbacksBase {
    fun dispatch(
        changedToDown: PointerChange,
        hasDragged: DragPosition,
    )

    fun release()
}
