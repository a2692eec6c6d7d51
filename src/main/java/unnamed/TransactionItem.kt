/*
 * Draws one ledger row: a circled arrow, the transaction's label and date, and its signed amount.
 * isCredit decides everything that differs between credits and debits: the success or error
 * colour, the down or up arrow, and the plus or minus sign. A second overload with a Composer
 * argument calls the same row under another JVM name.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.beenoor.data.network.models.Transaction

/**
 * One row of the recent transactions: a credit or debit arrow, the type label with the date, and
 * the signed amount in [currencySymbol], green for credits.
 */
@Composable
fun TransactionItem(transaction: Transaction, currencySymbol: String) {
    val colors = LocalColors.current
    // One tint colours the circle background, the arrow and the amount alike.
    val tint = if (transaction.isCredit) colors.success else colors.error
    Row(
        Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint at 12 % alpha makes the circle a pale wash of the arrow's colour.
        Box(Modifier.size(36.dp).background(tint.copy(alpha = 0.12f), CircleShape), contentAlignment = Alignment.Center) {
            Icon(
                if (transaction.isCredit) Icons.Rounded.ArrowDownward else Icons.Rounded.ArrowUpward,
                contentDescription = null, modifier = Modifier.size(18.dp), tint = tint,
            )
        }
        // weight(1f) gives the text column the leftover width, so the amount keeps its natural
        // width at the end of the row.
        Column(Modifier.weight(1f)) {
            // A blank typeLabel falls back to the description, and a null description to an empty
            // string. The label is kept to one line and ellipsised.
            Text(
                transaction.typeLabel.ifBlank { transaction.description.orEmpty() }, color = colors.textPrimary,
                fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
            // When createdAt is null, no date line is drawn at all.
            transaction.createdAt?.let { Text(it, color = colors.textMuted, style = MaterialTheme.typography.labelSmall) }
        }
        // For example, a credit of 12.50 with symbol $ reads "+ $ 12.50". toPlainString writes the
        // amount without an exponent.
        Text(
            (if (transaction.isCredit) "+" else "-") + " $currencySymbol " + transaction.amount.toPlainString(),
            color = tint, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** TransactionItem in the compiled form its callers use. */
@JvmName("transactionItemCall")
fun TransactionItem(transaction: Transaction, currencySymbol: String, composer: Composer, changed: Int) =
    composer.call { TransactionItem(transaction, currencySymbol) }
