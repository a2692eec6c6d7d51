package unnamed

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.DepositItem

/**
 * Holds everything DepositStatusContent needs and passes it through unchanged; p1 is the
 * composer (compiled form) and p2 is ignored.
 */
internal class DashboardCardLambda(
    private val colors: RankColors,
    private val onClick: Function0Type<Unit>,
    private val onDismiss: Function0Type<Unit>,
    private val onAction: Function1Type<Any?, Unit>,
    private val context: Context,
    private val image: DashboardImage,
    private val deposit: DepositItem,
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val isActive: Boolean,
) : Function2Type<Any?, Any?, Any?> {
    // In compiled form p1 is the composer, through which the body is composed.
    override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as androidx.compose.runtime.Composer).call {
        // Both brushes are rebuilt on every call; the scrim fades surface alpha from 0.88 at the
        // top to 0.78 at the bottom.
        val mainGradient = Brush.linearGradient(listOf(colors.surface, colors.accent))
        val scrimGradient = Brush.verticalGradient(
            listOf(colors.surface.copy(alpha = 0.88f), colors.surface.copy(alpha = 0.78f))
        )
        DashboardImageContent(image, mainGradient, Modifier.fillMaxWidth(), scrimGradient) {
            DepositStatusContent(colors, onClick, onDismiss, onAction, context, image, deposit, title, subtitle, enabled, isActive)(this)
        }
    }
}
