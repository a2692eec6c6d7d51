/*
 * Modifier element that creates a ChangedCallbackNode holding the changed callback and copies it
 * onto an existing node in update; equality and hashCode use only that callback, compared by
 * reference, so distinct lambda instances make elements unequal.
 */
package unnamed

internal class ChangedCallbackElement(
    val changed: (value: CommunityState) -> Unit,
) : ModifierNodeElement<ChangedCallbackNode>() {

    override fun create(): ChangedCallbackNode {
        val node = ChangedCallbackNode(0)
        node.changed = changed
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChangedCallbackElement) {
            return false
        }
        return changed === other.changed
    }

    override fun hashCode(): Int = changed.hashCode()

    override fun update(node: ChangedCallbackNode) {
        node.changed = changed
    }
}
