package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing data block is kept as null in dataOrNull. Callers wanting defaults read data instead.
 */
@JsonClass(generateAdapter = true)
data class AppConfigResponse(
    val success: Boolean = false,
    @Json(name = "data") val dataOrNull: AppConfigData? = null,
) {
    /**
     * Non-null view of [dataOrNull] with field-defaulted [AppConfigData] when the
     * backend omitted the data block.
     */
    val data: AppConfigData get() = dataOrNull ?: AppConfigData()
}
