/*
 * Draws a community screen whose content follows a view model's state flow. ChannelScreen collects
 * viewModel.stateFlow, calls load() on every resume and hands the state to ChannelScreenContent.
 * That function shows a list when the state is Loaded, a message with a retry button on Error, and
 * a progress spinner otherwise. The list built by ChannelButton starts with a hero banner and a
 * support card, then one row per channel, and each item is wrapped in entrance with a running
 * index. Colors come from RankColors.current, and clicks travel up as callbacks: a channel row
 * reports its slug, the support card a plain call.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.CommunityChannel

/**
 * Lays out a scrolling column with 10 dp gaps between items and 16, 10, 16 and 24 dp of start,
 * top, end and bottom padding. The two fixed items are added first, so they sit above the channels
 * and take entrance indices 0 and 1.
 */
@Composable
fun ChannelButton(item: CommunityState.Loaded, onSlugClick: (String) -> Unit, onClick: () -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 10.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Lazy list keys must be unique, so no channel slug may repeat or equal the header keys
        // "hero" or "support"; LazyColumn throws on a duplicate key.
        ChannelButtonContent(item, onClick)
        itemsIndexed(
            items = item.channels,
            key = { _, channel -> channel.slug }
        ) { index, channel ->
            // Channel rows use entrance indices starting at 2.
            Box(modifier = entrance(index + 2, Modifier)) {
                // The row reports only the slug of the channel it shows, and the caller decides
                // what to open.
                ChannelRow(
                    channel = channel,
                    onClick = { onSlugClick(channel.slug) }
                )
            }
        }
    }
}

/**
 * Shows one channel as a tappable card. A readOnly channel counts as locked: its card takes a
 * faint accent fill at 10% alpha instead of the plain surface, its border uses 70% alpha instead
 * of 35%, and its content shows a lock icon.
 */
@Composable
fun ChannelRow(channel: CommunityChannel, onClick: () -> Unit) {
    val colors = RankColors.current
    val isLocked = channel.readOnly
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = if (isLocked) {
            colors.accent.copy(alpha = 0.10f)
        } else colors.surface,
        border = BorderStroke(
            1.dp,
            colors.border.copy(alpha = if (isLocked) 0.70f else 0.35f)
        )
    ) {
        channelRowContent(colors, channel, isLocked)
    }
}

/**
 * Both values come from one infinite transition with the same 1800 ms tween in reverse mode, so
 * they rise and fall together. The icon scales from 1 to 1.03 while its alpha goes from 0.35 to 1,
 * and a full out-and-back cycle takes 3600 ms. The animation runs as long as the banner is
 * composed; visible only changes the subtitle text.
 */
@Composable
fun HeroBanner(visible: Boolean) {
    val colors = RankColors.current
    val transition = rememberInfiniteTransition(label = "hero")
    val pulse by transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.03f,
        animationSpec = infiniteRepeatable(
            animation = tween(1800, easing = MotionEasings.EmphasizedEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "heroPulse"
    )
    val glow by transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1800, easing = MotionEasings.EmphasizedEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "heroGlow"
    )

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        color = colors.elevatedSurface,
        border = BorderStroke(1.dp, colors.border)
    ) {
        HeroBannerContent(colors, visible, pulse, glow)
    }
}

/**
 * The topBar callback becomes the back action of the top bar, and body becomes the support card's
 * click; neither is drawn as content. The view model defaults to one supplied by Hilt.
 */
@Composable
fun ChannelScreen(
    topBar: () -> Unit,
    onChannelClick: (String) -> Unit,
    body: () -> Unit,
    viewModel: CommunityViewModel = hiltViewModel()
) {
    // Each new value in stateFlow recomposes the screen with the latest state.
    val state by viewModel.stateFlow.collectAsState()
    val colors = RankColors.current

    // load() runs on every ON_RESUME, so the channels are fetched when the screen first shows and
    // again each time it returns to the foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.load() }

    Scaffold(
        topBar = { ChannelScreenTopBar(topBar) },
        containerColor = colors.background,
    ) { paddingValues ->
        ChannelScreenContent(paddingValues, viewModel, onChannelClick, body, state)
    }
}

/**
 * Support card that sits as the second item above the channels, with a 14% accent fill; the tap
 * itself is handled inside SectionHeaderContent.
 */
@Composable
fun SectionHeader(onClick: () -> Unit) {
    val colors = RankColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = colors.accent.copy(alpha = 0.14f),
        border = BorderStroke(1.dp, colors.border)
    ) {
        SectionHeaderContent(colors, onClick)
    }
}

// The parts the screens above hand their content to.

/** The banner and the support card above the channel rows (entrance indices 0 and 1). */
fun LazyListScope.ChannelButtonContent(item: CommunityState.Loaded, onClick: () -> Unit) {
    // The loaded state's enabled flag reaches the banner as visible, which only picks the
    // subtitle.
    item(key = "hero") { Box(modifier = entrance(0, Modifier)) { HeroBanner(item.enabled) } }
    item(key = "support") { Box(modifier = entrance(1, Modifier)) { SectionHeader(onClick) } }
}

/**
 * Fills a channel card with a round icon badge, the name with an optional second line, and a
 * trailing arrow.
 */
@Composable
fun channelRowContent(colors: RankColors, channel: CommunityChannel, isLocked: Boolean) {
    Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(40.dp).clip(CircleShape).background(colors.accent.copy(alpha = 0.16f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(if (isLocked) Icons.Filled.Lock else Icons.Filled.Forum, contentDescription = null, tint = colors.accent)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the text column all the width the badge and arrow leave, which keeps the
        // arrow at the end however long the name is.
        Column(Modifier.weight(1f)) {
            Text(channel.name, color = colors.textPrimary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
            // A blocked reason wins over the description. With blockedReason "Members only", the
            // second line reads "Members only" whatever the description is. With the chosen value
            // null or blank, no second line is drawn.
            val line = channel.blockedReason ?: channel.description
            if (!line.isNullOrBlank()) {
                Text(line, color = colors.textSecondary, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.textMuted)
    }
}

/**
 * Only the icon is animated: pulse scales it and glow sets its alpha, and both are passed in from
 * HeroBanner.
 */
@Composable
fun HeroBannerContent(colors: RankColors, visible: Boolean, pulse: Float, glow: Float) {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            Icons.Filled.Forum,
            contentDescription = null,
            modifier = Modifier.size(44.dp).scale(pulse).alpha(glow),
            tint = colors.accent,
        )
        Spacer(Modifier.size(10.dp))
        Text("Community", color = colors.textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Text(
            if (visible) "Talk with members and the team." else "The community is closed for now.",
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * TopAppBar is marked experimental in Material 3, which is why the opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelScreenTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("Community") },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
    )
}

/**
 * Centers whatever the state calls for inside the scaffold padding; any state other than Loaded or
 * Error shows the spinner.
 */
@Composable
fun ChannelScreenContent(
    paddingValues: PaddingValues,
    viewModel: CommunityViewModel,
    onChannelClick: (String) -> Unit,
    onSupportClick: () -> Unit,
    state: CommunityState,
) {
    val colors = RankColors.current
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
        when (state) {
            is CommunityState.Loaded -> ChannelButton(state, onChannelClick, onSupportClick)
            is CommunityState.Error -> Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(state.message, color = colors.textSecondary, textAlign = TextAlign.Center)
                Spacer(Modifier.size(12.dp))
                // Retry calls the same load() that the resume effect uses.
                Button(onClick = viewModel::load) { Text("Try again") }
            }
            else -> CircularProgressIndicator(color = colors.accent)
        }
    }
}

/**
 * clickable comes before padding, so the 14 dp padding is part of the tap area and the whole card
 * width responds.
 */
@Composable
fun SectionHeaderContent(colors: RankColors, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Rounded.SupportAgent, contentDescription = null, tint = colors.accent)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text("Need help?", color = colors.textPrimary, fontWeight = FontWeight.SemiBold)
            Text("Chat with our support team", color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.textMuted)
    }
}
