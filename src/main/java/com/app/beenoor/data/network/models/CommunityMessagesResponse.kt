package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

/**
 * DTO ответа со списком сообщений сообщества. Обёртка `{success, message, data}`.
 */
@JsonClass(generateAdapter = true)
data class CommunityMessagesResponse(val success: Boolean = false, val message: String? = null,
        val data: CommunityMessages? = null)
