package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.OndemandVideo

/** The icon of the "watch an ad to scratch" banner. */
object ScratchIcons {
    fun icon() = Icons.Rounded.OndemandVideo
}
