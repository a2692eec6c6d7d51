package unnamed

class ProxyModifierNodeElement(
    private val provider: ModifierHolder
) : ModifierNodeElement<ContentNode>() {
    override fun create(): ContentNode = provider.node

    // The node is owned by the provider, so there is nothing to update
    override fun update(node: ContentNode) {
    }

    /**
     * An element is equal only to itself, so two instances on one provider differ.
     */
    override fun equals(other: Any?) = other === this
    override fun hashCode(): Int = provider.node.hashCode()
}
