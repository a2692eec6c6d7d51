/*
 * Holds the parsed dashboard payload, where each section may be null because its key was missing
 * or explicitly null. The getters below give callers a default-constructed object instead of null,
 * while the JSON adapter reads and writes the raw nullable fields.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardData(
    val user: UserData? = null,
    @Json(name = "wallets") val walletsOrNull: Wallets? = null,
    @Json(name = "colony") val colonyOrNull: ActiveColonyInfo? = null,
    @Json(name = "referral") val referralOrNull: ReferralSummary? = null,
    @Json(name = "bonus_status") val bonusStatus: BonusStatus? = null,
    @Json(name = "welcome_bonus") val welcomeBonusOrNull: WelcomeBonus? = null,
    @Json(name = "notifications_count") val notificationsCount: Int = 0,
    @Json(name = "recent_transactions") val recentTransactions: List<Transaction> = emptyList()
) {
    /**
     * Builds a new default instance on each access while the field is null, so the object returned
     * is not kept in this class.
     */
    val wallets: Wallets get() = walletsOrNull ?: Wallets()
    val colony: ActiveColonyInfo get() = colonyOrNull ?: ActiveColonyInfo()
    val referral: ReferralSummary get() = referralOrNull ?: ReferralSummary()
    val welcomeBonus: WelcomeBonus get() = welcomeBonusOrNull ?: WelcomeBonus()
}
