/*
 * Reset clears both holder.tap and holder.centroid to false.
 */
package unnamed

class StateResetter(
  state: ResetScope,
  val holder: ClickAction,
) : Resettable {

  override fun reset() {
    holder.tap.update(false)
    holder.centroid.update(false)
  }
}
