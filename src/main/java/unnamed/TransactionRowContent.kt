/*
 * Renders one transaction row. It folds change bits into dirty, then either emits TransactionItem
 * for transactions[index] with the dashboard wallets' currency symbol, or calls composer.C().
 */
package unnamed

import androidx.compose.runtime.Composer
import com.app.beenoor.data.network.models.DashboardData
import com.app.beenoor.data.network.models.Transaction

class TransactionRowContent(val transactions: List<Transaction>, val dashboard: DashboardData) : Callback4 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ) {
        // p2 must be an Int within the bounds of transactions, or the cast or the lookup throws.
        val index = p2 as Int
        val composer = p3 as Composer
        val changed = p4 as Int
        var dirty = changed
        // When bits 1–2 of changed are clear, composer.J(p1) picks 4 or 2. Bits 4–5 likewise get
        // 32 or 16 from composer.d(index).
        if ((changed and 6) == 0) {
            dirty = (if (composer.J(p1)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // dirty and 0x93 equals 146 only when bit 0 is clear and bits 1, 4 and 7 are set.
        if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
            val transaction = transactions[index]
            composer.K(1532639565)
            TransactionItem(
                transaction,
                dashboard.wallets.currencySymbol,
                composer,
                0
            )
            composer.E()
        } else {
            composer.C()
        }
    }
}
