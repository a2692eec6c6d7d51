/*
 * Draws one of several small pieces of Compose UI, chosen by the Int given at construction, with
 * colours taken from the ThemeColors2 held alongside it. Calling the instance like a function runs
 * the composable body, which branches once on caseIndex and emits only that branch's icon, text or
 * layered panel. Icon images for several branches come from helper getters such as getArrowBack
 * and getAttach. The two panel branches stack PatternBackground behind their content and share the
 * same box-in-box layering.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Devices
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Small composable contents used by several screens; [caseIndex] selects the one drawn. */
class ScreenContent2(
    private val caseIndex: Int,
    private val colors: ThemeColors2,
) {
    /**
     * Marked as an operator so an instance is drawn by calling it directly, as content(). Because
     * caseIndex is fixed at construction, every call on one instance draws the same branch.
     */
    @Composable
    operator fun invoke() {
        val colors = this.colors
        // Only 0 to 7 have their own branch; any other Int, negative values included, reaches the
        // withdrawal warning in the else branch.
        when (caseIndex) {
            0 -> {
                Icon(
                    imageVector = getArrowBack(),
                    contentDescription = "Back",
                    modifier = Modifier.size(19.dp),
                    tint = colors.textPrimary,
                )
            }
            1 -> {
                // The outer Box takes its size from the Row. The inner Box uses matchParentSize,
                // so the pattern fills that area without changing the measured size.
                Box {
                    Box(Modifier.matchParentSize()) {
                        // A fixed white pattern at 6 percent alpha with 22dp spacing, drawn
                        // beneath the Row.
                        PatternBackground(
                            color = Color.White,
                            spacing = 22.dp,
                            alpha = 0.06f,
                        )
                    }
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The shape is clipped before the background is drawn, so the 18 percent
                        // accent fill shows as a 42dp circle behind the full-strength accent icon.
                        Box(
                            modifier = Modifier
                                .size(42.dp)
                                .clip(CircleShape)
                                .background(colors.accent.copy(alpha = 0.18f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // A null contentDescription marks the icon as decorative, because the
                            // text beside it carries the meaning.
                            Icon(
                                imageVector = Icons.Rounded.Devices,
                                contentDescription = null,
                                modifier = Modifier.size(21.dp),
                                tint = colors.accent,
                            )
                        }
                        Spacer(Modifier.width(13.dp))
                        Column {
                            Text(
                                text = "Other devices will be signed out",
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall,
                            )
                            Spacer(Modifier.height(3.dp))
                            // The body line is white at 68 percent alpha, and its 14sp line height
                            // overrides the one from labelSmall.
                            Text(
                                text = "You will stay signed in here. Anywhere else you are logged in will need the new password.",
                                color = Color.White.copy(alpha = 0.68f),
                                lineHeight = 14.sp,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }
            2 -> {
                Icon(
                    imageVector = getAttach(),
                    contentDescription = "Attach an image",
                    modifier = Modifier.size(21.dp),
                    tint = colors.textSecondary,
                )
            }
            // Uses the same layering as case 1, but the pattern is drawn in textPrimary at 4
            // percent alpha, so it follows the theme instead of staying white.
            3 -> {
                Box {
                    Box(Modifier.matchParentSize()) {
                        PatternBackground(
                            color = colors.textPrimary,
                            spacing = 22.dp,
                            alpha = 0.04f,
                        )
                    }
                    // fillMaxWidth lets the centred alignment span the whole available width
                    // rather than the width of the widest child.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Receives the accent colour, null and a 48dp size as positional
                        // arguments.
                        EmptyStateIcon(colors.accent, null, 48.dp)
                        Spacer(Modifier.height(10.dp))
                        Text(
                            text = "No colonies available",
                            color = colors.textPrimary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Spacer(Modifier.height(3.dp))
                        Text(
                            text = "New hives are added regularly — check back soon.",
                            color = colors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // The icon has no size modifier, so it keeps Icon's default size, centred in the Box.
            4 -> {
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = getJumpToNewest(),
                        contentDescription = "Jump to newest",
                        tint = colors.textPrimary,
                    )
                }
            }
            // An 18dp check in the accent colour. It has no description, so accessibility services
            // skip it.
            5 -> {
                Icon(
                    imageVector = getCheckCircle(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colors.accent,
                )
            }
            6 -> {
                Icon(
                    imageVector = getBadgeIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colors.accent,
                )
            }
            // A small tag: 9sp extra-bold accent text with 0.7sp letter spacing, padded 7dp
            // horizontally and 3dp vertically.
            7 -> {
                Text(
                    text = "REQUIRED",
                    modifier = Modifier.padding(horizontal = 7.dp, vertical = 3.dp),
                    color = colors.accent,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = 0.7.sp,
                )
            }
            else -> {
                // The fallback for every unmatched caseIndex, drawn in the theme's warning colour.
                Text(
                    text = "Withdrawals are temporarily unavailable. Please check back later.",
                    modifier = Modifier.padding(12.dp),
                    color = colors.warning,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
