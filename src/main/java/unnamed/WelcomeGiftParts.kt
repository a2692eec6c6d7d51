package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Fixed parts of the welcome-gift card. */
object WelcomeGiftParts {
    /** The gift mark above the title: a gift icon on a badge in the accent colour. */
    fun header(composer: Composer, changed: Int) = composer.call {
        CircleBadge(LocalColors.current.accent, Modifier, 56f, false) { Icon(Icons.Rounded.CardGiftcard, contentDescription = null) }
    }
}
