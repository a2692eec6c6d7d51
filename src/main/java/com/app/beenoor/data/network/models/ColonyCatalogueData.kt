/*
 * Catalogue payload in which every field has a default, so any key missing from the JSON is filled
 * in, for example the currency symbol "Rs.".
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColonyCatalogueData(
    val currency: String? = null,
    @Json(name = "currency_symbol") val currencySymbol: String = "Rs.",
    @Json(name = "purchase_enabled") val purchaseEnabled: Boolean = false,
    val products: List<ColonyProduct> = emptyList(),
    @Json(name = "total_owned") val totalOwned: Int = 0
)
