package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The mark inside a badge or circle, in [colors]' ink: case 3 the check of a submitted proof, 6 the deposit card's. */
class IconContent(private val colors: RankColors, private val case: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        Icon(if (case == 3) Icons.Rounded.Check else Icons.Rounded.Payments, contentDescription = null, tint = colors.onAccent, modifier = Modifier.size(16.dp))
    }
}
