/*
 * Composable lambda that draws one small piece of UI picked by mode, coloured from the shared
 * SectionState. The pieces range from icons of set sizes to a badge label, an info row and a
 * confirmation title. When the composer allows skipping, the content is not drawn and the group is
 * closed instead.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class SectionContent(val state: SectionState, val mode: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The second argument is true unless the low two bits of changed equal 2; for example,
        // changed 6 gives 2, while changed 0 or 3 does not.
        if (composer.skipping(changed and 0x1, changed and 0x3 != 0x2)) composer.call {
            when (mode) {
                // Modes 0 and 8 both draw 30 dp icons, while modes 1 and 2 draw the same arrow at
                // 26 dp and 18 dp.
                0 -> Icon(
                    imageVector = historyIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = state.iconColor
                )
                1 -> Icon(
                    imageVector = arrowIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                    tint = state.iconColor
                )
                2 -> Icon(
                    imageVector = arrowIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = state.iconColor
                )
                // Mode 3 draws a bold padded badge label coloured by badgeTextColor rather than
                // textColor.
                3 -> Text(
                    text = "Active",
                    modifier = Modifier.padding(horizontal = 9.dp, vertical = 2.dp),
                    color = state.badgeTextColor,
                    fontWeight = FontWeight.Bold,
                    style = LocalTypography.current.labelSmall
                )
                // Mode 4 lays out an info icon, an 8 dp gap and the payment notice, with the text
                // colour's alpha set to 0.8.
                4 -> Row(modifier = Modifier.padding(12.dp)) {
                    Icon(
                        imageVector = infoIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = state.iconColor
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Send the exact amount from an account in your own name, then upload your payment proof from Deposit History. Your balance updates once an administrator confirms it.",
                        color = state.textColor.copy(alpha = 0.8f),
                        style = LocalTypography.current.labelSmall
                    )
                }
                5 -> Icon(
                    imageVector = addIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp),
                    tint = state.iconColor
                )
                // Mode 6 is the only icon with no size modifier, so Icon picks its size. It is
                // also the only one tinted with primaryColor.
                6 -> Icon(
                    imageVector = menuIcon(),
                    contentDescription = null,
                    tint = state.primaryColor
                )
                7 -> Text(
                    text = "Remove this account?",
                    color = state.textColor,
                    fontWeight = FontWeight.Bold,
                    style = LocalTypography.current.titleSmall
                )
                8 -> Icon(
                    imageVector = receiptIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = state.iconColor
                )
                // Mode 9 draws a 20 dp wallet icon; any mode outside 0 to 9 falls through to a 32
                // dp check icon.
                9 -> Icon(
                    imageVector = walletIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = state.iconColor
                )
                else -> Icon(
                    imageVector = checkIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = state.iconColor
                )
            }
        } else {
            // Skipping still has to end the group, so the composer's slot table stays aligned.
            composer.skipToGroupEnd()
        }
    }
}
