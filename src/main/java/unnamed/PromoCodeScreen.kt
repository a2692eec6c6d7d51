/*
 * Renders the promo code screen from PromoCodeViewModel's state and input flows. It shows a
 * spinner while loading and the message with a retry button on failure. Once loaded, it shows a
 * list with today's panel, the redeem form, today's winners and the user's reward history. Typing
 * goes through UppercaseInputFunction, and Redeem calls the view model; results, errors and info
 * lines come back through the Loaded state. PromoTodayCard picks what today's panel says from the
 * user's own code and eligibility.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.beenoor.data.network.models.PromoToday

/** Promo codes: today's code and who may create one, redeeming a code, and today's winners. */
@Composable
fun PromoCodeScreen(onBack: () -> Unit, viewModel: PromoCodeViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    // The field's text comes from its own flow, separate from the screen state.
    val input by viewModel.input.collectAsState()
    val colors = LocalColors.current
    // remember keyed on the view model keeps one UppercaseInputFunction per view model, so the
    // text field gets the same onValueChange object on each recomposition.
    val onInputChange = remember(viewModel) { UppercaseInputFunction(viewModel) }
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                SectionTitle("Promo code")
            }
        },
        containerColor = colors.background,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (val current = state) {
                // Loading is an object, so it is matched by equality rather than with is.
                PromoUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                is PromoUiState.Failed -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(current.message, color = colors.textPrimary)
                    // Retry calls load again.
                    TextButton(onClick = viewModel::load) { Text("Retry", color = colors.accent) }
                }
                is PromoUiState.Loaded -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The today card is left out entirely when today is null.
                    current.today?.let { today -> item { PromoTodayCard(today) } }
                    item {
                        PlainCard {
                            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                OutlinedTextField(
                                    value = input,
                                    onValueChange = onInputChange,
                                    modifier = Modifier.fillMaxWidth(),
                                    label = { Text("Promo code") },
                                    singleLine = true,
                                )
                                // The error and info lines each show only when set, and both can
                                // show at once.
                                current.error?.let { Text(it, color = colors.error) }
                                current.info?.let { Text(it, color = colors.info) }
                                // Disabled while isRedeeming, so a second tap cannot send another
                                // request before the first ends.
                                Button(onClick = viewModel::redeem, enabled = !current.isRedeeming, modifier = Modifier.fillMaxWidth()) {
                                    Text("Redeem")
                                }
                                // The reward line shows once result is set. toPlainString prints a
                                // BigDecimal without exponent notation, so an amount of 50.00
                                // prints as Rs 50.00.
                                current.result?.let { reward ->
                                    Text(
                                        "You won Rs ${reward.amount.toPlainString()} with ${reward.creatorName}'s code!",
                                        color = colors.success,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                        }
                    }
                    item { SectionTitle("Today's Winners") }
                    // A null today gives an empty list, so the no-winners text shows.
                    val winners = current.today?.todaysWinners.orEmpty()
                    if (winners.isEmpty()) {
                        item { Text("No winners yet today.", color = colors.textSecondary) }
                    }
                    // No keys are given, so winner rows are tracked by position.
                    items(winners) { winner ->
                        PlainCard {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(winner.username, Modifier.weight(1f), color = colors.textPrimary)
                                Text("Rs ${winner.amount.toPlainString()}", color = colors.success, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                    item { SectionTitle("My Rewards") }
                    // The empty-history text shows only when the history list has no entries.
                    if (current.history.isEmpty()) {
                        item { Text("No rewards yet.", color = colors.textSecondary) }
                    }
                    items(current.history) { entry ->
                        PlainCard {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Each history row shows the creator's name and redeemedOn exactly
                                // as received.
                                Text("${entry.creatorName}'s code, ${entry.redeemedOn}", Modifier.weight(1f), color = colors.textPrimary)
                                Text("Rs ${entry.amount.toPlainString()}", color = colors.success, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun PromoTodayCard(today: PromoToday) {
    val colors = LocalColors.current
    val eligibility = today.eligibility
    PlainCard {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            val code = today.myCode
            // The first match wins. An existing code is shown even if the user is also eligible,
            // and the eligible text shows only when there is no code. Otherwise the remaining
            // needs are shown; for example, investmentNeeded 500 and membersNeeded 2 give "invest
            // Rs 500 more and invite 2 more member(s)".
            when {
                code != null -> {
                    Text("Your code today: ${code.code}", color = colors.textPrimary, fontWeight = FontWeight.Bold)
                    Text("Used ${code.redemptionCount} times", color = colors.textSecondary)
                }
                eligibility.eligible -> Text("You can create today's code.", color = colors.textPrimary)
                else -> Text(
                    "To create codes: invest Rs ${eligibility.investmentNeeded.toPlainString()} more" +
                        " and invite ${eligibility.membersNeeded} more member(s).",
                    color = colors.textSecondary,
                )
            }
            // The reward range shows in every case, below whichever branch matched.
            Text(
                "Rewards from Rs ${today.rewardRange.min.toPlainString()} to Rs ${today.rewardRange.max.toPlainString()}",
                color = colors.textSecondary,
            )
            // hasRedeemedToday only adds this line; nothing here disables the Redeem button
            // because of it.
            if (today.hasRedeemedToday) Text("You have redeemed a code today.", color = colors.textSecondary)
        }
    }
}
