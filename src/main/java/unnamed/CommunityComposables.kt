/*
 * Renders community call-to-action buttons in two layouts: a dialog that stacks each button as a
 * full-width row under a title and optional body, and an inline "NEED HELP?" section that lays
 * buttons side by side as equal-width tiles. Rows and tiles both get their accent colour from
 * buttonColor and their leading visual from IconLabel, so a key gives the same colour and fallback
 * icon in either layout. Each button's click is wrapped so callers receive the CommunityButton
 * that was tapped.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.app.beenoor.data.network.models.CommunityButton
import com.app.beenoor.data.network.models.CommunityPopup

@Composable
fun ModalContent(
    popup: CommunityPopup,
    buttons: List<CommunityButton>,
    onClick: (CommunityButton) -> Unit,
    onDismiss: () -> Unit
) {
    // Colours come from LocalColors; MaterialTheme is used only for typography.
    val c = LocalColors.current

    // Dismissal only calls onDismiss; the dialog stays on screen until the caller stops composing
    // it.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(c.surface, RoundedCornerShape(14.dp))
                .padding(Spacing.md),
            verticalArrangement = Arrangement.spacedBy(Spacing.md),
        ) {
            Text(popup.title, color = c.textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // An empty body is skipped so spacedBy leaves no blank gap between the title and the
            // buttons.
            if (popup.body.isNotEmpty()) Text(popup.body, color = c.textSecondary, style = MaterialTheme.typography.bodyMedium)
            // Buttons keep list order, and each lambda captures its own cta so onClick receives
            // the tapped button.
            buttons.forEach { cta ->
                CommunityButtonRow(
                    button = cta,
                    onClick = { onClick(cta) },
                )
            }
        }
    }
}

/** "NEED HELP?" section with the community buttons side by side. Renders nothing if there
 *  aren't any buttons — caller doesn't have to check. */
@Composable
fun CommunityButtonsSection(
    buttons: List<CommunityButton>,
    onClick: (CommunityButton) -> Unit,
    modifier: Modifier,
) {
    // Returning before any composable is emitted means an empty list produces no header and no
    // spacing.
    if (buttons.isEmpty()) return
    val c = LocalColors.current
    Column(
        modifier = modifier,
    ) {
        Text(
            text = "NEED HELP?",
            color = c.textSecondary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(8.dp))
        // A height of IntrinsicSize.Min, combined with fillMaxHeight on each tile, makes every
        // tile as tall as the tallest one when a label wraps.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // weight(1f) gives each tile an equal share of the width. With three buttons, each
            // tile gets a third of what is left after the two 8dp gaps.
            buttons.forEach { cta ->
                CommunityButtonTile(
                    button = cta,
                    onClick = { onClick(cta) },
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                )
            }
        }
    }
}

@Composable
fun CommunityButtonRow(
    button: CommunityButton,
    onClick: () -> Unit,
) {
    val c = LocalColors.current
    // For known platform keys fg is the brand colour, and for any other key it is accentBlue. fg
    // is used at 8% alpha for the fill, 28% for the border and full strength for the icon and
    // chevron.
    val fg = buttonColor(c.accentBlue, button.key)
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = fg.copy(alpha = 0.08f),
        border = BorderStroke(1.dp, fg.copy(alpha = 0.28f)),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Spacing.md, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Spacing.md),
        ) {
            IconLabel(button.icon, button.key, fg)
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = button.label,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = c.fPrimary),
                )
            }
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                contentDescription = null,
                tint = fg,
            )
        }
    }
}

@Composable
fun CommunityButtonTile(
    button: CommunityButton,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val c = LocalColors.current
    // Unlike the row, the tile uses the neutral surface and border colours, so fg only tints the
    // fallback icon.
    val fg = buttonColor(c.accentBlue, button.key)
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(15.dp),
        color = c.surface,
        border = BorderStroke(1.dp, c.border.copy(alpha = 0.4f)),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            IconLabel(button.icon, button.key, fg)
            Text(
                text = button.label,
                style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, color = c.fPrimary),
            )
        }
    }
}

@Composable
fun IconLabel(path: String?, key: String, fg: Color) {
    // With a path, the remote image is cropped to a 36dp circle and the key-based fallback is
    // skipped.
    if (path != null) {
        RemoteImage(
            path,
            null,
            Modifier.size(36.dp).clip(CircleShape),
            ContentScale.Crop,
        )
        return
    }
    // The fallback is a tinted 36dp circle, the same size as the image, so rows and tiles line up
    // whichever branch runs.
    Box(
        modifier = Modifier
            .size(36.dp)
            .background(fg.copy(alpha = 0.12f), shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(buttonIcon(key), contentDescription = null, modifier = Modifier.size(19.dp), tint = fg)
    }
}

/**
 * Matching is exact, so "telegram_admin" gets the fixed blue, while any unlisted or differently
 * cased key gets k.
 */
fun buttonColor(k: Color, key: String): Color = when (key) {
    // Platform buttons keep their brand colour; everything else uses the given default.
    "whatsapp_channel", "whatsapp" -> Color(0xFF25D366)
    "telegram_channel", "telegram_admin" -> Color(0xFF29A9EB)
    else -> k
}

/**
 * This mapping lists fewer keys than buttonColor: "telegram_admin" and unlisted keys get
 * DefaultIcon.
 */
fun buttonIcon(key: String): ImageVector = when (key) {
    "whatsapp" -> ChatIcon()
    "whatsapp_channel", "telegram_channel" -> ChannelIcon()
    else -> DefaultIcon()
}
