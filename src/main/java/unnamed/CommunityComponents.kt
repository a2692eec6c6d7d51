package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.app.beenoor.data.network.models.CommunityChannel

@Composable
fun ChannelButton(item: UiState.Content, onSlugClick: (String) -> Unit, onClick: () -> Unit) {
    // Header content comes first, then one row per channel, all with 10 dp between items.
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
        ChannelButtonContent(item, onClick)
        // Rows are keyed by slug, so row state follows its channel when the list changes order.
        // Slugs must be unique, because LazyColumn throws on a duplicate key.
        itemsIndexed(
            items = item.channels,
            key = { _, channel -> channel.slug }
        ) { index, channel ->
            // Channel rows use entrance indices starting at 2.
            Box(modifier = entranceModifier(index + 2, Modifier)) {
                ChannelRow(
                    channel = channel,
                    onClick = { onSlugClick(channel.slug) }
                )
            }
        }
    }
}

@Composable
fun ChannelRow(channel: CommunityChannel, onClick: () -> Unit) {
    val colors = RankColors.current
    // Read-only channels show as locked, with a 10% accent fill and a border at 70% alpha instead
    // of 35%.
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

@Composable
fun HeroBanner(visible: Boolean) {
    val colors = RankColors.current
    // Both values run on one transition with the same 1800 ms reversing tween, so they stay in
    // step. Pulse goes 1 to 1.03 while glow goes 0.35 to 1.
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

@Composable
fun ChannelScreen(
    topBar: () -> Unit,
    onChannelClick: (String) -> Unit,
    body: () -> Unit,
    viewModel: CommunityViewModel = viewModel()
) {
    val state by viewModel.stateFlow.collectAsState()
    val colors = RankColors.current

    // load() runs on every resume, including the first time the screen is shown, so data refreshes
    // after each return.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.load() }

    Scaffold(
        topBar = { ChannelScreenTopBar(topBar) },
        containerColor = colors.background,
    ) { paddingValues ->
        ChannelScreenContent(paddingValues, viewModel, onChannelClick, body, state)
    }
}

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
