/*
 * Runs a one-shot entrance animation. After the first composition a flag flips to true, which
 * animates progress from 0 to 1 over 160 ms after a per-index delay; the returned modifier fades
 * the element in while lifting it 6 dp into place.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Per-item fade + slide-up entrance that staggers a list by [index]
 * (22 ms per item, capped at 150 ms).
 */
  @Composable
  fun entrance(index: Int, modifier: Modifier): Modifier {
      val entered = remember { mutableStateOf(false) }
      LaunchedEffect(Unit) { entered.value = true }
      // Index 3 waits 66 ms; index 7 would wait 154 ms and is capped to 150.
      val delay = minOf(index * 22, 150)
      val progress by animateFloatAsState(
          targetValue = if (entered.value) 1f else 0f,
          animationSpec = tween(
              durationMillis = 160,
              delayMillis = delay,
              easing = MotionEasings.DecelerateEasing,
          ),
          label = "entrance",
      )
      // Offset in pixels: 6 dp at progress 0, falling to 0 at progress 1.
      val rise = with(LocalDensity.current) { 6.dp.toPx() } * (1f - progress)
      return modifier
          .alpha(progress)
          .graphicsLayer { translationY = rise }
  }

/** The same entrance in the modifier-chain form the screens use. */
@Composable
fun Modifier.staggeredEntrance(index: Int): Modifier = entrance(index, this)
