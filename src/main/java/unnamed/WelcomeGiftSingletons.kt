package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed composable contents of the welcome-gift card. */
object WelcomeGiftSingletons {
    /** The label of the close button under an unclaimed gift. */
    @JvmField
    val closeButtonContent: @Composable RowScope.() -> Unit = { Text("Not now", color = LocalColors.current.textSecondary) }
}
