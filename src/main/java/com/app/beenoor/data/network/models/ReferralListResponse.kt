/*
 * Wraps one page of referral members; meta is null when the reply omits it.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralListResponse(
    val success: Boolean = false,
    val data: List<ReferralMember> = emptyList(),
    val meta: ReferralListMeta? = null,
)
