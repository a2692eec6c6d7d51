package unnamed

import androidx.compose.ui.node.LayoutNode

internal object PointerInputFilter : Function1Type<Any?, Boolean> {
    /**
     * True only when collapsed semantics exist and merge descendants; null counts as false.
     */
    override fun invoke(it: Any?): Boolean = (it as LayoutNode).collapsedSemantics()?.isMergingSemanticsOfDescendants == true
}
