/*
 * Draws one device row: an icon and a name coloured by device.isActive, an optional "Current"
 * badge, a one-line subtitle and a trailing status slot. The subtitle is built from the app
 * version and the last-seen value, and falls back to the platform name when neither gives text.
 * The trailing slot is chosen in order: a spinner while isLoading, then a Remove button when
 * onRemove is given, else a "Released" label.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PhoneAndroid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.DeviceData

@Composable
fun DeviceCard(
    device: DeviceData,
    colors: ThemeColors2,
    isLoading: Boolean,
    onRemove: (() -> Unit)?,
    showDivider: Boolean
) {
    // Inactive devices use the secondary text colour for both the icon tint and the name, so they
    // read as dimmed next to active ones.
    val titleColor = colors.textSecondary

    Row(
        modifier = Modifier.padding(horizontal = 13.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // device icon
        Icon(Icons.Rounded.PhoneAndroid, null,
            modifier = Modifier.size(19.dp),
            tint = if (device.isActive) colors.accent else titleColor
        )
        Spacer(Modifier.width(12.dp))

        // The weight makes the text column fill the leftover width, which pushes the trailing
        // status control to the row's end.
        Column(modifier = Modifier.weight(1f)){
            // device name
            Row(verticalAlignment = Alignment.CenterVertically){
                Text(device.displayName,
                    color = if (device.isActive) colors.textPrimary else titleColor,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium)

                // The badge appears only when showDivider is true, and no divider is drawn here.
                if (showDivider) {
                    Spacer(Modifier.width(7.dp))
                    Surface(
                        shape = RoundedCornerShape(5.dp),
                        color = colors.accent.copy(alpha = 0.12f)
                    ){
                        Text("Current", color = colors.accent)
                    }
                }
            }
            Spacer(Modifier.height(2.dp))

            // app version and last use, else the platform
            val subtitle = buildString {
                // A blank version counts as missing, so "   " adds nothing while "2.1" adds
                // "v2.1".
                device.appVersion?.ifBlank { null }?.let { append("v$it") }
                device.lastSeenAt?.let {
                    // The separator is added only if a version was already written, so a row with
                    // no version starts with "last used". take(10) keeps at most the first ten
                    // characters of the value.
                    if (isNotEmpty()) append(" · ")
                    append("last used ${it.take(10)}")
                }
                // This runs only when neither the version nor the last-seen value produced text,
                // and a null platform shows as "android".
                if (isEmpty()) append(device.platform ?: "android")
            }
            Text(subtitle,
                color = colors.textSecondary,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall)
        }

        // Loading wins over onRemove: while isLoading is true the Remove button is hidden even if
        // onRemove is set.
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(18.dp), color = colors.primary, strokeWidth = 2.dp)
        } else if (onRemove != null){
            TextButton(onClick = onRemove){
                Text("Remove")
            }
        } else {
            Text("Released",
                color = colors.textSecondary,
                style = MaterialTheme.typography.labelSmall)
        }
    }
}
