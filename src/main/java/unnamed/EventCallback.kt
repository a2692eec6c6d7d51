/*
 * Single-method callback that receives each CallbackEvent through onEvent.
 */
package unnamed

interface EventCallback {
    fun onEvent(event: CallbackEvent)
}
