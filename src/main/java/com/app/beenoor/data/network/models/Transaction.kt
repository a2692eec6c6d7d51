/*
 * Describes one transaction record. Names that differ from the Kotlin properties are mapped with
 * @Json, and every property has a default, so any subset of names can be parsed, with amount
 * falling back to BigDecimal.ZERO.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Transaction(

    val id: String? = null,

    @Json(name = "transaction_id")
    val transactionId: String? = null,

    val type: String? = null,

    @Json(name = "type_label")
    val typeLabel: String = "",

    val icon: String = "",

    val amount: BigDecimal = BigDecimal.ZERO,

    // true = поступление, false = списание
    @Json(name = "is_credit")
    val isCredit: Boolean = false,

    val currency: String? = null,

    val status: String? = null,

    val description: String? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,
)
