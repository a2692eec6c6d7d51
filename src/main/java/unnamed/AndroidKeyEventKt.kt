/*
 * Converts an Android KeyEvent into Compose's Key and KeyEventType; any action besides down (0)
 * and up (1) maps to Unknown.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType

fun getKey(event: KeyEvent): Key =
    Key(event.keyCode)

fun getType(event: KeyEvent): KeyEventType =
    when (event.action) {
        0 -> KeyEventType.KeyDown
        1 -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }
