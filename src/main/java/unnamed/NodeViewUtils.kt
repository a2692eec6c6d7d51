/*
 * Extension that gives a modifier node the Android View of the owner hosting its layout node. It
 * fails with an IllegalStateException before touching the layout tree when the node is not
 * attached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner

/**
 * Returns the [View] of the owner that hosts this node.
 */
fun DelegatableNode.getView(): View {
    if (!node.isAttached) {
        throwIllegalStateException("Cannot get View because the Modifier node is not currently attached.")
    }
    // The cast throws ClassCastException if the owner is not a View.
    return requireLayoutNode().requireOwner() as View
}
