/*
 * Renders a support chat screen from a view model's state: a spinner until the state is
 * ChatState.Content, then a message list above an input bar. ChatScreen collects that state, sends
 * draft, send, image-pick and remove-image events back to the view model, and shows each content
 * error once in a snackbar before clearing it. ChatContent shows either the list or an empty
 * placeholder, scrolls to the newest message as the count grows, and marks where the sender
 * changes so ChatMessageBubble can space and shape its bubbles. ChatActionCard turns a message
 * action into a tappable card, and every composable takes its colours from LocalRankColors.
 */
package unnamed

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.ChatAction
import com.app.beenoor.data.network.models.ChatMessage

/**
 * Copies the action's value, or opens it as a URL, when tapped. If openUri throws, for example
 * when no app can handle the link, the label is shown as a toast and the screen is not brought down.
 */
@Composable
fun ChatActionCard(action: ChatAction, isMine: Boolean) {
    val rankColors = LocalRankColors.current
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val clipboard = LocalClipboardManager.current
    // Own messages sit on the bubble colour, so the card uses white there and the theme's
    // secondary colour elsewhere. The same split sets the fill alpha below, 0.14 on own bubbles
    // and 0.09 otherwise, with the border at 0.35 of the accent.
    val accent = if (isMine) Color.White else rankColors.secondary
    Surface(
        onClick = {
            // A copy action puts its value on the clipboard; any other opens it as a link.
            if (action.isCopy) {
                // The value is copied exactly as given; only the label is ever shown on the card.
                clipboard.setText(AnnotatedString(action.value))
                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
            } else {
                runCatching { uriHandler.openUri(action.value) }
                    .onFailure { Toast.makeText(context, action.label, Toast.LENGTH_SHORT).show() }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        color = (if (isMine) Color.White else rankColors.secondary).copy(alpha = if (isMine) 0.14f else 0.09f),
        border = BorderStroke(1.dp, accent.copy(alpha = 0.35f)),
    ) {
        Text(
            text = action.label,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = accent,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Holds no state of its own apart from the scroll position. Everything shown comes from content,
 * and every user action goes out through a callback, so the caller owns all changes. The list and
 * the placeholder each take weight(1f), so the input bar keeps its own height at the bottom
 * whether or not there are messages.
 */
@Composable
fun ChatContent(
    content: ChatState.Content,
    onMessageChange: (String) -> Unit,
    onSend: () -> Unit,
    onImageSelected: () -> Unit,
    onRemoveImage: () -> Unit,
) {
    val rankColors = LocalRankColors.current
    // Remembered here, so the scroll position survives recomposition but starts fresh if
    // ChatContent leaves the composition, for example when the state falls back to loading.
    val listState = rememberLazyListState()
    // Follow the newest message whenever the list grows.
    LaunchedEffect(content.messages.size) {
        // The effect is keyed on the count, not the list, so a change that keeps the size triggers
        // no scroll. A new count restarts the effect and cancels any scroll still running. The
        // guard prevents scrolling to lastIndex -1 on an empty list.
        if (content.messages.isNotEmpty()) {
            listState.animateScrollToItem(content.messages.lastIndex)
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        if (content.messages.isEmpty()) {
            EmptyChatPlaceholder(Modifier.weight(1f))
        } else {
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                // Items are keyed by message id, so each item's state stays with its message as
                // the list changes. Two messages sharing an id would make LazyColumn throw.
                itemsIndexed(content.messages, key = { _, message -> message.id }) { index, message ->
                    // A bubble starts a new run when the previous message came from the other side.
                    val previous = content.messages.getOrNull(index - 1)
                    // For senders mine, mine, theirs, startsRun comes out true, false, true. Index
                    // 0 has no previous message, index 1 has the same sender as the one before,
                    // and index 2 has a different one.
                    ChatMessageBubble(
                        message = message,
                        startsRun = previous == null || previous.isMine != message.isMine,
                    )
                }
            }
        }
        // The draft text and any pending image bytes are passed through unchanged, and the four
        // callbacks go straight to the caller.
        ChatInputField(
            text = content.draft,
            uploading = (content.draft.isNotBlank() || content.pendingImage != null) && !content.isSending,
            hasPendingImage = content.isSending,
            pendingPreviewBytes = content.pendingImage,
            onTextChange = onMessageChange,
            onSend = onSend,
            onImageSelected = onImageSelected,
            onRemoveImage = onRemoveImage,
        )
    }
}

/**
 * By default the view model comes from Hilt, scoped to the nearest ViewModelStoreOwner. A caller
 * can also pass one in directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(onBackClick: () -> Unit, viewModel: ChatViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val rankColors = LocalRankColors.current
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // GetContent opens the system picker for the MIME type given at launch. A null uri means
    // nothing was picked, and it is ignored.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            viewModel.onImagePicked(context, uri)
        }
    }
    // This is null while loading, so the error effect below returns at once.
    val content = state as? ChatState.Content
    // The effect is keyed on the error text, so each new non-null error shows one snackbar.
    // showSnackbar suspends until the snackbar is dismissed or times out, so clearError runs only
    // after that. If the key changes during the wait, the coroutine is cancelled and clearError is
    // skipped for that error. Repeating the same text before it is cleared leaves the key
    // unchanged, so no second snackbar appears.
    LaunchedEffect(content?.error) {
        val error = content?.error ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(error)
        viewModel.clearError()
    }
    // With zero content insets, the padding passed to the body covers the top bar but no system
    // bars.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Support") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = rankColors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Any state other than Content shows only a centred spinner, while the top bar and its
            // back button stay usable.
            when (val current = state) {
                is ChatState.Content -> ChatContent(
                    content = current,
                    onMessageChange = viewModel::setDraft,
                    onSend = viewModel::send,
                    onImageSelected = { imagePicker.launch("image/*") },
                    onRemoveImage = viewModel::clearPendingImage,
                )
                else -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = rankColors.primary,
                )
            }
        }
    }
}

/**
 * Wraps the input bar in an elevated surface so it stands apart from the list above. All of its
 * state comes from parameters, and all actions leave through the callbacks.
 */
@Composable
fun ChatInputField(
    text: String,
    uploading: Boolean,
    hasPendingImage: Boolean,
    pendingPreviewBytes: ByteArray?,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    onImageSelected: () -> Unit,
    onRemoveImage: () -> Unit,
) {
    val rankColors = LocalRankColors.current
    Surface(
        color = rankColors.surface,
        shadowElevation = 10.dp,
    ) {
        // The picked image's preview with its remove button, then the add button, the field and send.
        MessageInputBarContent(
            pendingPreviewBytes, rankColors, onRemoveImage, hasPendingImage, onImageSelected, uploading, onSend, text, onTextChange,
        )()
    }
}

/**
 * The caller supplies the weight modifier, so the placeholder fills the space the list would take
 * and centres its content there. Width and padding are added after the caller's modifier.
 */
@Composable
fun EmptyChatPlaceholder(modifier: Modifier) {
    val rankColors = LocalRankColors.current
    Column(
        modifier = modifier.fillMaxWidth().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 72dp circle tinted at 9% of the primary colour, holding a 34dp icon in full primary.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(rankColors.primary.copy(alpha = 0.09f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Rounded.SupportAgent,
                contentDescription = null,
                modifier = Modifier.size(34.dp),
                tint = rankColors.primary,
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = "How can we help?",
            color = rankColors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = "Ask us anything about your deposits, withdrawals or colonies. We usually reply within a few hours.",
            color = rankColors.textSecondary,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * A bubble that starts a run gets 9dp of top padding. Later bubbles in the run have only the
 * list's 3dp spacing, so consecutive messages from one side group together.
 */
@Composable
fun ChatMessageBubble(message: ChatMessage, startsRun: Boolean) {
    val rankColors = LocalRankColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (startsRun) 9.dp else 0.dp),
        horizontalArrangement = if (message.isMine) Arrangement.End else Arrangement.Start,
    ) {
        // Width is capped at 300dp, and the Row pushes own messages to the end and others to the
        // start. An own message that starts a run gets topEnd 4dp and topStart 16dp. Another
        // sender's first bubble gets topStart 4dp and topEnd 16dp. Any later bubble in a run has
        // all four corners at 16dp. Only other senders' bubbles get the outline border.
        Surface(
            modifier = Modifier.widthIn(max = 300.dp),
            // The corner pointing at the speaker is sharpened on the first bubble of a run.
            shape = RoundedCornerShape(
                topStart = if (!message.isMine && startsRun) 4.dp else 16.dp,
                topEnd = if (!message.isMine || !startsRun) 16.dp else 4.dp,
                bottomEnd = 16.dp,
                bottomStart = 16.dp,
            ),
            color = if (message.isMine) rankColors.bubble else rankColors.surface,
            border = if (!message.isMine) BorderStroke(1.dp, rankColors.outline.copy(alpha = 0.4f)) else null,
        ) {
            // Sender name, image, text with its time, and the action cards.
            ChatItemContent(message, startsRun, rankColors)()
        }
    }
}
