package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The tick that marks a chosen item. */
object CheckIcon {
    fun get(): ImageVector = Icons.Filled.Check

    operator fun invoke(): ImageVector = get()
}
