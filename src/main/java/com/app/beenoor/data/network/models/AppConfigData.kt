package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so an empty or partial config still builds a usable object. The
 * hand-written adapter falls back to these same defaults for absent keys.
 */
@JsonClass(generateAdapter = true)
data class AppConfigData(
    @Json(name = "app_name") val appName: String = "",
    val logo: String? = null,
    val theme: AppTheme = AppTheme(),
    @Json(name = "support_url") val supportUrl: String? = null,
    @Json(name = "support_email") val supportEmail: String? = null,
    @Json(name = "support_phone") val supportPhone: String? = null,
    /** Slot key → image. */
    @Json(name = "dashboard_images") val dashboardImages: Map<String, DashboardImage> = emptyMap(),
    @Json(name = "registration_enabled") val registrationEnabled: Boolean = false,
    @Json(name = "security_warnings") val securityWarnings: Map<String, SecurityWarning> = emptyMap(),
    val community: CommunityConfig = CommunityConfig(),
    /** Optional APK release metadata. */
    val apk: ApkRelease? = null,
    /** Feature switches by name, e.g. "deposit"; a missing key means enabled. */
    val enability: Map<String, Boolean> = emptyMap(),
) {
    /** Image for the given slot, or null when [dashboardImages] has no entry for it. */
    fun imageFor(slot: String): DashboardImage? = dashboardImages[slot]
}
