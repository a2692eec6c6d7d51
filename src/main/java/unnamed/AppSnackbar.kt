/*
 * Renders snackbars whose type rides inside the message text. The show helpers put a typePrefix
 * character in front of the message, and AppSnackbar strips that character to pick a colour and
 * icon. AppSnackbarHost plugs AppSnackbar into a Material SnackbarHost, so the type only shows
 * when messages go through showError or showSuccess, or carry the prefix by hand; unprefixed text
 * falls back to INFO. Each snackbar slides in once, dismisses on tap and shows a bar that shrinks
 * over its duration.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PriorityHigh
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Displays a snackbar whose message may start with a type prefix (see [typePrefix]).
 */
@Composable
fun AppSnackbar(data: SnackbarData) {
    val colors = LocalAppColors.current
    // The prefix cases below must stay in step with typePrefix. For example, showError("Failed")
    // arrives with the ERROR prefix, so type becomes ERROR and text becomes "Failed"; a message
    // with no known prefix is shown whole as INFO.
    val message = data.visuals.message
    // The first character may carry the snackbar type; it is not shown.
    val (type, text) = when (message.firstOrNull()) {
        '\ue000' -> SnackbarType.SUCCESS to message.substring(1)
        '\ue001' -> SnackbarType.ERROR to message.substring(1)
        '\ue002' -> SnackbarType.INFO to message.substring(1)
        else -> SnackbarType.INFO to message
    }
    val color = when (type) {
        SnackbarType.SUCCESS -> colors.success
        SnackbarType.ERROR -> colors.error
        SnackbarType.INFO -> colors.info
    }
    val icon = when (type) {
        SnackbarType.SUCCESS -> pa0.a()
        SnackbarType.ERROR -> Icons.Rounded.PriorityHigh
        SnackbarType.INFO -> ig2.a()
    }
    val interactionSource = remember { MutableInteractionSource() }
    // visible starts false and is set true after the first composition, so AnimatedVisibility sees
    // a false-to-true change and plays the enter animation; starting at true would show the
    // snackbar without it.
    var visible by remember { mutableStateOf(false) }
    // Animate in once for each shown snackbar
    LaunchedEffect(data) {
        visible = true
    }
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f),
            initialOffsetY = { it }
        ) + fadeIn(animationSpec = tween(180)),
        exit = fadeOut(animationSpec = tween(140)) + slideOutVertically(targetOffsetY = { it })
    ) {
        // Tapping anywhere dismisses the snackbar, which ends the pending showSnackbar call with
        // Dismissed; indication = null turns off the ripple.
        Column(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { data.dismiss() }
            )
        ) {
            Row {
                Icon(imageVector = icon, contentDescription = null, tint = color)
                Text(text = text)
            }
            // This draws nothing for Indefinite snackbars, because TimeoutBar returns early for
            // them.
            TimeoutBar(data, color, Modifier)
        }
    }
}

@Composable
fun AppSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    // SnackbarHost shows one SnackbarData at a time from hostState and removes it when its time
    // runs out.
    SnackbarHost(hostState, modifier) { data ->
        AppSnackbar(data)
    }
}

/**
 * A thin bar that shrinks over the snackbar's display time.
 */
@Composable
fun TimeoutBar(data: SnackbarData, color: Color, modifier: Modifier) {
    val durationMillis = when (data.visuals.duration) {
        SnackbarDuration.Short -> 4000
        SnackbarDuration.Long -> 10000
        // An indefinite snackbar has no timeout to show
        SnackbarDuration.Indefinite -> return
    }
    // Keyed on data, so each new snackbar gets a fresh flag; setting it after composition moves
    // the target from 1 to 0, and progress animates down over durationMillis.
    var started by remember(data) { mutableStateOf(false) }
    LaunchedEffect(data) {
        started = true
    }
    val progress by animateFloatAsState(
        targetValue = if (started) 0f else 1f,
        animationSpec = tween(durationMillis),
        label = "snackbarTimeout"
    )
    // progress is a width fraction, so the bar shrinks from full width toward the start edge.
    Box(
        modifier
            .fillMaxWidth(progress)
            .height(2.dp)
            .background(color.copy(alpha = 0.35f))
    )
}

/**
 * The character put in front of a snackbar message to mark its type.
 */
fun typePrefix(type: SnackbarType): Char = when (type) {
    // AppSnackbar strips exactly one leading character and matches these three, so each prefix
    // must be a single char that appears in its when.
    SnackbarType.SUCCESS -> '\ue000'
    SnackbarType.ERROR -> '\ue001'
    SnackbarType.INFO -> '\ue002'
}

/**
 * Shows [error] if present, else [success] if present.
 */
suspend fun SnackbarHostState.showMessage(error: String?, success: String?) {
    // Error wins when both are set, and nothing is shown when both are null; showMessage(null,
    // "Saved") shows a SUCCESS snackbar reading "Saved".
    if (error != null) {
        showError(error)
    } else if (success != null) {
        showSuccess(success)
    }
}

/**
 * Suspends until the snackbar is dismissed or times out, then returns how it ended.
 */
suspend fun SnackbarHostState.showError(message: String): SnackbarResult =
    showSnackbar("${typePrefix(SnackbarType.ERROR)}$message")

suspend fun SnackbarHostState.showSuccess(message: String): SnackbarResult =
    showSnackbar("${typePrefix(SnackbarType.SUCCESS)}$message")
