package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Campaign
import androidx.compose.material.icons.rounded.Chat
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.app.beenoor.data.network.models.CommunityButton

// The parts DeviceBlockedScreen draws and opens.

/** The patterns the header may lay over its gradient, as the share of its width the shape spans. */
object OverlayPatterns {
    fun standard(): Float = 0.6f
}

/** The header's pattern; its art is not in the app, so one soft circle at the top end stands for it. */
@Composable
fun PatternOverlay(color: Color, pattern: Float, alpha: Float) {
    Canvas(Modifier.fillMaxSize()) {
        drawCircle(color.copy(alpha = alpha), radius = size.width * pattern, center = Offset(size.width, 0f))
    }
}

fun scheduleIcon(): ImageVector = Icons.Rounded.Schedule
fun channelIcon(): ImageVector = Icons.Rounded.Campaign
fun chatIcon(): ImageVector = Icons.Rounded.Chat
fun contactIcon(): ImageVector = Icons.Rounded.SupportAgent

/** Opens a community button's link in the app that handles it; a link nothing handles is ignored. */
fun openButton(context: Context, button: CommunityButton) {
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(button.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
