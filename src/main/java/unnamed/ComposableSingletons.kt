package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Fixed composable contents of the payment screenshot section. */
object ComposableSingletons {
    /** The tick on the badge over an attached screenshot. */
    @JvmField
    val badgeCheckContent: @Composable () -> Unit = {
        Icon(Icons.Rounded.Check, contentDescription = null, modifier = Modifier.padding(4.dp).size(14.dp), tint = Color.White)
    }
}
