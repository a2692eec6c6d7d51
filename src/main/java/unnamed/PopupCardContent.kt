package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.CommunityButton
import com.app.beenoor.data.network.models.CommunityPopup

/**
 * The community popup card's content (SalarySectionContent branch 0 puts it in its card): the
 * popup's title and body, a row per community button handed to [onAction], and [onClick] to
 * close it. [variant] is the lambda's case; the card uses 0, its only one.
 */
class PopupCardContent(
    private val colors: ThemeColors2,
    private val onClick: Function0<Unit>,
    private val popup: CommunityPopup,
    private val items: List<*>,
    private val onAction: Function1<*, *>,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(popup.title, color = colors.textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            if (popup.body.isNotEmpty()) Text(popup.body, color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            items.filterIsInstance<CommunityButton>().forEach { button ->
                CommunityButtonRow(button) { (onAction as (CommunityButton) -> Unit)(button) }
            }
            TextButton(onClick = onClick, modifier = Modifier.padding(top = 2.dp)) { Text("Maybe later", color = colors.textSecondary) }
        }
    }
}
