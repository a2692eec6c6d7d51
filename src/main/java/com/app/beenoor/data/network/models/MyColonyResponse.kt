/*
 * Wraps the success flag and an optional MyColonyData, with getters that read through data and
 * return false, null or empty when data is absent.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyColonyResponse(
    val success: Boolean = false,
    val data: MyColonyData? = null
) {
    val hasColony: Boolean get() = data?.hasColony ?: false
    val colony: UserColonyDetails? get() = data?.colony
    /**
     * Prefers a non-empty colonies list, then wraps the single colony in a one-item list, then
     * returns an empty list.
     */
    val colonies: List<UserColonyDetails> get() = data?.colonies?.takeIf { it.isNotEmpty() }
        ?: data?.colony?.let { listOf(it) }
        ?: emptyList()
}
