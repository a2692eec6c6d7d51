/*
 * Holds a list of pointer input changes together with a count.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

class ObserverRegistry2 {
    lateinit var observers: ChangeList<PointerInputChange>
    var count = 0
}
