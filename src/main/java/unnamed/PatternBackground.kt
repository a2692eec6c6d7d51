package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The hexagon texture behind cards: HexGridDrawer's grid in [color] at [alpha], filling [modifier]. */
@Composable
fun PatternBackground(color: Color, alpha: Float, modifier: Modifier = Modifier, spacing: Dp = 22.dp, strokeWidth: Dp = 1.dp) {
    Canvas(modifier.fillMaxSize(), HexGridDrawer(color.value.toLong(), alpha, spacing.value, strokeWidth.value))
}

/** PatternBackground in the compiled form its callers use: (color, modifier, spacing, strokeWidth, alpha). */
fun patternBackground(color: Any?, modifier: Modifier?, spacing: Float, strokeWidth: Float, alpha: Float, composer: Composer, mask: Int) =
    composer.call {
        PatternBackground(
            asColor(color), alpha, modifier ?: Modifier,
            if (mask and 4 != 0) 22.dp else spacing.dp, if (mask and 8 != 0) 1.dp else strokeWidth.dp,
        )
    }
