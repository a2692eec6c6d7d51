package unnamed

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Creates and updates an IntrinsicSizeNode that always uses IntrinsicSize.Max with
 * enforceIntrinsic set, both fixed in init. Equality and hash look only at those two fields and
 * ignore onChange. As a result any two elements compare equal, and Compose updates an existing
 * node instead of replacing it. update writes the same two values that create does.
 */
private class FixedSizeModifierElement(val onChange: InspectorInfo.() -> Unit) : ModifierNodeElement<IntrinsicSizeNode>() {

    val sizeMode: IntrinsicSize

    val matchIncoming: Boolean

    override fun create(): IntrinsicSizeNode {
        val node = IntrinsicSizeNode()
        node.sizeMode = sizeMode
        node.enforceIntrinsic = matchIncoming
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val element = other as? FixedSizeModifierElement ?: return false
        return sizeMode == element.sizeMode && matchIncoming == element.matchIncoming
    }


    override fun hashCode() = (sizeMode.hashCode() * 31 + matchIncoming.hashCode())

    override fun update(node: IntrinsicSizeNode) {
        node.sizeMode = sizeMode
        node.enforceIntrinsic = matchIncoming
    }

    init {
        sizeMode = IntrinsicSize.Max

        matchIncoming = true
    }
}
