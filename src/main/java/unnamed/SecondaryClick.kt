package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

/**
 * Attaches the secondary-click handler [onClick] to this modifier.
 */
fun Modifier.showTextContextMenuOnSecondaryClick(onClick: (suspend (Offset) -> Unit)? = null): Modifier {
    // Earlier modifiers come first, and the element is added even when onClick is null.
    return this.then(SecondaryClickElement(onClick))
}
