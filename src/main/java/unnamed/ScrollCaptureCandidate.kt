/*
 * Holds a scroll node with its depth, viewport bounds in the window and coordinates; toString
 * lists all four.
 */
package unnamed

class ScrollCaptureCandidate(
    val node: ScrollNode,
    val depth: Int,
    val viewportBoundsInWindow: IntBounds,
    val coordinates: androidx.compose.ui.node.q
) {
    override fun toString(): String =
        "ScrollCaptureCandidate(node=$node, depth=$depth, viewportBoundsInWindow=$viewportBoundsInWindow, coordinates=$coordinates)"
}
