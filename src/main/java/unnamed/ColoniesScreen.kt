/*
 * Shows the colony catalogue from ColonyViewModel's state: an error with a retry button, a list of
 * product cards under a header of figures and messages, or a spinner for any other state. The
 * screen only reads the state and sends two calls back: reload from the retry button and purchase
 * from each card. ProductGlyph and ColonyCatalogueItemInfo are small pieces drawn with the app's
 * colours and icons.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * The colony catalogue: each product with its buy row, paid from the wallet. The result of the
 * last purchase shows above the products.
 */
@Composable
fun ColoniesScreen(viewModel: ColonyViewModel = hiltViewModel()) {
    // collectAsState recomposes the screen each time the view model emits a new state.
    val state by viewModel.state.collectAsState()
    val colors = LocalColors.current
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize()) {
        // Binding the state to current lets the smart casts in the branches hold, since a
        // delegated property can't be smart cast.
        when (val current = state) {
            is ColonyCatalogueState.Error -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(current.message, color = colors.textSecondary)
                // reload runs inside scope.launch; rememberCoroutineScope's scope is cancelled
                // when the screen leaves the composition.
                TextButton(onClick = { scope.launch { viewModel.reload() } }) { Text("Try again") }
            }
            is ColonyCatalogueState.Content -> LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                item {
                    Text("You own ${current.data.totalOwned}", color = colors.textSecondary, style = MaterialTheme.typography.labelMedium)
                    // The paused notice and the message and error lines each show only when they
                    // apply, so message and error can appear together.
                    if (!current.data.purchaseEnabled) Text("Colony purchases are paused for now.", color = colors.warning)
                    current.message?.let { Text(it, color = colors.success) }
                    current.error?.let { Text(it, color = colors.error) }
                }
                // Keying items by product id keeps each card's state with its product when the
                // list changes.
                items(current.data.products, key = { it.id }) { product ->
                    Surface(shape = RoundedCornerShape(18.dp), color = colors.surface, border = BorderStroke(1.dp, colors.border)) {
                        // The card gets purchaseEnabled && canPurchase, so either flag being off
                        // gives false. For a product with a price range, its price is sent as
                        // toPlainString's text, a decimal without an exponent; for any other
                        // product no amount is sent.
                        ColonyProductCard(
                            colors, product, current.purchasing, current.data.currencySymbol,
                            current.data.purchaseEnabled && product.canPurchase,
                            { bought -> viewModel.purchase(bought.id, if (bought.hasPriceRange) bought.price.toPlainString() else null) },
                            product.isSoldOut,
                        )
                    }
                }
            }
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = colors.accent)
        }
    }
}

/** The hive mark that stands in for a product without artwork. */
@Composable
fun ProductGlyph(color: Color, modifier: Modifier?, size: Float) {
    // A null modifier falls back to Modifier before the size is applied; with a null content
    // description, accessibility services skip the icon.
    Icon(colonyIcon(), contentDescription = null, tint = color, modifier = (modifier ?: Modifier).size(size.dp))
}

/** One product figure: an icon in [tint], the value and its label. */
@Composable
fun ColonyCatalogueItemInfo(label: String, value: String, icon: ImageVector, tint: Color, modifier: Modifier = Modifier) {
    val colors = LocalColors.current
    // The 18 dp icon sits 8 dp before a column of the value over its label, both centred
    // vertically in the row.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Column {
            Text(value, color = colors.textPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Text(label, color = colors.muted, style = MaterialTheme.typography.labelSmall)
        }
    }
}
