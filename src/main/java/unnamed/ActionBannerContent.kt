/*
 * Renders one of three banner contents chosen by an integer variant, and the inProgress flag
 * switches the text and, in the row variants, the leading graphic. Variant 0 is a mark-all-read
 * row and variant 1 a watch-an-ad-to-scratch row, both in the title text style. Every other value
 * falls through to a muted body-text message about removing a saved account.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DoneAll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ActionBannerContent(
    private val inProgress: Boolean,
    private val colors: ThemeColors,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() = when (variant) {
        0 -> {
            val s = ColonyStateKey.current.titleText
            Row(
                Modifier.padding(horizontal = 13.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // While in progress, a spinner with a 2dp stroke replaces the icon; at 15dp it is
                // 2dp smaller than the 17dp icon it stands in for.
                if (inProgress) {
                    CircularProgressIndicator(Modifier.size(15.dp), colors.primary, strokeWidth = 2.dp)
                } else {
                    // The icon has no content description, so accessibility services skip it and
                    // the text beside it carries the meaning.
                    Icon(
                        Icons.Rounded.DoneAll,
                        contentDescription = null,
                        modifier = Modifier.size(17.dp),
                        tint = colors.primary,
                    )
                }
                Spacer(Modifier.width(9.dp))
                Text(
                    text = if (inProgress) "Marking all read…" else "Mark all as read",
                    color = colors.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = s,
                )
            }
        }
        // Padding here is 16dp by 9dp and the spacer is 6dp, against 13dp by 10dp and 9dp in
        // variant 0.
        1 -> {
            val s = ColonyStateKey.current.titleText
            Row(
                Modifier.padding(horizontal = 16.dp, vertical = 9.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same swap as in variant 0, but tinted with the accent color, with a 16dp spinner
                // against the 18dp ScratchIcons icon.
                if (inProgress) {
                    CircularProgressIndicator(Modifier.size(16.dp), colors.accent, strokeWidth = 2.dp)
                } else {
                    Icon(
                        ScratchIcons.icon(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = colors.accent,
                    )
                }
                Spacer(Modifier.width(6.dp))
                Text(
                    text = if (inProgress) "Opening the ad…" else "Watch a short ad to scratch",
                    color = colors.accent,
                    fontWeight = FontWeight.Bold,
                    style = s,
                )
            }
        }
        else -> Text(
            text = if (inProgress) {
                "You will be moved to another saved account. Sign in again whenever you want to come back to this one."
            } else {
                "It will be removed from this list. Sign in again whenever you want to come back to it."
            },
            color = colors.muted,
            style = ColonyStateKey.current.bodyText,
        )
    }
}
