/*
 * Wraps a focusable node so a suspending call brings it into view.
 */
package unnamed

private class FocusBringIntoViewTask(private val focusNode: FocusableNode) {

    suspend fun run() {
        focusNode.bringIntoView()
    }
}
