/*
 * Renders one catalogue product as a card. The card has a dark header with artwork or a glyph, the
 * name, tagline and badge, then a price line, two stat tiles, an ownership line and a buy button.
 * Products with a price range also get a text field. Its amount lives in state remembered per
 * product.id, is checked as a whole number within minPrice..maxPrice, and drives either an error
 * hint or a daily earnings preview. On purchase, onBuy receives either the product unchanged or a
 * copy whose price is the entered amount. The button is pressable only when the caller's enabled
 * flag is set, no order is busy and the amount passes validation.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import com.app.beenoor.data.network.models.ColonyProduct

import java.math.BigDecimal
import java.math.RoundingMode

/** One catalogue product: artwork, blurb, stats and the buy row. */
@Composable
fun ColonyProductCard(
    palette: ColonyPalette,
    product: ColonyProduct,
    busy: Boolean,
    currency: String,
    enabled: Boolean,
    onBuy: (ColonyProduct) -> Unit,
    soldOut: Boolean,
) {
  Column {
    // Header: artwork (or glyph) + name / tagline / badge over a faint pattern.
    Box(modifier = Modifier.background(palette.ink)) {
      // matchParentSize sizes the pattern layer to the header Row without adding to its
      // measurement, so the faint pattern sits behind the content and cannot stretch the header.
      Box(modifier = Modifier.matchParentSize()) {
        PatternBackground(color = Color.White, alpha = 0.06f, spacing = 20.dp)
      }
      Row(
          modifier = Modifier.fillMaxWidth().padding(14.dp),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        // A product without an image URL gets the accent-coloured ProductGlyph instead, so the
        // header keeps a leading graphic either way.
        if (product.image != null) {
          AsyncImage(
              model = product.image,
              contentDescription = null,
              contentScale = ContentScale.Crop,
              modifier = Modifier.size(44.dp).clip(RoundedCornerShape(12.dp)),
          )
        } else {
          ProductGlyph(palette.accent, null, 40f)
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives this column all the width left after the artwork and badge, so a long
        // name is cut at one line instead of pushing the badge off the row.
        Column(modifier = Modifier.weight(1f)) {
          Text(
              text = product.name,
              color = Color.White,
              fontWeight = FontWeight.ExtraBold,
              maxLines = 1,
              style = MaterialTheme.typography.titleLarge,
          )
          product.tagline?.let {
            Text(
                text = it,
                color = Color.White.copy(alpha = 0.66f),
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
          }
        }
        // The 999.dp corner radius is larger than any badge height, so the Surface always renders
        // as a pill.
        product.badge?.let { badge ->
          Surface(
              color = palette.accent,
              shape = RoundedCornerShape(999.dp),
          ) {
            Text(
                text = badge,
                color = palette.ink,
                fontSize = 10.sp,
                fontWeight = FontWeight.ExtraBold,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            )
          }
        }
      }
    }
    // Stats + buy row.
    Column(modifier = Modifier.padding(14.dp)) {
      Row(
          verticalAlignment = Alignment.Bottom,
      ) {
        Text(
            text = currency,
            color = palette.accent,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(end = 3.dp, bottom = 2.dp),
        )
        // toPlainString keeps the price out of scientific notation, e.g. a BigDecimal of 1E+3
        // prints as "1000".
        Text(
            text = product.price.toPlainString(),
            color = palette.primaryText,
            style = MaterialTheme.typography.headlineLarge,
        )
        Text(
            text = " one-time",
            color = palette.muted,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.padding(bottom = 3.dp),
        )
      }
      Spacer(Modifier.height(12.dp))
      Row(
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.spacedBy(10.dp),
      ) {
        ColonyCatalogueItemInfo(
            label = "Daily profit",
            value = "$currency ${product.dailyProfit.toPlainString()}",
            icon = dailyProfitIcon(),
            tint = palette.profitTint,
            modifier = Modifier.weight(1f),
        )
        ColonyCatalogueItemInfo(
            label = "Payout cycle",
            value = "${product.cycleHours}h",
            icon = payoutCycleIcon(),
            tint = palette.cycleTint,
            modifier = Modifier.weight(1f),
        )
      }

      Spacer(Modifier.height(10.dp))
      // A maxPerUser of 0 means no cap, and a null ownedByUser counts as 0, so such a product
      // reads "Owned 0/Unlimited".
      val limit = if (product.maxPerUser == 0) "Unlimited" else product.maxPerUser.toString()
      Text(
          text =
              "Runs for ${product.durationCycles} cycles  ·  Owned ${product.ownedByUser ?: 0}/$limit",
          color = palette.muted,
          style = MaterialTheme.typography.labelSmall,
      )

      Spacer(Modifier.height(12.dp))
      // Flexible-price products let the customer choose their own stake.
      val amount: MutableState<String> =
          remember(product.id) {
            // Ranged products start prefilled with the list price with trailing zeros removed,
            // e.g. 50.00 becomes "50"; fixed-price products start empty and never show the field.
            // Keying remember on product.id resets this text when the card is reused for another
            // product.
            mutableStateOf(
                if (product.hasPriceRange) product.price.stripTrailingZeros().toPlainString()
                else "",
            )
          }
      // The result is null for empty or non-numeric text such as "12a", and a null amount makes a
      // ranged product invalid.
      val enteredAmount = amount.value.toBigDecimalOrNull()
      // Fixed-price products always pass. Ranged ones need min <= amount <= max with no fractional
      // part: after stripTrailingZeros the scale is 0 for "250.00" and negative for "300" (3E+2),
      // both accepted, but 1 for "250.5", which is rejected.
      val amountValid =
          !product.hasPriceRange ||
              (enteredAmount != null &&
                  enteredAmount >= product.minPrice &&
                  enteredAmount <= product.maxPrice &&
                  enteredAmount.stripTrailingZeros().scale() <= 0)
      if (product.hasPriceRange) {
        // isError is suppressed while the field is empty, so an untouched or cleared field is not
        // shown in red even though it blocks the button.
        TextField(
            value = amount.value,
            onValueChange = { amount.value = it },
            enabled = !busy,
            label = { Text("Enter amount") },
            prefix = {
              Text(
                  text = currency,
                  color = palette.accent,
                  fontSize = 11.sp,
                  fontWeight = FontWeight.ExtraBold,
                  modifier = Modifier.padding(start = 14.dp),
              )
            },
            singleLine = true,
            isError = amount.value.isNotEmpty() && !amountValid,
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                ),
            shape = RoundedCornerShape(12.dp),
            colors =
                TextFieldDefaults.colors(
                    focusedIndicatorColor = palette.accent,
                    unfocusedIndicatorColor = palette.outline,
                    errorIndicatorColor = palette.danger,
                ),
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(6.dp))

        // Range hint on bad input, else the daily earnings preview or the allowed range.
        val note =
            when {
              // This branch is taken only for non-empty invalid text, so it covers unparsable
              // input, out-of-range values and fractions alike.
              amount.value.isNotEmpty() && !amountValid ->
                  "Enter a whole amount between ${product.minPrice.stripTrailingZeros().toPlainString()} and ${product.maxPrice.stripTrailingZeros().toPlainString()}"

              else -> {
                // The preview is amount × dailyRate / 100. For example, 250 at a dailyRate of 3.5
                // gives 875 / 100 = 8.75. Dividing by 100 always yields a terminating decimal, so
                // divide needs no rounding mode.
                val growth = enteredAmount?.multiply(product.dailyRate.toBigDecimal())
                val dailyProfit = growth?.divide(BigDecimal(100))

                // Reaching the else branch means the text is empty or valid, so dailyProfit is
                // null only for an empty field. That case shows the allowed range instead, and
                // setScale with DOWN turns the preview of 8.75 into "8".
                if (dailyProfit != null) {
                  "Earns $currency ${dailyProfit.setScale(0, RoundingMode.DOWN).toPlainString()} a day, credited immediately"
                } else {
                  "$currency ${product.minPrice.stripTrailingZeros().toPlainString()} - ${product.maxPrice.stripTrailingZeros().toPlainString()}"
                }
              }
            }
        // The colour uses the same condition as the first note branch, so only the range hint is
        // drawn in the danger colour.
        Text(
            text = note,
            color = if (amount.value.isNotEmpty() && !amountValid) palette.danger else palette.muted,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(12.dp))
      }

      // canBuy folds the caller's enabled flag, the busy state and amount validation together;
      // soldOut does not take part in it.
      val canBuy = enabled && !busy && amountValid
      Button(
          onClick = {
            onBuy(
                if (product.hasPriceRange) product.copy(price = amount.value.toBigDecimal())
                else product,
            )
          },
          enabled = canBuy,
          colors =
              ButtonDefaults.buttonColors(
                  containerColor = palette.accent,
                  contentColor = palette.ink,
                  disabledContainerColor = palette.rim.copy(alpha = 0.08f),
                  disabledContentColor = palette.muted,
              ),
          shape = RoundedCornerShape(13.dp),
          contentPadding = PaddingValues(vertical = 12.dp),
          modifier = Modifier.fillMaxWidth(),
      ) {
        Text(
            when {
              // Label priority is busy, then soldOut, then the price. For a ranged product the
              // price shown is the typed amount whenever it parses, even while it is out of range.
              busy -> "Creating order..."
              soldOut -> "Sold out"
              else -> "Buy • $currency ${(if (product.hasPriceRange && enteredAmount != null) enteredAmount else product.price).toPlainString()}"
            },
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold,
        )
      }
      Spacer(Modifier.height(7.dp))
      // totalActive is printed as given, with no formatting or pluralisation.
      Text(
          text = "${product.totalActive} active in the field",
          color = palette.muted,
          style = MaterialTheme.typography.labelSmall,
          modifier = Modifier.align(Alignment.CenterHorizontally),
      )
    }
  }
}
