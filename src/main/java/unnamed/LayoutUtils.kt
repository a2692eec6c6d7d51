/*
 * Provides a unit Density and an owner accessor that throws IllegalStateException when a
 * LayoutNode has no owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.unit.Density

val UnitDensity: Density = Density(1f)

internal fun LayoutNode.requireOwner(): Owner {
    return owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}
