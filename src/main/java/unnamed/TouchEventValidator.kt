/*
 * Reports whether a pointer's raw X and Y are both finite, neither NaN nor infinite.
 */
package unnamed

import android.view.MotionEvent

object TouchEventValidator {

    fun isFiniteRawPointer(event: MotionEvent, pointerIndex: Int): Boolean {
        return event.getRawX(pointerIndex).isFinite() && event.getRawY(pointerIndex).isFinite()
    }
}
