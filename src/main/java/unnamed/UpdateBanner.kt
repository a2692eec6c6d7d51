/*
 * Shows the update dialog content inside a full-width card and passes every argument through to
 * UpdateDialogContent unchanged.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.ApkRelease

/**
 * Self-update banner shown for a newer (or required) release.
 */
@Composable
fun UpdateBanner(
    release: ApkRelease,
    isRequired: Boolean,
    t: ThemeColors2,
    onUpdate: () -> Unit,
    onDismiss: (() -> Unit)?
) {
    // The padding follows fillMaxWidth, so the card spans the width less 24dp on each side, with
    // 24dp rounded corners, primary color, a 12dp shadow and a 1dp outline border.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        shape = RoundedCornerShape(24.dp),
        color = t.primary,
        shadowElevation = 12.dp,
        border = BorderStroke(1.dp, t.outline)
    ) {
        UpdateDialogContent(
            release = release,
            isRequired = isRequired,
            t = t,
            onUpdate = onUpdate,
            onDismiss = onDismiss
        )
    }
}
