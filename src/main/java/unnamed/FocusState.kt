/*
 * Holds a nullable flag written by setVisible. isVisible throws until setVisible has run once.
 */
package unnamed

object FocusState : AnimatedVisibilityScope {
    @JvmField
    var canFocus: Boolean? = null

    override fun setVisible(visible: Boolean) {
        canFocus = visible
    }

    override fun isVisible(): Boolean = canFocus
        ?: error("canFocus is read before it is written")
}
