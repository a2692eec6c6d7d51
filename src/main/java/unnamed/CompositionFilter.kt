/*
 * Predicate that casts its argument to a LayoutNode, which throws for any other type, and returns
 * the result of nodes.has(8).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LayoutNode
import kotlin.jvm.functions.Function1 as Function1Type

internal object CompositionFilter : Function1Type<Any?, Boolean> {
    override fun invoke(it: Any?): Boolean = (it as LayoutNode).nodes.has(8)
}
