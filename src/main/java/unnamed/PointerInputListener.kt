/*
 * Declares a callback interface whose one method receives a PointerEvent2.
 */
package unnamed

@ExperimentalApi
interface PointerInputListener {

    fun onPointerEvent(pointerEvent: PointerEvent2)
}
