package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Fixed composable contents of the promo reward card. */
object StaticContents {
    /** The label of the reward card's claim button. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Claim", fontWeight = FontWeight.Bold) }
}
