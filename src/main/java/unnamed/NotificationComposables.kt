/*
 * Renders the notifications screen with Jetpack Compose. NotificationsScreen collects the view
 * model's state and shows it in a Scaffold with a top bar, a snackbar host and a body. A
 * LaunchedEffect keyed on the success and error messages passes the current Loaded state to
 * ScreenEffect. NotificationsList puts extra items first, then one NotificationItemRow per
 * notification. Each row takes an accent colour from its type string and is styled by its read
 * flag.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.app.beenoor.data.network.models.NotificationItem

// The tile only reacts to clicks while it is not disabled.
@Composable
fun ClickableTile(
    disabled: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalColors.current

    // Clipping comes before clickable, so the click ripple stays inside the rounded corners rather
    // than filling the full rectangle.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = !disabled, onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = colors.primary.copy(alpha = 0.07f)
    ) {
        // ActionBannerContent returns a composable lambda, which is invoked at once inside the
        // Surface.
        ActionBannerContent(disabled, colors, 0)()
    }
}

@Composable
fun NotificationsList(
    content: NotificationUiState.Loaded,
    onEventClick: (NotificationItem) -> Unit,
    onBack: () -> Unit,
    onEventLongClick: (Int) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 10.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        verticalArrangement = Arrangement.spacedBy(9.dp)
    ) {
        // Extra items are emitted before the notification rows, so they always sit at the top of
        // the list.
        notificationsExtraItems(content, onBack, onEventLongClick)
        // Keying by id keeps each row's state tied to its notification when the list changes.
        // LazyColumn requires these ids to be unique within the list.
        items(
            items = content.data.items,
            key = { it.id }
        ) { item ->
            NotificationItemRow(item, onClick = { onEventClick(item) })
        }
    }
}

@Composable
fun NotificationItemRow(
    item: NotificationItem,
    onClick: () -> Unit
) {
    val colors = LocalColors.current
    val cs = colors
    // Unread rows get a faint primary tint and a stronger primary border. Read rows use the plain
    // surface colour with a faded outline.
    val isUnread = !item.isRead
    // Accent colour depends on the notification type.
    val accentColor = when (item.type) {
        "DEPOSIT_APPROVED" -> cs.success
        "WITHDRAWAL_APPROVED" -> cs.secondary
        "WITHDRAWAL_PAID" -> cs.secondary
        "PROFIT_CREDITED" -> cs.success
        "REFERRAL_BONUS" -> cs.success
        "LOGIN_BONUS" -> cs.success
        "SECURITY_ALERT" -> cs.error
        "SUPPORT_REPLY" -> cs.primary
        else -> cs.primary
    }

    // Any type not listed above, including an unexpected string, falls back to the primary colour.
    // For example, "SECURITY_ALERT" maps to error.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = if (isUnread) {
            cs.primary.copy(alpha = 0.05f)
        } else {
            cs.surface
        },
        border = BorderStroke(
            width = 1.dp,
            color = if (isUnread) {
                cs.primary.copy(alpha = 0.22f)
            } else {
                cs.outline.copy(alpha = 0.3f)
            }
        )
    ) {
        NotificationItemContent(isUnread, accentColor, item, cs)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
    onBack: () -> Unit,
    viewModel: NotificationViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val colors = LocalColors.current
    val uiState by viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // contentState is null whenever the state is not Loaded. Both effect keys are then null, and
    // the top bar receives null.
    val contentState = uiState as? NotificationUiState.Loaded
    val message = contentState?.successMessage
    val errorMessage = contentState?.error
    // The effect restarts only when the success or error message changes. Showing the same message
    // again does not relaunch it.
    LaunchedEffect(message, errorMessage) {
        ScreenEffect(contentState, snackbarHostState, viewModel)
    }
    Scaffold(
        topBar = {
            NotificationsTopBar(contentState, onBack)
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = colors.background
    ) {
        // The lambda parameter holds the Scaffold's inner padding, which ScreenBody needs so its
        // content clears the top bar.
        ScreenBody(context, uiState, viewModel, it)
    }
}
