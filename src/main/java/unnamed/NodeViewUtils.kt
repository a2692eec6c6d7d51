package unnamed

import android.view.View

/**
 * Returns the [View] of the owner that hosts this node.
 */
fun DelegatableNode.getView(): View {
    // A detached node fails here, before any owner or layout node lookup.
    if (!node.isAttached) {
        throwIllegalStateException("Cannot get View because the Modifier node is not currently attached.")
    }
    return requireOwner(requireLayoutNode(this)) as View
}
