/*
 * Purchase request body: product_id and idempotency_key are required keys; amount may be omitted
 * or null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseRequest(
    @param:Json(name = "product_id")
    val productId: String,
    @param:Json(name = "idempotency_key")
    val idempotencyKey: String,
    val amount: String? = null,
)
