/*
 * Private helpers for alignment-line maps and modifier node chains. One checks whether two maps
 * hold equal entries; the other walks down child nodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeKind
import androidx.collection.MutableObjectIntMap

private fun compareEquals(current: MutableObjectIntMap<AlignmentLine>?, other: Map<AlignmentLine, Int>): Boolean {
    // A null map never matches, even against an empty map. Equal sizes plus a matching value for
    // each key prove equality, so two empty maps match.
    if (current == null || current.size != other.size) return false
    current.forEach { line, value ->
        if (other[line] != value) return false
    }
    return true
}

/** Returns the first child node of [type], or null when a node of [stopType] comes first. */
private fun DelegatableNode.nextUntil(type: NodeKind<*>, stopType: NodeKind<*>): Modifier.Node? {
    val child = node.child
    // The aggregate child kind set lets the walk stop at once when no descendant has the wanted
    // type.
    if (child == null || (child.aggregateChildKindSet and type.mask) == 0) return null
    var next: Modifier.Node? = child
    while (next != null) {
        val kindSet = next.kindSet
        if ((kindSet and stopType.mask) != 0) return null
        if ((kindSet and type.mask) != 0) return next
        next = next.child
    }
    return null
}
