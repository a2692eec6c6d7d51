/*
 * Builds the scratch-card screen from ScratchViewModel.uiState, showing a spinner until the state
 * is Content. It then shows a lazy list: an info card, the cards or a no-cards banner, task
 * progress and a used-card count. Each ScratchableCard keeps its scratched points per card uuid,
 * estimates from them how much is uncovered, and fades its foil once that reaches 45%. Scratching
 * reports the card's uuid to viewModel.startScratch, while unlocking goes through AdLoader2 and
 * then viewModel.unlockCard. Errors or success messages appear in a snackbar, and a non-null
 * justWon opens the prize dialog.
 */
package unnamed

import android.app.Activity
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.ScratchCard
import com.app.beenoor.data.network.models.ScratchIndex
import com.app.beenoor.data.network.models.ScratchPrize
import com.app.beenoor.data.network.models.ScratchTask
import com.app.beenoor.data.network.models.ScratchUsedCard
import kotlin.math.PI

// ── Sub-composables ──────────────────────────────────────────────────────────

@Composable
fun NoCardsBanner(index: ScratchIndex) {
    val colors = LocalColors.current
    // Scale swings between 1 and 1.03 over 1.8 s each way, since the repeat reverses, so one full
    // pulse lasts 3.6 s.
    val noCardsPulse by rememberInfiniteTransition(label = "noCards").animateFloat(
        initialValue  = 1f,
        targetValue   = 1.03f,
        animationSpec = infiniteRepeatable(
            animation = tween(1_800),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "noCardsPulse",
    )
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape    = RoundedCornerShape(18.dp),
        color    = colors.cardBackground,
        border   = BorderStroke(1.dp, colors.cardBorder),
    ) {
        // The scale is applied outside the padding, so the whole padded row grows inside the
        // fixed-width surface.
        Row(
            Modifier.scale(noCardsPulse).padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text("🎟️", fontSize = 18.sp)
            Text(
                text       = "Play a game to unlock cards.",
                fontSize   = 11.sp,
                color      = colors.textPrimary,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Lays the list out in a fixed order: the info card, then either the banner or a title plus one
 * item per card, then the tasks and history cards, which show even when there are no cards.
 */
@Composable
fun ScratchDialogContent(
    dlgState       : ScratchState.Content,
    unlockSuccess  : Boolean,
    adsOn          : Boolean,
    onUnlockWithAd : (String) -> Unit,
    onDismiss      : (String) -> Unit,
) {
    val index = dlgState.index

    LazyColumn(
        modifier            = Modifier.fillMaxSize(),
        contentPadding      = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item { ScratchInfoCard() }
        val cards = index.cards
        if (cards.isEmpty()) {
            item { NoCardsBanner(index) }
        } else {
            item { SectionTitle("Your cards") }
            // One ScratchCardItemContent serves every row; rows pass only their position and read
            // the card from the same list as the count, so index and size stay in step.
            val itemContent = ScratchCardItemContent(
                cards, index, dlgState, unlockSuccess, adsOn, onUnlockWithAd, onDismiss,
            )
            // contentType goes through ListIndexCallback, which reads cards[i] and returns null,
            // so all card rows share one content type.
            items(count = cards.size, contentType = ListIndexCallback(cards)) { position ->
                itemContent(position)
            }
        }
        // completedTasks counts cards still held plus cards already used; 2 held and 3 used gives
        // 5.
        item { ScratchTasksCard(index.tasks, index.completedTasks) }
        item { ScratchHistoryCard(index.usedCards) }
    }
}

/**
 * Draws the foil: a solid accent fill with a moving white sheen, a circle of the given radius
 * cleared at each point, and everything faded by alpha.
 */
@Composable
fun FoilSheenOverlay(
    points  : List<Offset>,
    radius  : Float,
    alpha   : Float,
    modifier: Modifier,
    onSize  : (Size) -> Unit,
) {
    val colors = LocalColors.current
    // The sheen starts at x = -400 px and ends at 900 px, restarting every 2.2 s; its gradient
    // runs from x to x + 240 over the full height, so the band slants.
    val shimmerOffset by rememberInfiniteTransition(label = "foil").animateFloat(
        initialValue  = -400f,
        targetValue   = 900f,
        animationSpec = infiniteRepeatable(
            animation  = tween(2200),
            repeatMode = RepeatMode.Restart,
        ),
        label = "foilSheen",
    )
    Canvas(
        modifier = modifier.graphicsLayer {
            this.alpha = alpha
            // Offscreen compositing gives the canvas its own buffer, so BlendMode.Clear removes
            // only foil pixels and the content underneath shows through; the alpha then applies to
            // the finished layer.
            compositingStrategy = CompositingStrategy.Offscreen
        },
    ) {
        // The size is reported on every draw pass, before any painting, so later size changes also
        // reach the caller.
        onSize(size)
        drawRect(color = colors.accent)
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.35f), Color.Transparent),
                start  = Offset(shimmerOffset, 0f),
                end    = Offset(shimmerOffset + 240f, size.height),
            ),
        )
        // Scratched points punch holes through the foil.
        points.forEach { point ->
            drawCircle(color = Color.Transparent, radius = radius, center = point, blendMode = BlendMode.Clear)
        }
    }
}

/**
 * Shows a modal prize dialog that pulses once revealed; tapping CONTINUE and dismissing the dialog
 * both call onDismiss.
 */
@Composable
fun ScratchPrizeDialog(prize: ScratchPrize, onDismiss: () -> Unit) {
    val colors = LocalColors.current

    // Same 1 to 1.03 pulse as the no-cards banner, at 1.8 s per direction.
    val winPulse by rememberInfiniteTransition(label = "scratchWin").animateFloat(
        initialValue  = 1f,
        targetValue   = 1.03f,
        animationSpec = infiniteRepeatable(
            animation  = tween(1_800),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "scratchWinScale",
    )

    Dialog(onDismissRequest = onDismiss) {
        // Created inside the dialog content, so it starts false each time the dialog opens; until
        // the effect sets it, the surface sits at 0.9 scale, then switches straight to the pulsing
        // scale.
        val shown = remember { mutableStateOf(false) }
        // Keyed on Unit, so the effect runs once when the dialog enters composition and not on
        // recomposition.
        LaunchedEffect(Unit) { PrizeDialogRevealEffect(shown).run(this) }
        Surface(
            modifier = Modifier.scale(if (shown.value) winPulse else 0.9f),
            shape    = RoundedCornerShape(18.dp),
            color    = colors.cardBackground,
            border   = BorderStroke(1.dp, colors.cardBorder),
        ) {
            Column(
                Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                SectionTitle("You won!")
                TextButton(onClick = onDismiss) { Text("CONTINUE", color = colors.accent) }
            }
        }
    }
}

/**
 * Screen entry point; the view model comes from Hilt unless a caller passes one in.
 */
@Composable
fun ScratchScreen(onBack: () -> Unit, viewModel: ScratchViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val colors = LocalColors.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Null whenever the state is anything but Content, which also makes the ad unit id null for
    // the ad helpers below.
    val content = state as? ScratchState.Content
    val rewardedAd = rememberRewardedAd(content?.index?.adUnitId)
    // Unlocking a card shows the rewarded ad first; the card opens once the ad was watched.
    val activity = LocalContext.current as? Activity
    // Rebuilt only when the activity or the ad unit id changes; activity is null when the context
    // is not an Activity.
    val adLoader = remember(activity, content?.index?.adUnitId) { AdLoader2(activity, content?.index?.adUnitId) }

    // Keyed on both texts, so the effect restarts when either changes; an error takes precedence
    // over a success message, and with neither it returns without showing anything. Repeating the
    // same text with no change in between keeps the keys equal, so it is not shown again.
    LaunchedEffect(content?.error, content?.successMessage) {
        val text = content?.error ?: content?.successMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(text)
    }

    // The dialog stays composed for as long as justWon is non-null; its dismiss goes to
    // viewModel.dismissPrize.
    content?.justWon?.let { prize ->
        ScratchPrizeDialog(prize, viewModel::dismissPrize)
    }

    Scaffold(
        topBar = {
            Row(
                Modifier.fillMaxWidth().padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                SectionTitle("Scratch cards")
            }
        },
        snackbarHost   = { SnackbarHost(snackbarHostState) },
        containerColor = colors.background,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Copied into a local because a delegated property cannot be smart cast.
            val current = state
            if (current is ScratchState.Content) {
                ScratchDialogContent(
                    dlgState       = current,
                    unlockSuccess  = current.index.adUnitId != null,
                    adsOn          = rewardedAd != null,
                    onUnlockWithAd = { uuid -> adLoader.loadAd({ viewModel.unlockCard(uuid) }, {}) },
                    onDismiss      = viewModel::startScratch,
                )
            } else {
                // Any state other than Content shows a centered spinner.
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

@Composable
fun SectionTitle(text: String) {
    val colors = LocalColors.current
    Text(
        text       = text,
        color      = colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style      = MaterialTheme.typography.titleLarge,
    )
}

/**
 * Static header card that reads no state.
 */
@Composable
fun ScratchInfoCard() {
    val colors = LocalColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape    = RoundedCornerShape(18.dp),
        color    = colors.cardBackground,
        border   = BorderStroke(1.dp, colors.cardBorder),
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Scratch a card to reveal your prize.", fontSize = 12.sp, color = colors.textPrimary)
        }
    }
}

/**
 * Renders one card with its foil and tracks the scratch; the points, the measured size and the
 * scratched flag are owned here.
 */
@Composable
fun ScratchableCard(
    card          : ScratchCard,
    index         : ScratchIndex,
    resetScratch  : Boolean,
    tapOnly       : Boolean,
    adsOn         : Boolean,
    onUnlock      : () -> Unit,
    onScratch     : () -> Unit,
) {
    val colors = LocalColors.current
    val density = LocalDensity.current
    // Keyed on card.uuid, so a different card in this slot starts with fresh points, size and
    // flag, while the same card keeps them across recompositions.
    val points = remember(card.uuid) { mutableStateListOf<Offset>() }
    val cardSize = remember(card.uuid) { mutableStateOf(Size.Zero) }
    val scratched = remember(card.uuid) { mutableStateOf(false) }
    // Hole radius in pixels; at density 2.0, 26 dp becomes 52 px.
    val radius = with(density) { 26.dp.toPx() }

    // Restarts whenever resetScratch changes; the reset effect clears only when the new value is
    // true and the card had been scratched.
    LaunchedEffect(resetScratch) {
        ScratchableCardResetEffect(resetScratch, points, scratched).run(this)
    }

    // Approximate share of the card uncovered by the scratched points.
    val progress = if (cardSize.value.width <= 0f) {
        0f
    } else {
        val area = cardSize.value.height * cardSize.value.width
        (points.size * (PI.toFloat() * radius * radius * 0.35f) / area).coerceIn(0f, 1f)
    }
    // Clearing the points drops progress back to 0, which turns revealed off and fades the foil
    // back in.
    val revealed = progress >= 0.45f

    // Passed on as State, so the value is read where ScratchCardRewardContent uses it; it goes
    // from 1 to 0 over 420 ms on reveal.
    val foilAlpha = animateFloatAsState(
        targetValue   = if (!revealed) 1f else 0f,
        animationSpec = tween(420),
        label         = "scratchFoil",
    )
    // On reveal the card springs to 1.02 scale; a damping ratio of 0.5 lets it overshoot slightly
    // before it settles.
    val pop by animateFloatAsState(
        targetValue   = if (revealed) 1.02f else 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f),
        label         = "scratchPop",
    )

    Surface(
        modifier = Modifier.fillMaxWidth().scale(pop),
        shape    = RoundedCornerShape(18.dp),
        color    = colors.scratchCardBackground,
        border   = BorderStroke(1.dp, colors.scratchCardBorder),
    ) {
        // The card's texts, its foil and the unlock button (ScratchCardRewardContent): the foil and
        // the button show while foilAlpha is above zero; the foil's size report goes to cardSize.
        ScratchCardRewardContent(
            points, radius, card, tapOnly, onUnlock, scratched, onScratch, cardSize, !adsOn, colors, index, foilAlpha,
        )(currentComposer, 0)
    }
}

// Each completed task earned a card, scratched or not.
private val ScratchIndex.completedTasks: Int get() = cards.size + usedCards.size

/**
 * Shows completed against total tasks with a bar. The fraction is capped at 1, so 5 completed of 4
 * tasks fills the bar, and an empty task list gives 0 instead of dividing by zero.
 */
@Composable
fun ScratchTasksCard(tasks: List<ScratchTask>, completed: Int) {
    val colors = LocalColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape    = RoundedCornerShape(18.dp),
        color    = colors.cardBackground,
        border   = BorderStroke(1.dp, colors.cardBorder),
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("$completed / ${tasks.size}", fontSize = 12.sp, color = colors.textPrimary)
            LinearProgressIndicator(
                progress = { if (tasks.isEmpty()) 0f else (completed.toFloat() / tasks.size).coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
                color    = colors.accent,
            )
            ScratchTasksContent(1, colors, tasks)()
        }
    }
}

/**
 * Shows only how many cards were used, not the cards themselves.
 */
@Composable
fun ScratchHistoryCard(list: List<ScratchUsedCard>) {
    val colors = LocalColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape    = RoundedCornerShape(18.dp),
        color    = colors.cardBackground,
        border   = BorderStroke(1.dp, colors.cardBorder),
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Used cards: ${list.size}", fontSize = 12.sp, color = colors.textPrimary)
        }
    }
}

// ── Primitives ───────────────────────────────────────────────────────────────

@Composable
fun ScratchActionButton(
    loading  : Boolean,
    onClick  : () -> Unit,
    modifier : Modifier,
) {
    val colors = LocalColors.current
    // Disabled while loading, so taps are ignored and a small spinner takes the place of the play
    // icon.
    Surface(
        onClick         = onClick,
        modifier        = modifier,
        enabled         = !loading,
        shape           = CircleShape,
        color           = colors.accent,
        shadowElevation = 6.dp,
    ) {
        Box(Modifier.padding(horizontal = 18.dp, vertical = 10.dp), contentAlignment = Alignment.Center) {
            if (loading) {
                CircularProgressIndicator(
                    Modifier.size(16.dp), strokeWidth = 2.dp,
                    color = colors.textPrimary,
                )
            } else {
                Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = colors.textPrimary)
            }
        }
    }
}
