/*
 * Builds the update dialog for an ApkRelease. ReleaseDialog stacks a gradient ReleaseCard
 * describing the release, an ActionButton wired to onUpdate and, for optional releases only, a
 * Later button wired to onDismiss. The release's mandatoryUpdate flag drives the whole flow: it
 * picks the card icon, shows the Required badge, and removes every dismiss path (back press,
 * outside click, Later). Colors come from LocalColors and text styles from LocalTypography, so
 * these composables need both to be provided above them.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.NewReleases
import androidx.compose.material.icons.rounded.SystemUpdate
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.app.beenoor.data.network.models.ApkRelease

/**
 * ReleaseCard chooses between this icon and OptionalUpdateIcon by isMandatory.
 */
internal val MandatoryUpdateIcon = Icons.Rounded.NewReleases
internal val OptionalUpdateIcon = Icons.Rounded.SystemUpdate

/**
 * Shows release notes in a full-width rounded panel, drawing the text in primary over the same
 * color at 6% alpha.
 */
@Composable
internal fun ReleaseNotes(notes: String) {
    val theme = LocalColors.current

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = theme.primary.copy(alpha = 0.06f)
    ) {
        Text(
            text = notes,
            modifier = Modifier.padding(14.dp),
            color = theme.primary
        )
    }
}

@Composable
internal fun ReleaseCard(
    isMandatory: Boolean,
    release: ApkRelease
) {
    val theme = LocalColors.current

    // The gradient runs from primaryDark to primary. The Box takes its size from the Row, and the
    // pattern layer then matches that size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.linearGradient(listOf(theme.primaryDark, theme.primary)))
    ) {
        // Faint decoration drawn behind the card content
        Box(modifier = Modifier.matchParentSize()) {
            // Because the wrapper uses matchParentSize, the pattern fills whatever size the Row
            // gives the card and never makes the card larger.
            PatternBackground(Color.White, alpha = 0.07f, spacing = 24.dp)
        }

        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 52dp circle with accent at 18% alpha behind a 26dp icon tinted in full accent.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(CircleShape)
                    .background(theme.accent.copy(alpha = 0.18f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = if(isMandatory) MandatoryUpdateIcon else OptionalUpdateIcon,
                    contentDescription = null,
                    tint = theme.accent,
                    modifier = Modifier.size(26.dp)
                )
            }

            Spacer(modifier = Modifier.width(14.dp))

            // weight(1f) gives this column the width left after the badge and spacer, which pushes
            // the Required tag to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                // A null or blank version such as "" or "  " renders as "Version update", while
                // "2.1" renders as "Version 2.1".
                Text(
                    "Version ${(release.version ?: "").let { if (it.isBlank()) "update" else it }}",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = LocalTypography.current.h1
                )
                // The size line and its 2dp gap appear only when size is non-null and not blank.
                release.size?.let {
                    if (!it.isBlank()) {
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            it,
                            style = LocalTypography.current.body2,
                            color = Color.White.copy(alpha = 0.7f)
                        )
                    }
                }
            }

            // The Required badge is shown only for mandatory releases.
            if(isMandatory){
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = theme.accent.copy(alpha = 0.2f)
                ){
                    Text(
                        modifier = Modifier,
                        text = "Required",
                        color = theme.accent
                    )
                }
            }
        }

    }
}

/**
 * The enabled flag does not disable the Button, and onClick stays wired in both states. false only
 * replaces the Update label with a 20dp spinner.
 */
@Composable
internal fun ActionButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val theme = LocalColors.current

    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(theme.primary, theme.onPrimary)
    ) {
        if (enabled) {
            Text("Update")
        } else {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp
            )
        }
    }
}

@Composable
internal fun ReleaseDialog(
    release:ApkRelease,
    onUpdate:()->Unit,
    onDismiss:()->Unit
){
    val theme = LocalColors.current
    val isMandatory = release.mandatoryUpdate

    // For a mandatory release, back press and outside clicks are turned off. The onDismissRequest
    // guard also keeps any other dismiss request from reaching onDismiss. usePlatformDefaultWidth
    // = false lets the content span the window width.
    Dialog(
        onDismissRequest = { if (!isMandatory) onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = !isMandatory,
            dismissOnClickOutside = !isMandatory,
            usePlatformDefaultWidth = false
        )
    ) {
        // The dialog body is painted in onPrimary with 20dp rounded corners behind the card and
        // the buttons.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(theme.onPrimary, RoundedCornerShape(20.dp))
        ) {
            ReleaseCard(
                isMandatory = isMandatory,
                release = release
            )
            // enabled is always true here, so this dialog shows the Update label and never the
            // spinner.
            ActionButton(
                enabled = true,
                onClick = onUpdate
            )
            // Without this button an optional dialog could still be closed by back press or an
            // outside click. A mandatory one offers no dismiss control at all.
            if (!isMandatory) {
                TextButton(onClick = onDismiss) {
                    Text("Later")
                }
            }
        }
    }

}
