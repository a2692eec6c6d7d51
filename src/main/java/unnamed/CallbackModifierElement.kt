/*
 * Modifier element that creates a CallbackNode holding onChange and swaps in a new onChange on
 * update only when the instance differs; equality and hash go by onChange identity, so passing the
 * same lambda instance counts as unchanged.
 */
package unnamed

internal class CallbackModifierElement(
  private val onChange: (ChangeEvent) -> Unit,
  private val onScroll: (ScrollEvent) -> Unit,
) : ModifierNodeElement2<CallbackNode>() {

  override fun create(): CallbackNode {
    return CallbackNode(onChange = onChange)
  }

  override fun update(node: CallbackNode) {
    if (onChange !== node.onChange) {
      node.onChange = onChange
    }
  }

  override fun hashCode(): Int = onChange.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CallbackModifierElement) return false
    return other.onChange === onChange
  }
}
