/*
 * Holds one referral member as read from JSON, with snake_case keys mapped to camelCase
 * properties. Every property has a default, so a key missing from the payload falls back to it
 * rather than failing.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ReferralMember(
    val name: String = "",
    val username: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null,
    val level: Int = 0,
    val status: String? = null,
    @Json(name = "status_label") val statusLabel: String = "",
    @Json(name = "is_active") val isActive: Boolean = false,
    @Json(name = "invested_amount") val investedAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "joined_at") val joinedAt: String? = null,
    @Json(name = "activated_at") val activatedAt: String? = null
)
