package unnamed

import androidx.compose.ui.node.LayoutNode

internal object CompositionFilter : Function1Type<Any?, Boolean> {
    /**
     * Passes 8 to nodes.has; any argument that is not a LayoutNode throws.
     */
    override fun invoke(it: Any?): Boolean = (it as LayoutNode).nodes.has(8)
}
