package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The label of the reward row's inline button. */
object InlineButtonContents {
    @JvmField
    val label: @Composable RowScope.() -> Unit = { Text("Claim", fontWeight = FontWeight.Bold) }
}

/** The label of the reward card's full-width button. */
object FullWidthButtonContents {
    @JvmField
    val label: @Composable RowScope.() -> Unit = { Text("Claim reward", fontWeight = FontWeight.Bold) }
}
