/*
 * Wraps a success flag, optional message and optional PromoToday payload from the server.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoTodayResponse(
    val success: Boolean = false,

    val message: String? = null,

    val data: PromoToday? = null,
)
