/*
 * Draws the three fallback bodies a screen shows instead of its content: a centred spinner, an
 * error message with a retry button, and an icon with a title and text for an empty list. Each
 * fills the space it is given and takes its colours from LocalColors. LoadingStates, ErrorStates
 * and EmptyStates wrap the same three with a Composer argument, and replace a null modifier with
 * the empty Modifier.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A screen's body while its data loads: a centred spinner. */
@Composable
fun LoadingState(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Uses the primary colour of the current theme from LocalColors, not from MaterialTheme.
        CircularProgressIndicator(color = LocalColors.current.primary)
    }
}

/** A screen's body when its data could not be loaded: the message and a retry button. */
@Composable
fun ErrorState(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // The column is centred both ways with 32 dp of padding, so a long message wraps inside the
    // margin and is centred by TextAlign.Center.
    val colors = LocalColors.current
    Column(
        modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, color = colors.textSecondary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(16.dp))
        // onRetry is passed straight through; the caller decides what a retry reloads.
        Button(onClick = onRetry, colors = ButtonDefaults.buttonColors(colors.primary, colors.onPrimary)) { Text("Try again") }
    }
}

/** A screen's body when its list is empty: an icon, a title and a line of text. */
@Composable
fun EmptyState(icon: ImageVector, title: String, message: String, modifier: Modifier = Modifier) {
    val colors = LocalColors.current
    Column(
        modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative, so it has no content description; the title carries the meaning
        // for screen readers.
        Icon(icon, contentDescription = null, tint = colors.primary, modifier = Modifier.size(48.dp))
        Spacer(Modifier.height(12.dp))
        Text(title, color = colors.textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(4.dp))
        Text(message, color = colors.textSecondary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
    }
}

// The three states in the compiled form their callers use.
object LoadingStates {
    /**
     * A null modifier becomes the empty Modifier, so callers may pass null to get the default.
     */
    fun fullScreenLoading(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) =
        composer.call { LoadingState(modifier ?: Modifier) }
}

object ErrorStates {
    fun errorState(message: String, onRetry: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.call { ErrorState(message, onRetry, modifier ?: Modifier) }
}

object EmptyStates {
    /**
     * Unlike the other two, this takes no modifier, so the empty state always uses the default
     * one.
     */
    fun emptyState(icon: ImageVector, title: String, message: String, composer: Composer, changed: Int) =
        composer.call { EmptyState(icon, title, message) }
}
