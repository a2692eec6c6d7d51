/*
 * Draws the weekly salary screen from the salary view model's state: a loader, an error with a
 * retry, or the loaded status as a scrolling list. The list stacks the progress card, the status
 * card, the tier rows and the paid salaries; the status, tier and payment blocks sit in bordered
 * PlainCards. Helpers turn rupee amounts into grouped or shortened text and draw a clamped
 * progress bar. DecimalFormat rounds half-even and takes its separators from the default locale,
 * so 12.345 reads "12.34".
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.SalaryStatus
import com.app.beenoor.data.network.models.SalaryTier
import java.math.BigDecimal
import java.text.DecimalFormat

/** The salary route: the account's salary status once it has loaded, else a loader or the error with a retry. */
@Composable
fun SalaryRoute(onBack: () -> Unit, onWithdraw: () -> Unit, viewModel: SalaryViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val colors = LocalColors.current
    // Binding state to current lets each branch smart-cast it, which the delegated property alone
    // does not allow.
    when (val current = state) {
        is SalaryState.Content -> SalaryScreen(current.data, onWithdraw, onBack)
        is SalaryState.Error -> Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(current.message, color = colors.textPrimary, style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = viewModel::load) { Text("Retry", color = colors.accent) }
        }
        SalaryState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/** The weekly salary: where the account stands, the tiers and the salaries paid. */
@Composable
fun SalaryScreen(status: SalaryStatus, onWithdraw: () -> Unit, onBack: () -> Unit) {
    val colors = LocalColors.current
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                SectionTitle("Weekly salary")
            }
        },
        containerColor = colors.background,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            item {
                // The card of the team's investment, its progress to the next tier and what that tier pays.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(22.dp),
                    color = colors.cardBackground,
                    content = SalarySectionContent(status, colors, status.nextTier, onWithdraw, status.currentTier) as @Composable () -> Unit,
                )
            }
            item { SalaryStatusCard(status) }
            item { SectionTitle("Tiers") }
            // A null tier list leaves the Tiers heading with no rows under it.
            items(status.tiers.orEmpty()) { SalaryTierRow(it) }
            item { SectionTitle("Payments") }
            val history = status.history.orEmpty()
            // With no payments this text stands in for the rows; once there is any payment, only
            // the rows show.
            if (history.isEmpty()) {
                item { Text("No salary paid yet.", color = colors.textSecondary, style = MaterialTheme.typography.bodySmall) }
            }
            // Payments are keyed by id, so ids must be unique in the list, as LazyColumn rejects
            // duplicate keys. The keys also let rows keep their place when the list changes.
            items(history, key = { it.id }) { payment ->
                PlainCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(payment.week.orEmpty(), Modifier.weight(1f), color = colors.textPrimary)
                        // toPlainString writes the amount without exponent or grouping, so 1E+5
                        // reads "Rs 100000", unlike the status card, which goes through
                        // formatRupees.
                        Text("Rs ${payment.amount.toPlainString()}", color = colors.success, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}

@Composable
private fun SalaryStatusCard(status: SalaryStatus) {
    val colors = LocalColors.current
    PlainCard {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The notice only adds a line; the rest of the card draws the same whether or not
            // salary is running.
            if (!status.enabled) {
                Text("Weekly salary is not running yet. Your progress below still counts.", color = colors.warning)
            }
            // The server's reason is shown as it is; an eligible account has none.
            Text(
                if (status.eligible) "You receive a weekly salary." else status.eligibilityReason ?: "Not eligible yet.",
                color = colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
            )
            // Each optional line is drawn only when its value is non-null, while the total always
            // shows.
            status.currentTier?.let { Text("Current tier: Rs ${formatRupees(it.salary)} a week", color = colors.textPrimary) }
            status.nextPayday?.let { Text("Next payday $it", color = colors.textSecondary) }
            Text("Total earned Rs ${formatRupees(status.totalEarned)}", color = colors.textPrimary)
        }
    }
}

@Composable
private fun SalaryTierRow(tier: SalaryTier) {
    val colors = LocalColors.current
    PlainCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Reached tiers keep the primary text colour, and the others are dimmed to the
            // secondary shade.
            Text(
                "Rs ${tier.min.toPlainString()} team investment",
                Modifier.weight(1f),
                color = if (tier.reached) colors.textPrimary else colors.textSecondary,
            )
            // The current tier gets a middle-dot suffix and the accent colour; its amount is
            // plain, not grouped.
            Text(
                "Rs ${tier.salary.toPlainString()} / week" + if (tier.current) " \u00b7 current" else "",
                color = if (tier.current) colors.accent else colors.textPrimary,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/** A bordered card as the reward screens (salary, promo code, invite) draw their blocks. */
@Composable
internal fun PlainCard(content: @Composable () -> Unit) {
    val colors = LocalColors.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = colors.cardBackground,
        border = BorderStroke(1.dp, colors.cardBorder),
    ) {
        // The 14 dp padding sits inside the 1 dp border, so content stays clear of it.
        Box(Modifier.padding(14.dp)) { content() }
    }
}

/** The salary card's progress to the next tier, in compiled form (progress, composer, changed). */
fun SalaryProgressBar(progress: Float, composer: Composer, changed: Int) = composer.call {
    val colors = LocalColors.current
    // coerceIn clamps the fraction, so 1.4 draws a full bar and -0.2 an empty one. The lambda form
    // reads the value when the bar is drawn.
    LinearProgressIndicator(
        progress = { progress.coerceIn(0f, 1f) },
        modifier = Modifier.fillMaxWidth().height(8.dp),
        color = colors.primary,
        trackColor = colors.cardBorder,
    )
}

/** An amount in rupees with thousands grouped and at most two decimals: 180000 reads "180,000". */
fun formatRupees(amount: BigDecimal): String = DecimalFormat("#,##0.##").format(amount)

/** An amount in rupees shortened for a tier bound: 500000 reads "500K", 1500000 "1.5M". */
fun formatCompactRupees(amount: BigDecimal): String = when {
    // Dividing by a power of ten always ends, so divide without a MathContext is exact. 1,250,000
    // becomes 1.25, which the one-decimal pattern rounds half-even to "1.2M", while 1,260,000
    // gives "1.3M".
    amount >= MILLION -> DecimalFormat("#,##0.#").format(amount.divide(MILLION)) + "M"
    // Amounts from 1,000 up to just below a million take K, so 2,500 reads "2.5K"; smaller and
    // negative amounts fall through to formatRupees.
    amount >= THOUSAND -> DecimalFormat("#,##0.#").format(amount.divide(THOUSAND)) + "K"
    else -> formatRupees(amount)
}

private val THOUSAND = BigDecimal(1_000)
private val MILLION = BigDecimal(1_000_000)
