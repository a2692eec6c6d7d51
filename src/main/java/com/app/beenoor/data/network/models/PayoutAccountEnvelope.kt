/*
 * Wraps a single optional payout account under the key account.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutAccountEnvelope(
    val account: PayoutAccount? = null
)
