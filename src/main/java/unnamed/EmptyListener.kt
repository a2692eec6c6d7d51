/*
 * Implements ThreadListener with an onStop callback that does nothing.
 */
package unnamed

class EmptyListener : ThreadListener {

    override fun onStop() {
    }
}
