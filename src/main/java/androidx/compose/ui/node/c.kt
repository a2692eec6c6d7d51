@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "ClassName")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package androidx.compose.ui.node

/**
 * ComposeUiNode under its R8 name, as the compiled UI files in package unnamed reach it
 * (`c.a.*` is its Companion's node factory and setters). Joins to the real ComposeUiNode.
 */
object c {
    object a {
        @JvmField val b = ComposeUiNode.Constructor
        @JvmField val b_3 = ComposeUiNode.Constructor
        @JvmField val d = ComposeUiNode.SetModifier
        @JvmField val d_3 = ComposeUiNode.SetModifier
        @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
        @JvmField val e_2 = ComposeUiNode.SetResolvedCompositionLocals
        @JvmField val f = ComposeUiNode.SetMeasurePolicy
        @JvmField val f_3 = ComposeUiNode.SetMeasurePolicy
        @JvmField val g = ComposeUiNode.SetCompositeKeyHash
        // Later runtimes reconcile each node here; Compose UI 1.7.6 has no such step.
        @JvmField val h: ComposeUiNode.() -> Unit = {}
    }
}
