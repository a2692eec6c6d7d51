package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The label of the reward banner's trailing text button (kind 1): View, in the primary colour. */
fun TrailingActionContent(colors: RewardCardColors, kind: Int): @Composable RowScope.() -> Unit = {
    Text("View", color = colors.primary, fontWeight = FontWeight.Bold)
}
