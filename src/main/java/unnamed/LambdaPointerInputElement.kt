/*
 * Wraps a pointer-event lambda as a modifier element whose node receives that lambda on create and
 * again on each update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element whose node forwards to [handler].
 */
private class LambdaPointerInputElement(
    val handler: (PointerEvent2) -> Unit
) : ModifierNodeElement<LambdaPointerInputNode>() {
    
    override fun create(): LambdaPointerInputNode {
        val node = LambdaPointerInputNode(0)
        node.handler = handler
        return node
    }
    
    override fun update(node: LambdaPointerInputNode) {
        node.handler = handler
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaPointerInputElement) return false
        // Compared by identity: a new lambda instance, even with the same body, makes the elements
        // unequal, so the node gets update called.
        if (handler !== other.handler) return false
        return true
    }
    
    override fun hashCode(): Int {
        return handler.hashCode()
    }
}
