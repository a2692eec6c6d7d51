/*
 * Lays out the update dialog: a release header, then a padded column holding a title and message
 * chosen by isRequired, optional release notes, the update button and, for optional updates only,
 * a Later button. Small header composables forward to ReleaseCard and ActionButton.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.beenoor.data.network.models.ApkRelease

@Composable
internal fun UpdateDialogContent(
    release: ApkRelease,
    isRequired: Boolean,
    t: ThemeColors2,
    onUpdate: () -> Unit,
    onDismiss: (() -> Unit)?
) {
    // The header sits outside the padded column, so the 20dp and 18dp padding does not inset it.
    Column {
        UpdatePulseBadge(isRequired, release)

        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp)
        ) {
            // The title and the message both switch on isRequired, so a required update gets the
            // stricter wording in both.
            Text(
                text = if (isRequired) "Update required" else "Update available",
                color = t.textPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = if (isRequired)
                    "This version is no longer supported. Update to carry on using your account."
                else
                    "A newer version is ready. Updating takes a moment and keeps your figures accurate.",
                color = t.textSecondary,
                lineHeight = 19.sp,
                style = MaterialTheme.typography.bodyMedium
            )

            // Release notes, only rendered when there are some
            val notes = release.releaseNotes?.trim().orEmpty()
            // Null notes become an empty string and whitespace-only notes trim to empty, so in
            // either case neither the 14dp spacer nor ReleaseNotes is emitted.
            if (notes.isNotEmpty()) {
                Spacer(modifier = Modifier.height(14.dp))
                ReleaseNotes(notes)
            }

            Spacer(modifier = Modifier.height(18.dp))

            // Shown whatever the value of isRequired, so even a required update has an action.
            UpdateActionButtons(isRequired, onUpdate)

            // A required update cannot be put off
            if (!isRequired && onDismiss != null) {
                // For example, isRequired false with onDismiss null also hides Later, since there
                // is no callback to run.
                Spacer(modifier = Modifier.height(4.dp))
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = "Later", color = t.textSecondary)
                }
            }
        }
    }
}

/** The dialog's header: ReleaseCard under the name the dialog body calls it by. */
@Composable
internal fun UpdatePulseBadge(isRequired: Boolean, release: ApkRelease) = ReleaseCard(isRequired, release)

/** The update button (ReleaseUiKt's ActionButton, with its label). */
@Composable
internal fun UpdateActionButtons(isRequired: Boolean, onUpdate: () -> Unit) = ActionButton(enabled = true, onClick = onUpdate)
