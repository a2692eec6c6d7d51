/*
 * Moshi JSON model of one salary tier: a minimum, a salary, reached and current flags and an
 * optional remaining amount, each with a default.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SalaryTier(
    val min: BigDecimal = BigDecimal.ZERO,
    val salary: BigDecimal = BigDecimal.ZERO,
    val reached: Boolean = false,
    val current: Boolean = false,
    val remaining: BigDecimal? = null,
)
