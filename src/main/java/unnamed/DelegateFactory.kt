/*
 * Modifier element that makes a PressNode from its source and, on update, pushes the source into
 * an existing node; equality and hash depend only on source.
 */
package unnamed

private class DelegateFactory(val source: PressInteraction?) : ModifierNodeElement<PressNode>() {
    override fun create(): PressNode {
        return PressNode(source)
    }

    override fun update(node: PressNode) {
        node.setSource(source)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DelegateFactory) return false
        return source == other.source
    }

    override fun hashCode(): Int {
        // A null source hashes to 0 through Kotlin's nullable hashCode extension.
        return source.hashCode()
    }
}
