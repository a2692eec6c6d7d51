/*
 * Draws a message composer bar: an optional preview row for an attached image, then a row with an
 * add button, a rounded text field and a round send button. It keeps no state of its own. The
 * text, the attached bytes and the sending flags all come in as constructor values, and every user
 * action is passed out through a callback. The caller must therefore recompose it with new values
 * for edits or sends to show.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

class MessageInputBarContent(
    val imageBytes: ByteArray?,
    val colors: RankColors,
    val closeIcon: () -> Unit,
    val isSending: Boolean,
    val sendIcon: () -> Unit,
    val isSendEnabled: Boolean,
    val sendLabel: () -> Unit,
    val title: String,
    val onClick: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Padding by the union of the keyboard and navigation bar insets takes the larger of the
        // two on each side. The bar sits just above the keyboard when it is open and above the
        // navigation bar otherwise, without stacking both.
        Column(
            modifier = Modifier.windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars))
        ) {
            val imageBytes = imageBytes
            // The preview row appears only while imageBytes is non-null; pressing its close button
            // calls closeIcon, and the row stays until the caller passes null.
            if (imageBytes != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 10.dp, end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ByteArrayImage(
                        imageBytes,
                        "Selected image",
                        Modifier.size(46.dp)
                            .clip(RoundedCornerShape(9.dp))
                            .background(colors.text.copy(alpha = 0.12f)),
                        ContentScale.Crop
                    )
                    Spacer(Modifier.width(10.dp))
                    // weight(1f) gives the label all the width left over after the thumbnail and
                    // spacer, which pushes the close button to the row's end.
                    Text(
                        "Image attached",
                        modifier = Modifier.weight(1f),
                        color = colors.text,
                        style = MaterialTheme.typography.labelMedium
                    )
                    IconButton(onClick = closeIcon, modifier = Modifier.size(30.dp)) {
                        Icon(Icons.Default.Close, contentDescription = null, tint = colors.text)
                    }
                }
            }

            val tmp0_container = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp)
            // Bottom alignment keeps the add and send buttons level with the last line as the
            // multi-line text field grows taller.
            Row(
                modifier = tmp0_container,
                verticalAlignment = Alignment.Bottom
            ) {
                // The add button calls sendIcon and is disabled while isSending is true.
                IconButton(
                    onClick = sendIcon, enabled = !isSending, modifier = Modifier.size(42.dp)
                ) {
                    Icon(Icons.Default.Add, contentDescription = null, tint = colors.text)
                }
                Surface(
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(22.dp),
                    color = colors.surface,
                    border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.5f))
                ) {
                    // The field shows title and reports each edit to onClick without storing it,
                    // so typed text only appears after the caller feeds the new string back as
                    // title.
                    BasicTextField(
                        value = title,
                        onValueChange = onClick,
                        textStyle = TextStyle(color = colors.text)
                    )
                }
                Spacer(Modifier.width(8.dp))
                // Send button fades to a muted colour while sending is not allowed
                val sendColour = animateColorAsState(
                    if (isSendEnabled) colors.accent else colors.text.copy(alpha = 0.2f),
                    label = "sendColour"
                )
                // Clicks reach sendLabel only when isSendEnabled is true; isSending does not
                // disable this button by itself and only replaces the icon with a spinner.
                Surface(
                    onClick = sendLabel,
                    modifier = Modifier.size(44.dp),
                    enabled = isSendEnabled,
                    shape = CircleShape,
                    color = sendColour.value
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        if (isSending) {
                            CircularProgressIndicator(strokeWidth = 2.dp)
                        } else {
                            Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
