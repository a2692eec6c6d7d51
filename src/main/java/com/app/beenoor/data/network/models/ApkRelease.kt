package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Metadata of an Android APK release. Every field is optional.
 */
@JsonClass(generateAdapter = true)
data class ApkRelease(
    /** Version name; comparisons use [buildNumber]. */
    val version: String? = null,
    @Json(name = "build_number") val buildNumber: Int? = null,
    /** Download url; [isInstallable] requires it to be non-blank. */
    val url: String? = null,
    val size: String? = null,
    @Json(name = "mandatory_update") val mandatoryUpdate: Boolean = false,
    @Json(name = "release_notes") val releaseNotes: String? = null,
    @Json(name = "checksum_sha256") val checksumSha256: String? = null,
) {
    /** True when a non-blank download url exists. */
    val isInstallable: Boolean get() = !url.isNullOrBlank()

    /** True when this release is newer than the installed [installedBuild]. */
    fun isNewerThan(installedBuild: Int): Boolean =
        buildNumber != null && buildNumber > installedBuild
}
