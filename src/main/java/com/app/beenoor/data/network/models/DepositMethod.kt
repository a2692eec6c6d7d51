/*
 * Describes one way to deposit money as read from JSON: codes, optional bank account details and
 * instructions, amount limits and two flags. Every property has a default, so absent keys give
 * empty strings, nulls, zero limits or false.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DepositMethod(
    val code: String = "",
    val name: String = "",
    val logo: String? = null,
    @Json(name = "account_name") val accountName: String? = null,
    @Json(name = "account_number") val accountNumber: String? = null,
    @Json(name = "bank_name") val bankName: String? = null,
    @Json(name = "branch_code") val branchCode: String? = null,
    val iban: String? = null,
    val instructions: String? = null,
    @Json(name = "min_amount") val minAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "max_amount") val maxAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "is_bank") val isBank: Boolean = false,
    @Json(name = "is_automatic") val isAutomatic: Boolean = false
)
