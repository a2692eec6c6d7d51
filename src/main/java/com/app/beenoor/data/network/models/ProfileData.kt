/*
 * Holds a user and lifetime totals; totals may be absent in JSON.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileData(
    val user: UserData = UserData(),
    @Json(name = "totals") val totalsOrNull: LifetimeTotals? = null,
) {
    /**
     * Returns a new empty LifetimeTotals on each call while totalsOrNull is null.
     */
    val totals: LifetimeTotals get() = totalsOrNull ?: LifetimeTotals()
}
