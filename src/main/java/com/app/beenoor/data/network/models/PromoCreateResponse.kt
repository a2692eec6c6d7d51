package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

/** Response from creating a promo code. */
@JsonClass(generateAdapter = true)
data class PromoCreateResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: PromoCodeInfo? = null
)
