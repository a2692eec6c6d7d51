/*
 * Modifier element that creates or updates a semantics node with the merge flag and configure
 * block, and that can also build a standalone configuration from the same two values. Equality
 * compares the flag by value and the block by reference, so a different lambda instance counts as
 * a change and triggers update, even when it does the same thing.
 */
package unnamed

class SemanticsElement(
  val configure: (SemanticsPropertyReceiver.() -> Unit),
  val mergeDescendants: Boolean
) : ModifierNodeElement<SemanticsNode>(), SemanticsModifier {
  override fun create(): SemanticsNode {
    val node = SemanticsNode(0)
    node.mergeDescendants = mergeDescendants
    node.getSemanticsConfiguration = configure
    return node
  }

  override fun update(node: SemanticsNode) {
    node.mergeDescendants = mergeDescendants
    node.getSemanticsConfiguration = configure
  }

  override fun createSemanticsConfiguration(): SemanticsConfiguration =
    SemanticsConfiguration().also { semanticsConfiguration ->
      semanticsConfiguration.isMergingSemanticsOfDescendants = mergeDescendants
      configure(semanticsConfiguration)
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    val otherElement = other as? SemanticsElement ?: return false
    return mergeDescendants == otherElement.mergeDescendants && configure === otherElement.configure
  }

  override fun hashCode(): Int = 31 * mergeDescendants.hashCode() + configure.hashCode()
}
