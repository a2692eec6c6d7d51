/*
 * Holds the deposit settings payload: whether deposits are enabled, the currency labels, and the
 * available DepositMethod entries, each defaulted when absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepositMethodsData(
    @Json(name = "deposits_enabled") val depositsEnabled: Boolean = true,
    val currency: String? = null,
    @Json(name = "currency_symbol") val currencySymbol: String = "Rs.",
    val methods: List<DepositMethod> = emptyList()
)
