/*
 * Renders one community chat channel in Compose, from the screen that collects view-model state
 * down to single message rows. CommunityChatScreen owns a voice-note player and a channel music
 * player. It releases them when it leaves composition, pauses them on stop and keeps music
 * playback in step with the server's track, the mute flag and voice-note playback. It hands
 * CommunityState.Content to ChannelChat, which turns messages into list items with day dividers
 * and sender grouping. ChannelChat also drives first scroll, auto-scroll, the unread badge and
 * loading of older pages, then shows either the composer or a read-only bar. MessageRow wraps
 * MessageBubble with swipe-to-reply and long-press-to-reply. Music position everywhere is the
 * server position plus time elapsed on the elapsedRealtime clock since it arrived.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import coil.compose.AsyncImage
import com.app.beenoor.data.network.models.CommunityChannel
import com.app.beenoor.data.network.models.CommunityMentionUser
import com.app.beenoor.data.network.models.CommunityMessage
import com.app.beenoor.data.network.models.CommunityMusic
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val MENTION_PATTERN = Regex("@([A-Za-z0-9._-]{2,40})")

// 보낸 사람 아바타: 운영진은 배지, 그 외에는 이름 첫 글자와 사용자별 고정 색을 써요.
@Composable
fun SenderAvatar(message: CommunityMessage) {
    val colors = LocalAppColors.current
    if (message.isStaff) {
        AvatarCircle(color = colors.accent, size = 34.dp, highlighted = true) {
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                tint = colors.brandDark,
                modifier = Modifier.size(18.dp),
            )
        }
    } else {
        val senderName = message.senderName ?: "?"
        // Takes the first non-space character of the name in upper case, and falls back to '?'
        // when the name is missing or only whitespace.
        val initial = senderName.trim().firstOrNull()?.uppercaseChar() ?: '?'
        // The colour key prefers the username over the display name, so two members with the same
        // display name but different usernames can get different colours.
        val colorKey = message.senderUsername ?: message.senderName ?: ""
        // The mask below clears the sign bit so the remainder falls in 0..4; for example a hash of
        // -7 becomes 2147483641, whose remainder by 5 is 1, picking the secondary colour.
        val palette = listOf(colors.primary, colors.secondary, colors.tertiary, colors.success, colors.info)
        // 같은 사용자는 항상 같은 색을 받도록 해시로 고르고 있어요.
        val avatarColor = palette[(colorKey.hashCode() and 0x7fffffff) % palette.size]
        AvatarCircle(color = avatarColor, size = 34.dp) {
            Text(
                initial.toString(),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

// 글을 쓸 수 없는 채널의 하단 안내 바
@Composable
fun ReadOnlyBar(channel: CommunityChannel, onAction: () -> Unit) {
    val colors = LocalAppColors.current
    // The whole row is clickable and calls onAction, and the lock icon sits next to the channel
    // description, which shows as empty text when the channel has none.
    Surface(color = colors.surface, shadowElevation = 10.dp) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onAction)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Filled.Lock,
                contentDescription = null,
                tint = colors.textSecondary,
                modifier = Modifier.size(18.dp),
            )
            Spacer(Modifier.width(10.dp))
            Text(
                channel.description.orEmpty(),
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

// 말풍선: 내 글, 운영진 글, 나를 멘션한 글, 검토 중인 글마다 배경과 테두리가 달라요.
@Composable
fun MessageBubble(
    message: CommunityMessage,
    showSender: Boolean,
    voicePlayer: VoiceNotePlayer,
    onImageClick: (String) -> Unit,
    modifier: Modifier,
) {
    val colors = LocalAppColors.current
    val mine = message.isMine
    // Fill is chosen in order mine, staff, mentions me, plain, so a staff message that also
    // mentions me gets the stronger 0.16 staff tint, not the mention tint.
    val bubbleColor = if (mine) {
        colors.brandDark
    } else if (message.isStaff) {
        colors.accent.copy(alpha = 0.16f).compositeOver(colors.surface)
    } else if (message.mentionsMe) {
        colors.accent.copy(alpha = 0.08f).compositeOver(colors.surface)
    } else {
        colors.surface
    }
    // Review state is checked first, so a message under review gets the red outline even when it
    // is mine and would otherwise have no border.
    val border = if (message.underReview) {
        BorderStroke(1.dp, colors.error.copy(alpha = 0.45f))
    } else if (mine) {
        null
    } else if (message.mentionsMe) {
        BorderStroke(1.5.dp, colors.accent)
    } else if (message.isStaff) {
        BorderStroke(1.dp, colors.outline)
    } else {
        BorderStroke(1.dp, colors.outline.copy(alpha = 0.35f))
    }
    // White text is only used on my own bubbles, which sit on the dark brand colour; all other
    // fills are light blends over the surface.
    val textColor = if (mine) Color.White else colors.textPrimary

    // The corner next to the sender gets a 4dp radius on the first bubble of a group, the
    // top-start corner for others' messages and the top-end corner for mine, so grouped follow-ups
    // stay fully rounded; width is capped at 290dp.
    Surface(
        modifier = modifier.widthIn(max = 290.dp),
        shape = RoundedCornerShape(
            topStart = if (!mine && showSender) 4.dp else 16.dp,
            topEnd = if (!mine || !showSender) 16.dp else 4.dp,
            bottomEnd = 16.dp,
            bottomStart = 16.dp,
        ),
        color = bubbleColor,
        border = border,
    ) {
        // Sender header, reply quote, image or voice note, body with its links and mentions, time and the review banner.
        CommunityMessageBubble(message, mine, colors, voicePlayer, showSender, { it.attachmentUrl?.let(onImageClick) }, textColor)
    }
}

/**
 * Shows the message list of one loaded channel with the now-playing bar above it and the composer
 * or read-only bar below it. Scrolling, unread counting and paging are driven from the list state
 * here, while all data changes go back through the callbacks.
 */
@Composable
fun ChannelChat(
    state: CommunityState.Content,
    voicePlayer: VoiceNotePlayer,
    musicPlayer: ChannelMusicPlayer,
    onToggleListening: () -> Unit,
    onSkipTrack: () -> Unit,
    onLoadOlder: () -> Unit,
    onReply: (CommunityMessage) -> Unit,
    onCancelReply: () -> Unit,
    onDraftChange: (String) -> Unit,
    onMentionSelected: (CommunityMentionUser) -> Unit,
    onSend: () -> Unit,
    onImageClick: (String) -> Unit,
    onReadOnlyAction: () -> Unit,
) {
    val colors = LocalAppColors.current
    // The scope serves the jump-to-bottom button, whose click handler is not a composable context
    // and needs a coroutine to animate the scroll.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val messages = state.messages
    val channel = state.channel

    // 날짜가 바뀌는 곳에 구분선을, 같은 사람이 이어서 쓴 글에는 보낸 사람 표시를 생략해요.
    val chatItems = remember(messages) {
        // Rebuilt only when the messages list instance changes. For messages A(ann, Mon), B(ann,
        // Mon), C(bob, Mon), D(bob, Tue) this gives A with the Mon label and sender shown, B
        // grouped, C with sender shown, and D with the Tue label and sender shown, because a new
        // day always breaks a group.
        val result = ArrayList<ChatListItem>(messages.size)
        var lastDay: String? = null
        var previous: CommunityMessage? = null
        for (message in messages) {
            val day = ChatDateFormatter.dayLabel(message.createdAt)
            // A null day label never starts a new day and does not reset lastDay, so a message
            // whose date cannot be labelled joins the group before it.
            val newDay = day != null && day != lastDay
            if (newDay) {
                lastDay = day
            }
            // Grouping needs the same username, name and staff flag as the previous message, so a
            // staff post and a member post with matching names still show separate headers.
            val grouped = !newDay && previous != null &&
                previous.senderUsername == message.senderUsername &&
                previous.senderName == message.senderName &&
                previous.isStaff == message.isStaff
            result.add(ChatListItem(!grouped, if (newDay) day else null, message))
            previous = message
        }
        result
    }
    // 더 불러올 글이 없으면 맨 위에 채널 시작 안내가 한 줄 더 붙어요.
    val lastIndex = (chatItems.size - 1 + if (state.hasMore) 0 else 1).coerceAtLeast(0)

    // Stays false until the first jump to the bottom has run; the auto-scroll and load-older
    // effects both wait for it.
    var initialScrollDone by remember { mutableStateOf(false) }
    // Counts messages that arrived while the user was scrolled up. It is shown on the jump button
    // and reset once the bottom is reached again.
    var unreadCount by remember { mutableIntStateOf(0) }
    // The bottom counts as reached when the last visible row is one of the final two, so right
    // after a new message is appended the old last row still counts. Nothing laid out also counts
    // as the bottom. With 12 items, a last visible index of 10 or 11 qualifies.
    val isAtBottom by remember {
        derivedStateOf {
            val info = listState.layoutInfo
            val lastVisible = info.visibleItemsInfo.lastOrNull()
            lastVisible == null || lastVisible.index >= info.totalItemsCount - 2
        }
    }
    // Runs once when this composable first enters composition. lastIndex adds the start notice row
    // when no older messages remain: 10 messages with hasMore false gives index 10, with hasMore
    // true it gives 9, and an empty list clamps to 0.
    LaunchedEffect(Unit) {
        if (chatItems.isNotEmpty()) {
            listState.scrollToItem(lastIndex)
        }
        initialScrollDone = true
    }
    val lastId = messages.lastOrNull()?.id
    // Keyed on the newest message id, so loading older messages at the top does not trigger it,
    // only a change of the last message does.
    LaunchedEffect(lastId) {
        if (lastId == null || !initialScrollDone) return@LaunchedEffect
        // Auto-scroll when the user is already at the bottom or the new message is their own;
        // otherwise the unread badge grows by one per new last id.
        if (isAtBottom || state.messages.lastOrNull()?.isMine == true) {
            listState.animateScrollToItem(lastIndex)
        } else {
            unreadCount += 1
        }
    }
    // Reaching the bottom by any means, dragging or the button, clears the badge.
    LaunchedEffect(isAtBottom) {
        if (isAtBottom) {
            unreadCount = 0
        }
    }
    // Near the top means the first visible row is index 0 or 1. Right after composition the list
    // sits at index 0, which is why the load effect also waits for initialScrollDone.
    val nearTop by remember { derivedStateOf { listState.firstVisibleItemIndex <= 1 } }
    LaunchedEffect(nearTop, state.hasMore, initialScrollDone) {
        // loadingEarlier stops a second request while one is running; hasMore false means the
        // start notice is the first row and there is nothing left to fetch.
        if (nearTop && state.hasMore && !state.loadingEarlier && initialScrollDone) {
            onLoadOlder()
        }
    }

    Column(Modifier.fillMaxSize()) {
        val music = state.music
        // The bar needs the channel to support music and a current track; a music state without a
        // track hides it.
        if (channel.hasMusic && music != null && music.track != null) {
            NowPlayingBar(
                music,
                state.musicReceivedAt,
                !state.musicMuted,
                musicPlayer.isPlaying.value,
                musicPlayer.isBuffering.value,
                music.canVote && !state.voting,
                onToggleListening,
                onSkipTrack,
            )
        }
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Drawn first in the Box so the list, spinner and button all paint on top of the faint
            // pattern.
            PatternBackground(
                color = colors.primary,
                modifier = Modifier.fillMaxSize(),
                spacing = 30.dp,
                alpha = 0.035f,
            )
            // An empty channel shows the empty state instead of the list, so the scroll effects
            // above have no rows to act on.
            if (messages.isEmpty()) {
                EmptyChannelState(channel)
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                ) {
                    // This extra first row is what the +1 in lastIndex accounts for.
                    if (!state.hasMore) {
                        item { ChannelStartNotice() }
                    }
                    // Each item may put a day divider above its row; the divider is part of the
                    // same lazy item, so it scrolls with the message.
                    items(chatItems) { item ->
                        item.dayLabel?.let { DayDivider(it) }
                        MessageRow(
                            item.message,
                            item.showSender,
                            voicePlayer,
                            channel.canPost,
                            onReply,
                            onImageClick,
                        )
                    }
                }
            }
            // Qualified, so the Column's scoped overload is not picked inside this Box.
            androidx.compose.animation.AnimatedVisibility(
                visible = state.loadingEarlier,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Shown at the top of the list while an older page is loading.
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = colors.accent,
                    strokeWidth = 2.dp,
                )
            }
            // Hidden for an empty channel even though isAtBottom would be true there anyway.
            androidx.compose.animation.AnimatedVisibility(
                visible = !isAtBottom && messages.isNotEmpty(),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 14.dp, bottom = 12.dp),
                enter = fadeIn() + scaleIn(initialScale = 0.8f),
                exit = fadeOut() + scaleOut(targetScale = 0.8f),
            ) {
                // Scrolls to the same lastIndex used by auto-scroll, so the start notice offset is
                // included.
                JumpToBottomButton(
                    unreadCount,
                    onClick = { scope.launch { listState.animateScrollToItem(lastIndex) } },
                )
            }
        }
        // canPost decides both the composer versus the read-only bar here and whether rows allow
        // replies in MessageRow.
        if (channel.canPost) {
            MessageComposer(state, onDraftChange, onMentionSelected, onCancelReply, onSend)
        } else {
            ReadOnlyBar(channel, onReadOnlyAction)
        }
    }
}

// Server position plus the time passed since it was received, on the elapsedRealtime clock.
private fun estimatedMusicPositionMs(state: CommunityState.Content?): Long {
    // No state or no music gives position 0.
    val music = state?.music ?: return 0L
    // For a server position of 30000 ms received at elapsed time 100000 and read at 104500, this
    // returns 34500. The result is not capped at the track length.
    return music.positionMs + (SystemClock.elapsedRealtime() - state.musicReceivedAt)
}

/**
 * Top-level chat screen: it collects view-model state, owns the two players, shows errors and
 * notices as snackbars and opens the image preview dialog. Until the state is Content it shows a
 * centred spinner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommunityChatScreen(
    onBack: () -> Unit,
    onReadOnlyAction: () -> Unit,
    viewModel: CommunityChatViewModel = hiltViewModel(),
) {
    val uiState by viewModel.state.collectAsState()
    val colors = LocalAppColors.current
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Both players are created once per screen with the application context and released in the
    // dispose effect below.
    val voicePlayer = remember { VoiceNotePlayer(context.applicationContext) }
    val musicPlayer = remember { ChannelMusicPlayer(context.applicationContext) }
    // False between stop and start; the music effects refuse to start playback while it is false.
    var screenActive by remember { mutableStateOf(true) }

    // Releasing both players when the screen leaves composition frees their media resources; they
    // are not reused afterwards.
    DisposableEffect(Unit) {
        onDispose {
            voicePlayer.release()
            musicPlayer.release()
        }
    }
    // On stop the voice note ends outright while channel music only pauses, so music can resume
    // from the live position on return.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        voicePlayer.stop()
        musicPlayer.pause()
        screenActive = false
    }
    // This also fires on the first start of the screen, so state is loaded on entry and reloaded
    // after every return from the background.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        screenActive = true
        viewModel.load()
    }

    var previewImage by remember { mutableStateOf<String?>(null) }
    // Null while the state is not Content, which makes every music and notice effect below a
    // no-op.
    val readyState = uiState as? CommunityState.Content
    // Effects read latestState instead of readyState so a running effect sees the newest
    // musicReceivedAt and mute flag, not the values captured at launch.
    val latestState by rememberUpdatedState(readyState)
    val music = readyState?.music
    val track = music?.track

    // 채널 음악 재생을 서버 상태와 화면 상태에 맞춰요.
    LaunchedEffect(track?.id, music?.seq, readyState?.musicMuted, screenActive) {
        // Runs again on a new track id, a new music sequence number, a mute toggle or a screen
        // start or stop. Each run either seeks to the estimated live position or pauses.
        if (track != null && latestState?.musicMuted == false && screenActive) {
            musicPlayer.play(track, estimatedMusicPositionMs(latestState))
        } else {
            musicPlayer.pause()
        }
    }
    // 음성 메시지를 듣는 동안에는 채널 음악을 멈춰요.
    var musicPausedForVoice by remember { mutableStateOf(false) }
    // Keyed on the voice player's playing flag, so it runs once per start or stop of a voice note.
    LaunchedEffect(voicePlayer.isPlaying) {
        if (voicePlayer.isPlaying) {
            musicPlayer.pause()
            musicPausedForVoice = true
        } else if (musicPausedForVoice) {
            // The flag ensures music is only resumed when this effect paused it, not when it was
            // muted or paused for other reasons.
            musicPausedForVoice = false
            val current = latestState
            val currentTrack = current?.music?.track
            // Before resuming, the current track, mute flag and screen state are checked again,
            // since any of them may have changed while the voice note played.
            if (currentTrack != null && current.musicMuted == false && screenActive) {
                musicPlayer.play(currentTrack, estimatedMusicPositionMs(current))
            }
        }
    }
    LaunchedEffect(readyState?.error) {
        CommunityChatStateUpdate(readyState, snackbarHostState, viewModel)
    }
    // Keyed on the notice text: showSnackbar suspends until the snackbar is dismissed or times
    // out, and only then is the notice cleared in the view model.
    LaunchedEffect(readyState?.notice) {
        val notice = readyState?.notice ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(notice)
        viewModel.clearNotice()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    // A known online count wins over the channel description.
                    Column {
                        Text(readyState?.channel?.name.orEmpty())
                        val online = readyState?.online
                        val subtitle = if (online != null) "$online online now" else readyState?.channel?.description
                        if (subtitle != null) Text(subtitle, color = colors.textSecondary, style = MaterialTheme.typography.labelSmall)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = colors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Only Content gets the chat; every other state shows the spinner.
            when (val current = uiState) {
                is CommunityState.Content -> ChannelChat(
                    state = current,
                    voicePlayer = voicePlayer,
                    musicPlayer = musicPlayer,
                    onToggleListening = viewModel::toggleMusicMuted,
                    onSkipTrack = viewModel::voteSkip,
                    onLoadOlder = viewModel::loadEarlier,
                    onReply = viewModel::replyTo,
                    onCancelReply = viewModel::cancelReply,
                    onDraftChange = viewModel::setDraft,
                    onMentionSelected = viewModel::chooseMention,
                    onSend = viewModel::send,
                    onImageClick = { previewImage = it },
                    onReadOnlyAction = onReadOnlyAction,
                )
                else -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.accent,
                )
            }
        }
    }

    // Copied to a local val so the smart cast to non-null works on the delegated state.
    val imageUrl = previewImage
    if (imageUrl != null) {
        ImagePreviewDialog(imageUrl, onDismiss = { previewImage = null })
    }
}

/**
 * Bottom input area: mention suggestions, then the reply being composed, then the text field with
 * a send button. The draft text lives in the view-model state and every keystroke goes through
 * onDraftChange.
 */
@Composable
fun MessageComposer(
    state: CommunityState.Content,
    onDraftChange: (String) -> Unit,
    onMentionSelected: (CommunityMentionUser) -> Unit,
    onCancelReply: () -> Unit,
    onSend: () -> Unit,
) {
    val colors = LocalAppColors.current
    Surface(color = colors.surface, shadowElevation = 10.dp) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // One row per suggestion, listed above the field; choosing one is left to
            // onMentionSelected.
            state.suggestions.forEach { user ->
                MentionSuggestionRow(user, onClick = { onMentionSelected(user) })
            }
            // Shown only while a reply target is set; the close button clears it through
            // onCancelReply.
            state.replyingTo?.let { reply ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) {
                        ReplyPreview(reply.senderName ?: "Member", reply.body, false)
                    }
                    IconButton(onClick = onCancelReply) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = colors.textSecondary)
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = state.draft,
                    onValueChange = onDraftChange,
                    modifier = Modifier.weight(1f),
                    maxLines = 4,
                )
                // Send is disabled for an empty draft and for one that holds only whitespace.
                IconButton(onClick = onSend, enabled = state.draft.isNotBlank()) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, tint = colors.accent)
                }
            }
        }
    }
}

/**
 * Centred day label drawn as a small rounded chip on the surface colour above the first message of
 * each day.
 */
@Composable
fun DayDivider(label: String) {
    val colors = LocalAppColors.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            label,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(colors.surface)
                .padding(horizontal = 10.dp, vertical = 3.dp),
            color = colors.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Centred placeholder for a channel with no messages.
 */
@Composable
fun EmptyChannelState(channel: CommunityChannel) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AvatarCircle(color = colors.accent, size = 72.dp) {
            Icon(
                Icons.Filled.ChatBubbleOutline,
                contentDescription = null,
                tint = colors.brandDark,
                modifier = Modifier.size(32.dp),
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(
            "No messages yet",
            color = colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(6.dp))
        // Posting channels get a fixed invitation. Read-only channels show the description, or a
        // fixed line when there is none.
        val hint = if (channel.canPost) {
            "Say hello \u2014 yours could be the first. Swipe a message right to reply, and type @ to mention someone."
        } else {
            channel.description ?: "Nothing has been posted here yet."
        }
        Text(
            hint,
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

// 채널 음악이 재생 중일 때 움직이는 막대 세 개
@Composable
fun EqualizerBars(playing: Boolean, color: Color) {
    // The transition drives all three bars; it keeps running when playback stops, and only the
    // drawn heights change.
    val transition = rememberInfiniteTransition(label = "equalizer")
    // Different durations of 900, 700 and 1100 ms plus start delays of 0, 120 and 240 ms keep the
    // bars out of step. Each one swings between 35% and 100% of the 16dp height and back.
    val bars = listOf(900, 700, 1100).mapIndexed { index, duration ->
        transition.animateFloat(
            initialValue = 0.35f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = duration, delayMillis = index * 120, easing = FastOutSlowInEasing),
                RepeatMode.Reverse,
            ),
            label = "bar$index",
        )
    }
    // Three 4dp bars with two 2dp gaps take 16dp, which fits inside the 18dp width and leaves them
    // bottom-aligned like a level meter.
    Row(
        modifier = Modifier.size(18.dp, 16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // When not playing, each bar freezes at a fixed fraction of 0.35, 0.55 or 0.45.
        bars.forEachIndexed { index, height ->
            Box(
                Modifier
                    .width(4.dp)
                    .fillMaxHeight(if (playing) height.value else listOf(0.35f, 0.55f, 0.45f)[index])
                    .clip(RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp))
                    .background(color)
            )
        }
    }
}

/**
 * Full-screen black viewer for one image URL, loaded with Coil.
 */
@Composable
fun ImagePreviewDialog(imageUrl: String, onDismiss: () -> Unit) {
    // Turning off the platform default width lets the dialog fill the screen rather than the usual
    // inset dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // A tap anywhere, including on the image, closes the viewer, as does a back press via
        // onDismissRequest.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Round down-arrow button with an unread badge in its top-end corner.
 */
@Composable
fun JumpToBottomButton(unreadCount: Int, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Box {
        Surface(
            onClick = onClick,
            modifier = Modifier.size(42.dp),
            shape = CircleShape,
            color = colors.surface,
            shadowElevation = 6.dp,
            border = BorderStroke(1.dp, colors.outline),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = colors.textPrimary)
            }
        }
        // The badge appears only for a positive count and shows "99+" above 99 to keep it small.
        if (unreadCount > 0) {
            Text(
                if (unreadCount > 99) "99+" else unreadCount.toString(),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(4.dp, (-4).dp)
                    .clip(CircleShape)
                    .background(colors.accent)
                    .padding(horizontal = 5.dp, vertical = 1.dp),
                color = colors.brandDark,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun MentionSuggestionRow(user: CommunityMentionUser, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarCircle(color = colors.primary, size = 28.dp) {
            Text(
                (user.name ?: "?").trim().firstOrNull()?.uppercaseChar()?.toString() ?: "?",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.width(10.dp))
        // weight with fill false lets a long name shrink and end in an ellipsis while the
        // @username after it stays visible.
        Text(
            user.name ?: "",
            modifier = Modifier.weight(1f, fill = false),
            color = colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.width(6.dp))
        val username = user.username
        Text(
            "@" + (username ?: ""),
            color = colors.textSecondary,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

// ── 메시지 한 건 ────────────────────────────────────────────
// 오른쪽으로 밀거나 길게 누르면 답장을 시작해요.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageRow(
    message: CommunityMessage,
    showSender: Boolean,
    voicePlayer: VoiceNotePlayer,
    canReply: Boolean,
    onReply: (CommunityMessage) -> Unit,
    onImageClick: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    val haptic = LocalHapticFeedback.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val mine = message.isMine
    // Replies by swipe or long press need a channel that allows posting and a message not under
    // review.
    val swipeEnabled = canReply && !message.underReview
    // Horizontal offset of the bubble during a swipe, in pixels; drag end and cancel animate it
    // back to 0.
    val offsetX = remember { Animatable(0f) }
    // Both distances are converted to pixels for the current density because the drag callbacks
    // report pixels.
    val maxSwipe = with(density) { 64.dp.toPx() }
    val replyThreshold = with(density) { 48.dp.toPx() }

    val rowModifier = Modifier
        .fillMaxWidth()
        .padding(top = if (showSender) 8.dp else 0.dp)
    // The gesture handler is attached only when replies are allowed, so other rows pass horizontal
    // drags through untouched.
    val gestureModifier = if (swipeEnabled) {
        // Keyed on the message id so the detector restarts with fresh state when this row shows a
        // different message.
        Modifier.pointerInput(message.id) {
            // Reset on every drag start, so each new swipe starts from a cleared flag.
            val replied = SeekFlag()
            detectHorizontalDragGestures(
                onDragStart = { replied.value = false },
                onDragEnd = { scope.launch { offsetX.animateTo(0f) } },
                onDragCancel = { scope.launch { offsetX.animateTo(0f) } },
                onHorizontalDrag = CommunityMessageHandler(
                    offsetX, maxSwipe, scope, replied, replyThreshold,
                    { haptic.performHapticFeedback(HapticFeedbackType.LongPress) }, onReply, message,
                ),
            )
        }
    } else {
        Modifier
    }

    Row(
        modifier = rowModifier.then(gestureModifier),
        horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The reply arrow appears past 4px of offset and fades in linearly, reaching full opacity
        // at the 48dp threshold; at half the threshold its alpha is 0.5.
        if (offsetX.value > 4f) {
            Icon(
                Icons.AutoMirrored.Filled.Reply,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .size(18.dp),
                tint = colors.accent.copy(alpha = (offsetX.value / replyThreshold).coerceIn(0f, 1f)),
            )
        }
        // Others' messages get an avatar column on the start side; mine have none because they are
        // aligned to the end.
        if (!mine) {
            if (showSender) {
                SenderAvatar(message)
            } else {
                // A 34dp spacer matches the avatar width, so grouped follow-ups line up under the
                // first bubble.
                Spacer(Modifier.width(34.dp))
            }
            Spacer(Modifier.width(6.dp))
        }
        // Only the bubble box moves with the swipe; the avatar and reply arrow stay in place.
        Box(Modifier.offset { IntOffset(offsetX.value.roundToInt(), 0) }) {
            // A null handler leaves long press with no effect, so rows that cannot reply ignore
            // it.
            val onLongPress: (() -> Unit)? = if (swipeEnabled) {
                {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onReply(message)
                }
            } else {
                null
            }
            // combinedClickable needs an onClick, so an empty one is passed; only the long click
            // does anything here.
            MessageBubble(
                message,
                showSender,
                voicePlayer,
                onImageClick,
                Modifier.combinedClickable(onLongClick = onLongPress, onClick = {}),
            )
        }
    }
}

/**
 * Compact bar for the current channel track, with play progress estimated locally between server
 * updates.
 */
@Composable
fun NowPlayingBar(
    music: CommunityMusic,
    receivedAt: Long,
    listening: Boolean,
    isPlaying: Boolean,
    isBuffering: Boolean,
    canControl: Boolean,
    onToggleListening: () -> Unit,
    onSkipTrack: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Returns early with nothing drawn when there is no track, so callers may pass any music
    // state.
    val track = music.track ?: return
    // Ticks every 500 ms from the loop below, which recomposes the bar and moves the progress
    // smoothly without new server data.
    var nowMs by remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
    // 재생 위치를 0.5초마다 다시 계산해요.
    LaunchedEffect(Unit) {
        while (true) {
            delay(500L)
            nowMs = SystemClock.elapsedRealtime()
        }
    }
    // Same estimate as estimatedMusicPositionMs: 4000 ms since receipt plus a server position of
    // 46000 gives 50000.
    val positionMs = nowMs - receivedAt + music.positionMs
    // With a 200000 ms track, 50000 ms gives 0.25. A zero or negative duration yields 0, and
    // overshooting past the end is clamped to 1.
    val progress = if (track.durationMs > 0L) {
        (positionMs.toFloat() / track.durationMs).coerceIn(0f, 1f)
    } else {
        0f
    }
    // The vote button is held while a vote is sent or when this listener can't vote.
    Surface(shadowElevation = 4.dp) {
        // Listening and voting rights are passed inverted, as muted and as vote disabled.
        NowPlayingCard(track, music, colors, isPlaying, !listening, isBuffering, onSkipTrack, onToggleListening, !canControl, progress)
    }
}

/**
 * Quoted message strip with an accent bar, sender and up to two lines of body; onDark switches to
 * colours for use on a dark bubble.
 */
@Composable
fun ReplyPreview(senderName: String, body: String?, onDark: Boolean) {
    val colors = LocalAppColors.current
    // Min intrinsic height sizes the row to its text, which lets the 3dp accent bar fill exactly
    // that height.
    Row(
        Modifier
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(8.dp))
            .background(
                if (onDark) Color.White.copy(alpha = 0.1f) else colors.primary.copy(alpha = 0.06f)
            )
    ) {
        Box(
            Modifier
                .width(3.dp)
                .fillMaxHeight()
                .background(colors.accent)
        )
        Column(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            Text(
                senderName,
                color = if (onDark) colors.accent else colors.primary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
            // A null body means the quoted message is unavailable and is shown in italic
            // placeholder text.
            Text(
                body ?: "Message unavailable",
                color = if (onDark) Color.White.copy(alpha = 0.75f) else colors.textSecondary,
                fontSize = 12.sp,
                fontStyle = if (body == null) FontStyle.Italic else FontStyle.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

@Composable
fun SenderHeader(message: CommunityMessage) {
    val colors = LocalAppColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            message.senderName ?: "Member",
            modifier = Modifier.weight(1f, fill = false),
            color = if (message.isStaff) colors.brandDark else colors.primary,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.width(5.dp))
        if (message.isStaff) {
            Text(
                "STAFF",
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(colors.accent)
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                color = colors.brandDark,
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.8.sp,
            )
        } else {
            val senderUsername = message.senderUsername
            // The @username is skipped when it is missing or blank, so no lone "@" is shown.
            if (senderUsername != null && !senderUsername.isBlank()) {
                Text(
                    "@${message.senderUsername}",
                    color = colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * First list row, shown only once no older messages remain to load.
 */
@Composable
fun ChannelStartNotice() {
    val colors = LocalAppColors.current
    Text(
        "This is the start of the channel",
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        color = colors.textSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Play control, progress bar and time label for a voice-note message. The player is shared, so
 * only the message whose id matches the player's current id shows live state.
 */
@Composable
fun VoiceNote(message: CommunityMessage, player: VoiceNotePlayer, onDark: Boolean) {
    val colors = LocalAppColors.current
    // Nothing is drawn for a message without an attachment URL.
    val attachmentUrl = message.attachmentUrl ?: return
    val position = player.positionMs
    // Every other voice note shows idle progress and its stored duration, even while another one
    // is playing.
    val isCurrent = player.currentId.value == message.id
    val playing = isCurrent && player.isPlaying
    val loading = isCurrent && player.isLoading.value

    // 재생 중에는 0.2초마다 재생 위치와 진행률을 갱신해요.
    LaunchedEffect(playing) {
        // playing is a captured value, so the loop runs until the effect is cancelled by playing
        // changing, polling the media player every 200 ms.
        while (playing) {
            val mediaPlayer = player.mediaPlayer
            if (mediaPlayer != null && player.isPlaying) {
                // MediaPlayer getters can throw in some player states; runCatching skips that tick
                // and the next one tries again. At 3000 ms of 12000 ms, progress is 0.25.
                runCatching {
                    val duration = mediaPlayer.duration
                    val currentPosition = mediaPlayer.currentPosition
                    player.positionMs.intValue = currentPosition
                    player.progress.floatValue =
                        if (duration > 0) mediaPlayer.currentPosition.toFloat() / duration else 0f
                }
            }
            delay(200L)
        }
    }

    val accent = if (onDark) colors.accent else colors.primary
    Row(
        modifier = Modifier.widthIn(min = 200.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            onClick = { player.toggle(message.id, attachmentUrl) },
            modifier = Modifier.size(38.dp),
            shape = CircleShape,
            color = accent,
        ) {
            Box(contentAlignment = Alignment.Center) {
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = if (onDark) colors.brandDark else Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(
                        if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        contentDescription = null,
                        tint = if (onDark) colors.brandDark else Color.White,
                    )
                }
            }
        }
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            LinearProgressIndicator(
                progress = { if (isCurrent) player.progress.floatValue else 0f },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp)),
                color = accent,
                trackColor = accent.copy(alpha = 0.22f),
                drawStopIndicator = {},
            )
            Spacer(Modifier.height(4.dp))
            // While this note plays the label counts up from the live position; otherwise it shows
            // the stored duration. Both are in whole seconds.
            val seconds = if (isCurrent && position.intValue > 0) {
                position.intValue / 1000
            } else {
                message.attachmentDuration ?: 0
            }
            // 75 seconds prints as "1:15"; zero or no known duration shows the word label.
            val label = if (seconds > 0) {
                String.format("%d:%02d", seconds / 60, seconds % 60)
            } else {
                "Voice note"
            }
            Text(
                label,
                color = if (onDark) Color.White.copy(alpha = 0.7f) else colors.textSecondary,
                fontSize = 10.sp,
            )
        }
    }
}
