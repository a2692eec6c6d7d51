/*
 * Holds a pointer event callback, which must be set before use.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent

class PointerEventHandler {
    lateinit var onEvent: (PointerEvent) -> Unit
}
