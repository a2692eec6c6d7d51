package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.NotificationsNone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.NotificationItem

/** The inbox's top bar: back and the title, with the unread count when there is one. */
@Composable
fun NotificationsTopBar(content: NotificationUiState.Loaded?, onBack: () -> Unit) {
    val unread = content?.data?.items?.count { !it.isRead } ?: 0
    BackTopBar(onBack, if (unread > 0) "Notifications ($unread)" else "Notifications")
}

/** Shows the outcome of marking all read, or the error, in the snackbar. */
suspend fun ScreenEffect(content: NotificationUiState.Loaded?, snackbarHostState: SnackbarHostState, viewModel: NotificationViewModel) {
    val text = content?.error ?: content?.successMessage ?: content?.loadError ?: return
    snackbarHostState.showSnackbar(text)
}

/** The body under the top bar: loading, the error with a retry, the empty inbox or the list. */
@Composable
fun ScreenBody(context: Context, uiState: NotificationUiState, viewModel: NotificationViewModel, padding: PaddingValues = PaddingValues()) {
    Box(Modifier.fillMaxSize().padding(padding)) {
        when (uiState) {
            is NotificationUiState.Error -> ErrorState(uiState.message, viewModel::refresh)
            is NotificationUiState.Loaded -> if (uiState.data.items.isEmpty()) {
                EmptyState(NotificationIcons.emptyIcon(), "Nothing yet", "Deposits, profits and account alerts will appear here.")
            } else {
                val onClick = remember(viewModel, context) { NotificationClickLambda(12, viewModel, context) }
                NotificationsList(uiState, onClick, viewModel::markAllAsRead, viewModel::goToPage)
            }
            else -> LoadingState()
        }
    }
}

/** Before the rows: the mark-all tile while something is unread, and the next page while there is one. */
fun LazyListScope.notificationsExtraItems(content: NotificationUiState.Loaded, onMarkAll: () -> Unit, goToPage: (Int) -> Unit) {
    if (content.data.items.any { !it.isRead }) {
        item(key = "mark_all") { ClickableTile(content.isLoading, onMarkAll) }
    }
    val page = content.data
    if (page.currentPage < page.lastPage) {
        item(key = "more") {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "${page.items.size} of ${page.total}",
                    Modifier.weight(1f),
                    color = LocalColors.current.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
                TextButton(onClick = { goToPage(page.currentPage + 1) }, enabled = !page.isLoading) { Text("Load more") }
            }
        }
    }
}

/** A row's body: the type's icon, the title, the text and the time, with a dot while unread. */
@Composable
fun NotificationItemContent(isUnread: Boolean, accentColor: Color, item: NotificationItem, cs: RankColors) {
    Row(Modifier.padding(14.dp), verticalAlignment = Alignment.Top) {
        Box(Modifier.size(38.dp).background(accentColor.copy(alpha = 0.14f), CircleShape), contentAlignment = Alignment.Center) {
            Icon(Icons.Rounded.Notifications, contentDescription = null, tint = accentColor, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                item.title, color = cs.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis,
                fontWeight = if (isUnread) FontWeight.Bold else FontWeight.Medium, style = MaterialTheme.typography.titleSmall,
            )
            Text(item.body, color = cs.textSecondary, style = MaterialTheme.typography.bodySmall)
            item.createdAt?.let { Text(it.take(16).replace('T', ' '), color = cs.textMuted, style = MaterialTheme.typography.labelSmall) }
        }
        if (isUnread) Box(Modifier.padding(top = 4.dp).size(8.dp).background(cs.primary, CircleShape))
    }
}

object NotificationIcons {
    fun emptyIcon() = Icons.Rounded.NotificationsNone
}

/** NotificationsList in the compiled form its callers use. */
object NotificationsContent {
    fun notificationList(
        content: NotificationUiState.Loaded, onItemClick: (Any?) -> Unit, onMarkAll: () -> Unit, goToPage: (Int) -> Unit,
        composer: Composer, changed: Int,
    ) = composer.call { NotificationsList(content, onItemClick, onMarkAll, goToPage) }
}
