package unnamed

import androidx.compose.ui.node.q

/**
 * Suspending callback that handles a node together with the given constraints.
 */
interface NodeMeasurer : NodeCallback {
    /**
     * Can suspend; the result is untyped and left to the caller.
     */
    suspend fun measureNode(node: q, constraints: NodeConstraints.Value): Any?
}
