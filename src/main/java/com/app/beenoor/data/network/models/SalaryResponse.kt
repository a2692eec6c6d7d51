/*
 * Response wrapper with a success flag, an optional message and optional data, all defaulted.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalaryResponse(
    val success: Boolean = false,
    val message: String? = null,
    val data: SalaryStatus? = null
)
