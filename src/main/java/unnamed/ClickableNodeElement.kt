/*
 * Modifier element that creates a ClickableNode holding the click callback and, on update, moves
 * the current callback into the existing node.
 */
package unnamed

private class ClickableNodeElement(
    private val onClick: Function0Type<Unit>,
) : ModifierNodeElement<ClickableNode>() {
    override fun create(): ClickableNode = ClickableNode(onClick)

    override fun update(node: ClickableNode) {
        node.onClick = onClick
    }

    override fun hashCode(): Int = onClick.hashCode()

    override fun equals(other: Any?): Boolean {
        // Equality is by callback identity, which agrees with hashCode; a new lambda instance
        // therefore counts as a changed element.
        return this === other || other is ClickableNodeElement && onClick === other.onClick
    }
}
