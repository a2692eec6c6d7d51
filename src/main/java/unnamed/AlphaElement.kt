/*
 * Modifier element that builds an AlphaNode holding its alpha and, on update, copies alpha into
 * the existing node; equality and hash compare alpha only.
 */
package unnamed

class AlphaElement(
  val alpha: Float,
) : ModifierNodeElement2<AlphaNode>() {

  override fun create(): AlphaNode = AlphaNode(alpha)

  override fun update(node: AlphaNode) {
    node.alpha = alpha
  }

  override fun hashCode(): Int {
    return alpha.hashCode() * 31
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    val otherModifier = other as? AlphaElement ?: return false
    return this.alpha == otherModifier.alpha
  }

}
