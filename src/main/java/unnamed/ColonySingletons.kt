package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Fixed composable contents of the colony screens. */
object ColonySingletons {
    /** The label of the empty-colony card's button. */
    @JvmField
    val actionContent: @Composable RowScope.() -> Unit = { Text("Explore Colonies", fontWeight = FontWeight.SemiBold) }
}
