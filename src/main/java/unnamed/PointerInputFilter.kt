/*
 * Predicate that casts its argument to a LayoutNode and is true only when its collapsed semantics
 * exist and merge their descendants; absent semantics give false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LayoutNode
import kotlin.jvm.functions.Function1 as Function1Type

internal object PointerInputFilter : Function1Type<Any?, Boolean> {
    override fun invoke(it: Any?): Boolean = (it as LayoutNode).collapsedSemantics?.isMergingSemanticsOfDescendants == true
}
