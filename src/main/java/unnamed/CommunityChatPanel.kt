/*
 * Builds the body slot for a scaffold: the returned lambda receives the scaffold's padding,
 * applies only its top inset, and fills the remaining space with a view chosen from uiState. The
 * view model supplies the action handlers, with two exceptions: onBack comes from the caller, and
 * reply selection writes the chosen message into the caller's replyMessage state rather than
 * calling the view model.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

fun CommunityChatPanel(
    viewModel: CommunityChatViewModel,
    contentColors: ContentColors,
    chatStyle: ChatStyle,
    onBack: () -> Unit,
    uiState: MutableState<CommunityUiState>,
    replyMessage: MutableState<CommunityMessage?>
): @Composable (PaddingValues) -> Unit = { padding ->
    Box(Modifier.padding(top = padding.calculateTopPadding()).fillMaxSize()) {
        // Reading uiState.value inside the lambda makes the panel recompose on each state change,
        // and the Error view retries through viewModel.load.
        when (val state = uiState.value) {
            is CommunityUiState.Idle -> ChatLoadingSkeleton()
            is CommunityUiState.Error -> ErrorMessage(state.message, viewModel::load)
            is CommunityUiState.Content -> ChatSurfaceView(
                state = state,
                contentColors = contentColors,
                chatStyle = chatStyle,
                toggleMusicMuted = viewModel::toggleMusicMuted,
                voteSkip = viewModel::voteSkip,
                loadEarlier = viewModel::loadEarlier,
                replyMessage = viewModel::replyTo,
                cancelReplyMessage = viewModel::cancelReply,
                setDraft = viewModel::setDraft,
                chooseMention = viewModel::chooseMention,
                sendMessage = viewModel::send,
                selectReplyMessage = { replyMessage.value = it },
                onBack = onBack
            )
        }
    }
}
