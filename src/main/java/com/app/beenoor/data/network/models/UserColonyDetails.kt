package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * One colony that the user owns, as my-colony answers list it. Keys missing from the JSON take
 * these defaults.
 */
@JsonClass(generateAdapter = true)
data class UserColonyDetails(
    val id: String = "",
    val code: String = "",
    val status: String? = null,
    @Json(name = "status_label")
    val statusLabel: String = "",
    @Json(name = "is_active")
    val isActive: Boolean = false,
    val price: BigDecimal = BigDecimal.ZERO,
    @Json(name = "total_profit")
    val totalProfit: BigDecimal = BigDecimal.ZERO,
    @Json(name = "cycle_count")
    val cycleCount: Int = 0,
    @Json(name = "duration_cycles")
    val durationCycles: Int = 0,
    @Json(name = "activated_at")
    val activatedAt: String? = null,
    @Json(name = "last_profit_at")
    val lastProfitAt: String? = null,
    @Json(name = "next_profit_at")
    val nextProfitAt: String? = null,
    @Json(name = "seconds_until_next_profit")
    val secondsUntilNextProfit: Long? = null,
    @Json(name = "is_profit_due")
    val isProfitDue: Boolean = false,
)
