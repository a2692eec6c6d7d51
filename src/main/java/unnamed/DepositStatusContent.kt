/*
 * Renders the body of a deposit card inside a caller's Box. When no image is given it lays a faint
 * white pattern behind the content, then stacks a status label, the amount with its currency, the
 * reference code and a status area. The status area is chosen by a fixed order of checks:
 * isCredited first, then a non-null checkoutUrl, then a plain processing notice. The card holds no
 * state, so the caller must rebuild it with new flags to change what shows.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.DepositItem

class DepositStatusContent(
    val colors: RankColors,
    val fallbackButton: () -> Unit,
    val onPayClick: () -> Unit,
    val onOpenUrl: (String) -> Unit,
    val context: Context,
    val image: DashboardImage?,
    val deposit: DepositItem,
    val currency: String,
    val checkoutUrl: String?,
    val isCredited: Boolean,
    val isAwaitingPayment: Boolean
) {
    /**
     * Takes the BoxScope as a parameter because matchParentSize is only available inside a
     * BoxScope, so this must be called from within a Box's content lambda; the background layer
     * and the Column are both children of that Box.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        val image = image
        if (image == null) {
            // matchParentSize sizes this layer to the Box after its other children are measured,
            // so the pattern fills the card without making it any larger than the Column.
            Box(
                modifier = with(boxScope) { Modifier.matchParentSize() }
            ) {
                PatternBackground(Color.White, alpha = 0.06f, spacing = 24.dp)
            }
        }

        Column(modifier = Modifier.padding(18.dp)) {
            Text(
                text = if (isCredited) "PAYMENT RECEIVED" else "AMOUNT TO PAY",
                color = colors.primary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.8.sp
            )
            Spacer(Modifier.height(6.dp))
            // Currency code, one space, then the amount's plain string; for example, currency USD
            // and an amount printing as 25.50 give USD 25.50.
            Text(
                text = "$currency ${
                    deposit.amount.toPlainString()
                }",
                color = Color.White,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.headlineMedium
            )

            Spacer(Modifier.height(3.dp))
            Text(
                text = "Ref ${deposit.referenceCode}",
                color = Color.White.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.height(18.dp))
            // Three exclusive branches. When isCredited is true, only a confirmation is shown,
            // even if checkoutUrl is set. Otherwise a non-null checkoutUrl shows the payment
            // actions. With no URL, only a processing message appears and the user gets no button.
            if (isCredited) {
                Text(
                    text = "Your wallet has been credited. Nothing further is needed.",
                    color = Color.White.copy(alpha = 0.85f),
                    lineHeight = 18.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            } else if (checkoutUrl != null) {
                // Hands the checkoutUrl to onOpenUrl; inside this branch the URL is known to be
                // non-null.
                Button(
                    onClick = {
                        onOpenUrl(
                            checkoutUrl
                        )
                    },
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colors.primary,
                        contentColor = colors.onPrimary
                    )
                ) {
                    Text("Pay now")
                }
                Spacer(Modifier.height(10.dp))
                // isAwaitingPayment swaps the manual status check for a spinner, so onPayClick
                // cannot be triggered while the caller reports a payment in progress; the flag is
                // ignored in the other two branches.
                if (isAwaitingPayment) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(15.dp),
                            color = colors.primary,
                            strokeWidth = 2.dp
                        )
                        Spacer(Modifier.width(9.dp))
                        Text(
                            text = "Waiting for your payment…",
                            color = Color.White.copy(alpha = 0.75f),
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                } else {
                    OutlinedButton(
                        onClick = onPayClick,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Check payment status", color = colors.primary)
                    }
                }
                Spacer(Modifier.height(6.dp))
                Text(
                    text = "Your wallet is credited automatically once the payment clears. This usually takes under a minute.",
                    color = Color.White.copy(alpha = 0.55f),
                    lineHeight = 15.sp,
                    style = MaterialTheme.typography.labelSmall
                )
            } else {
                Text(
                    text = "This payment is being processed. You will be credited automatically once it clears.",
                    color = Color.White.copy(alpha = 0.85f),
                    lineHeight = 18.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
