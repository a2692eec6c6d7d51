/*
 * Composable body for a summary card that shows a BigDecimal amount in an image banner. Inside a
 * single box layout node, mode 0 selects the deposit title, subtitle and downward arrow icon, and
 * any other mode selects the received wording with an upward arrow. The node is created while
 * composition is inserting and reused otherwise; measure policy, composition locals, key hash and
 * modifier are set on it before the banner is emitted as its child.
 */
package unnamed

import com.app.beenoor.data.network.models.DashboardImage
import java.math.BigDecimal
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

/**
 * Summary card showing the total deposited amount (mode 0) or the total received amount.
 */
class SummaryCardContent(
    @JvmField val amount: BigDecimal,
    @JvmField val image: DashboardImage,
    @JvmField val mode: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the change bits allow skipping, the whole group is skipped and the previous output
        // is kept.
        if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
            val boxModifier = entranceModifier(0, composer, Modifier)
            val measurePolicy = boxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, boxModifier)
            val factory = androidx.compose.ui.node.c.a.b_3
            // Emitting a layout node needs an applier; without one the call fails instead of
            // composing.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These node updates must run between emitting the node and its child, so the banner
            // is laid out with this box's measure policy and modifier.
            updaterSet(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
            updaterSet(composer, androidx.compose.ui.node.c.a.e_2, localMap)
            updaterSet(composer, androidx.compose.ui.node.c.a.g, compositeKeyHash)
            updaterInit(composer, androidx.compose.ui.node.c.a.h)
            updaterSet(composer, androidx.compose.ui.node.c.a.d_3, materializedModifier)
            // toPlainString avoids exponent notation, e.g. an amount stored as 1E+3 is shown as
            // "1000".
            val amountStr = amount.toPlainString()
            // Only mode 0 shows the deposit banner; every other value, not just 1, shows the
            // received one.
            if (mode == 0) {
                val metricIcon = arrowDownwardIcon()
                ImageBanner(
                    title = "Total deposited",
                    value = amountStr,
                    subtitle = "Approved deposits only",
                    metricIcon = metricIcon,
                    image = image,
                    modifier = Modifier.padding(bottom = 12.dp),
                    composer = composer,
                    changed = 196998,
                )
            } else {
                val metricIcon = arrowUpwardIcon()
                ImageBanner(
                    title = "Total received",
                    value = amountStr,
                    subtitle = "After fees, paid withdrawals only",
                    metricIcon = metricIcon,
                    image = image,
                    modifier = Modifier.padding(bottom = 12.dp),
                    composer = composer,
                    changed = 196998,
                )
            }
            // Closes the box node opened above, so the banner stays its only child.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
