/*
 * Routes layout nodes into three NodeQueue instances according to the requested kind of work. It
 * can also answer whether a given node, or any node at all, is queued.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

internal class LayoutNodeQueues {
    private val primaryQueue = NodeQueue()
    private val secondaryQueue = NodeQueue()
    private val tertiaryQueue = NodeQueue()

    fun enqueue(node: LayoutNode, queueKind: QueueKind) {
        when (queueKind) {
            // Measure and Layout requests go into their own queue and into the tertiary queue, so
            // such a node ends up in two queues.
            QueueKind.Measure -> {
                primaryQueue.add(node)
                tertiaryQueue.add(node)
            }
            QueueKind.Layout -> {
                secondaryQueue.add(node)
                tertiaryQueue.add(node)
            }
            // The relayout kinds use only one queue. A node with a pending parent goes to the
            // tertiary queue; otherwise it goes to the primary queue for remeasure or the
            // secondary queue for relayout.
            QueueKind.RemeasureLayout -> {
                if (node.pendingParent != null) tertiaryQueue.add(node) else primaryQueue.add(node)
            }
            QueueKind.RelayoutLayout -> {
                if (node.pendingParent != null) tertiaryQueue.add(node) else secondaryQueue.add(node)
            }
        }
    }

    /**
     * True when the node sits in any of the queues, whether or not it has a pendingParent.
     */
    fun contains(node: LayoutNode): Boolean {
        val inQueue = node in primaryQueue.nodes || node in secondaryQueue.nodes ||
            node in tertiaryQueue.nodes
        return inQueue
    }

    /**
     * Stops at the first non-empty queue; the order of the checks does not change the result.
     */
    fun isNotEmpty(): Boolean =
        primaryQueue.nodes.isNotEmpty() ||
            tertiaryQueue.nodes.isNotEmpty() ||
            secondaryQueue.nodes.isNotEmpty()
}
