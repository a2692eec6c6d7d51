@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.Modifier

// Walks the children of the node and returns the first one of kind 4,
// or null when a node of kind 2 comes first.
private fun nextDrawNode(delegatableNode: DelegatableNode): Modifier.Node? {
    val child = delegatableNode.node.child
    // The aggregate bits let the walk be skipped when nothing below has kind 4.
    if (child != null && child.aggregateChildKindSet and 4 != 0) {
        var node: Modifier.Node? = child
        while (node != null) {
            // Kind 2 is checked first, so a node carrying both kinds yields null.
            if (node.kindSet and 2 != 0) {
                return null
            }
            if (node.kindSet and 4 != 0) {
                return node
            }
            node = node.child
        }
        return null
    }
    return null
}
