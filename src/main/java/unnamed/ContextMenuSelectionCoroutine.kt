/*
 * Calls the manager's t, then passes the text and selection from getContextTextAndSelection, when
 * it is not null, to j's b.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

internal suspend fun ContextMenuSelectionCoroutine(manager: TextFieldSelectionManager, position: Offset) {
    manager.t()
    manager.getContextTextAndSelection()?.let { (text, selection) ->
        manager.j?.b(text, selection)
    }
}
