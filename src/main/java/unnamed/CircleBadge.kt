/*
 * Draws a round badge around composable content and offers it under several entry points that take
 * loosely typed arguments. circleBadge turns the colour into a Color through asColor and the
 * content into a composable through asContent, picks the modifier, and calls CircleBadge inside
 * composer.call. Every member of CircleBadges and the top-level IconCircle and GlowBadge pass
 * their arguments unchanged to circleBadge, and the three typealiases are more names for
 * CircleBadges. No state is held between calls.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A circle of [size] dp holding [content] centred: [color] at 15 % behind content in [color], or
 * with [filled] a solid [color] behind white content.
 */
@Composable
fun CircleBadge(color: Color, modifier: Modifier, size: Float, filled: Boolean, content: @Composable () -> Unit) {
    // Size comes before background, so the circle fills exactly size dp: with size 40f and filled
    // false, a 40 dp circle of color at alpha 0.15 sits behind content tinted in color.
    Box(
        modifier.size(size.dp).background(if (filled) color else color.copy(alpha = 0.15f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The content reads LocalContentColor, so an Icon inside that sets no tint takes white on
        // the solid circle and color on the faint one.
        CompositionLocalProvider(LocalContentColor provides if (filled) Color.White else color, content = content)
    }
}

/** CircleBadge in the compiled form its callers use; mask bit 1 keeps the plain modifier. */
fun circleBadge(color: Any?, modifier: Modifier?, size: Float, filled: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
    composer.call { CircleBadge(asColor(color), if (mask and 2 != 0 || modifier == null) Modifier else modifier, size, filled, content.asContent()) }

/** CircleBadge under the holders the compiled files name it by. */
object CircleBadges {
    /**
     * These five members all call the top-level circleBadge with the same arguments, so they
     * behave alike.
     */
    fun circleBadge(color: Any?, modifier: Modifier?, size: Float, filled: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
        unnamed.circleBadge(color, modifier, size, filled, content, composer, changed, mask)
    fun render(color: Any?, modifier: Modifier?, size: Float, filled: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
        unnamed.circleBadge(color, modifier, size, filled, content, composer, changed, mask)
    fun badge(color: Any?, modifier: Modifier?, size: Float, filled: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
        unnamed.circleBadge(color, modifier, size, filled, content, composer, changed, mask)
    fun circle(color: Any?, modifier: Modifier?, size: Float, filled: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
        unnamed.circleBadge(color, modifier, size, filled, content, composer, changed, mask)
    fun c(color: Any?, modifier: Modifier?, size: Float, filled: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
        unnamed.circleBadge(color, modifier, size, filled, content, composer, changed, mask)
}
typealias IconBox = CircleBadges
typealias IconBadges = CircleBadges
typealias BadgeViews = CircleBadges

/**
 * These do the same as CircleBadges; a null modifier, or a mask with value 2 set, gives the plain
 * Modifier.
 */
fun IconCircle(color: Any?, modifier: Modifier?, size: Float, filled: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
    circleBadge(color, modifier, size, filled, content, composer, changed, mask)
fun GlowBadge(color: Any?, modifier: Modifier?, size: Float, filled: Boolean, content: Any, composer: Composer, changed: Int, mask: Int) =
    circleBadge(color, modifier, size, filled, content, composer, changed, mask)
