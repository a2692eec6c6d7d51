package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/** Commission totals and paging info. */
@JsonClass(generateAdapter = true)
data class CommissionMeta(
    @Json(name = "total_activation") val totalActivation: BigDecimal = BigDecimal.ZERO,
    @Json(name = "total_commission") val totalCommission: BigDecimal = BigDecimal.ZERO,
    @Json(name = "total_daily_profit") val totalDailyProfit: BigDecimal = BigDecimal.ZERO,
    @Json(name = "total_earnings") val totalEarnings: BigDecimal = BigDecimal.ZERO,
    @Json(name = "has_more") val hasMore: Boolean = false,
    @Json(name = "current_page") val currentPage: Int = 1,
    @Json(name = "last_page") val lastPage: Int = 1,
    val total: Int = 0,
    val from: Int? = null,
    val to: Int? = null,
)
