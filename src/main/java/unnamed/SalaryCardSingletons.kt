package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Fixed composable content of the salary card (SalarySectionContent). */
object SalaryCardSingletons {
    /** The label of the card's button, which runs the salary screen's withdraw action. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Withdraw", fontWeight = FontWeight.SemiBold) }
}
