package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Hive
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The colony mark: a hive icon in [color] on a circle of the same colour at 12 %, [size] dp wide. */
@Composable
fun TintedIcon(color: Color, modifier: Modifier, size: Float) {
    Box(modifier.size(size.dp).background(color.copy(alpha = 0.12f), CircleShape), contentAlignment = Alignment.Center) {
        Icon(Icons.Rounded.Hive, contentDescription = null, modifier = Modifier.size((size / 2).dp), tint = color)
    }
}

/** TintedIcon in the compiled form its callers use. */
fun tintedIcon(color: Any?, modifier: Modifier?, size: Float, composer: Composer, changed: Int) =
    composer.call { TintedIcon(asColor(color), modifier ?: Modifier, size) }
