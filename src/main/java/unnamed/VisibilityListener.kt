/*
 * Callback receiving a boolean each time visibility changes.
 */
package unnamed

interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
