/*
 * Each function returns a Material icon vector; the chat one is auto-mirrored, so it flips in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Chat
import androidx.compose.material.icons.rounded.Campaign
import androidx.compose.material.icons.rounded.SupportAgent

// The bundled icons of the community buttons.
fun ChatIcon() = Icons.AutoMirrored.Rounded.Chat
fun ChannelIcon() = Icons.Rounded.Campaign
fun DefaultIcon() = Icons.Rounded.SupportAgent
