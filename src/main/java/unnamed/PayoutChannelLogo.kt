/*
 * Draws a circular badge of the given size and background colour. It holds either the channel's
 * logo image, which Coil's AsyncImage loads from the logo string, or, when logo is null, a wallet
 * or bank icon in the tint colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalance
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/** A payout channel's logo in a round badge; without a logo, a wallet or bank icon in [tint]. */
@Composable
fun PayoutChannelLogo(logo: String?, isWallet: Boolean, size: Dp, tint: Color, background: Color, modifier: Modifier?) {
    // A null modifier falls back to Modifier. The size is applied first, and clip comes before
    // background, so the background is cut to the circle.
    Box(
        modifier = (modifier ?: Modifier).size(size).clip(CircleShape).background(background),
        contentAlignment = Alignment.Center,
    ) {
        // Only null falls back to the icon; an empty or unreachable logo string still takes the
        // image branch.
        if (logo != null) {
            AsyncImage(model = logo, contentDescription = null, modifier = Modifier.fillMaxSize())
        } else {
            // Padding of size / 6 on each side leaves the icon about two thirds of the badge; for
            // example, 32 dp gives about 5.3 dp of padding.
            Icon(
                if (isWallet) Icons.Outlined.AccountBalanceWallet else Icons.Outlined.AccountBalance,
                contentDescription = null,
                tint = tint,
                modifier = Modifier.padding(size / 6),
            )
        }
    }
}
