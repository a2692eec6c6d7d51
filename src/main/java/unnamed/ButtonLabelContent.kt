/*
 * Renders a reward-card call-to-action as a composable lambda, in one of three layouts chosen by
 * `variant`, all built from `label`, `colors` and `onClick`. Each branch first asks
 * `composer.shouldExecute` whether it must run. If it must, the branch emits its row or column. If
 * not, `skipToGroupEnd` keeps the content emitted earlier. The three layouts are a compact banner
 * row with a text button, an icon row with a small filled button, and a stacked column with a
 * full-width button.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ButtonLabelContent(
    val colors: RewardCardColors,
    val label: String,
    val onClick: () -> Unit,
    val variant: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Infix `and` binds tighter than `!=`, so this is `(changed and 3) != 2`; for example
        // `changed = 6` gives `6 and 3 = 2`, so `mask` is false, while `changed = 1` gives true.
        val mask = changed and 3 != 2
        val dirty = changed and 1

        // Only 0 and 1 have their own layouts; any other value, negative ones included, falls
        // through to the stacked column layout.
        when (variant) {
            0 -> {
                if (composer.shouldExecute(mask, dirty)) {
                    composer.call {
                    Row(
                        modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight lets the label take whatever width is left, which keeps the
                        // trailing text button at the row's end even when the label is long.
                        Text(
                            text = label,
                            color = colors.bannerText,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.labelSmall
                        )
                        TextButton(
                            onClick = onClick,
                            content = TrailingActionContent(colors, 1)
                        )
                    }
                    }
                } else {
                    // Skipping the group leaves the earlier output in place, so nothing is
                    // re-emitted when the composer says this branch need not run.
                    composer.skipToGroupEnd()
                }
            }

            // Icon row: leading icon, label and a compact filled button, with 10dp spacers keeping
            // the label apart from both ends.
            1 -> {
                if (composer.shouldExecute(mask, dirty)) {
                    composer.call {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp)
                    ) {
                        Icon(
                            imageVector = LeadingIcon.get(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = colors.primary
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = label,
                            color = colors.secondary,
                            lineHeight = 17.sp,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodySmall
                        )
                        Spacer(Modifier.width(10.dp))
                        // Here the button's content colour is fixed to white, whereas the stacked
                        // layout takes it from `colors.onPrimary`.
                        Button(
                            onClick = onClick,
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colors.primary,
                                contentColor = Color.White
                            ),
                            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
                            content = InlineButtonContents.label
                        )
                    }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(mask, dirty)) {
                    composer.call {
                    // Stacked layout: the label sits above a button that spans the full width,
                    // separated by a 10dp spacer.
                    Column(modifier = Modifier.padding(14.dp)) {
                        Text(
                            text = label,
                            color = colors.secondary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Spacer(Modifier.height(10.dp))
                        Button(
                            onClick = onClick,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colors.primary,
                                contentColor = colors.onPrimary
                            ),
                            content = FullWidthButtonContents.label
                        )
                    }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
