/*
 * Holds one colony product as parsed from JSON: its prices, profit settings and cycle length,
 * per-user purchase limits and status flags. The @Json names map the snake_case keys onto these
 * properties. Moshi has no built-in BigDecimal adapter, so the Moshi instance that reads this
 * needs one.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The generated adapter uses the Kotlin default when a key is absent. An explicit JSON null for a
 * non-nullable property fails parsing. Only ownedByUser and remainingForUser among the counts stay
 * null, so a missing value is not read as zero.
 */
@JsonClass(generateAdapter = true)
data class ColonyProduct(

    val id: String = "",
    val slug: String? = null,
    val name: String = "",
    val tagline: String? = null,
    val description: String? = null,
    val badge: String? = null,
    val image: String? = null,

    val price: BigDecimal = BigDecimal.ZERO,

    @Json(name = "has_price_range")
    val hasPriceRange: Boolean = false,

    @Json(name = "min_price")
    val minPrice: BigDecimal = BigDecimal.ZERO,

    @Json(name = "max_price")
    val maxPrice: BigDecimal = BigDecimal.ZERO,

    @Json(name = "daily_profit")
    val dailyProfit: BigDecimal = BigDecimal.ZERO,

    @Json(name = "first_profit")
    val firstProfit: BigDecimal = BigDecimal.ZERO,

    @Json(name = "profit_mode")
    val profitMode: String? = null,

    @Json(name = "daily_rate")
    val dailyRate: Double = 0.0,

    @Json(name = "cycle_hours")
    val cycleHours: Int = 0,

    @Json(name = "duration_cycles")
    val durationCycles: Int = 0,

    @Json(name = "max_per_user")
    val maxPerUser: Int = 0,

    @Json(name = "owned_by_user")
    val ownedByUser: Int? = null,

    @Json(name = "remaining_for_user")
    val remainingForUser: Int? = null,

    @Json(name = "is_featured")
    val isFeatured: Boolean = false,

    @Json(name = "is_sold_out")
    val isSoldOut: Boolean = false,

    @Json(name = "total_active")
    val totalActive: Int = 0,

    @Json(name = "can_purchase")
    val canPurchase: Boolean = false
)
