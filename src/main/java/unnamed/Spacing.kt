package unnamed

import androidx.compose.ui.unit.dp

/** The app's spacing steps. */
object Spacing {
    val md = 12.dp
}
