package com.app.beenoor.data.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Moshi adapter that accepts JSON values written as numbers, strings, or null
 * and converts them into a [BigDecimal] with scale 2 using round-half-to-even
 * (banker's rounding). Null, any other token and any unparsable value become zero.
 */
class BigDecimalAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): BigDecimal {
        return when (reader.peek()) {
            // Moshi hands numbers back as text too. Under half-even, "1.005" becomes 1.00 and
            // "1.015" becomes 1.02.
            JsonReader.Token.STRING, JsonReader.Token.NUMBER -> parseAmount(reader.nextString())
            JsonReader.Token.NULL -> {
                // Consumes the null so the reader moves on to the next token.
                reader.nextNull<String>()
                ZERO
            }
            else -> {
                // Skip any other token and return zero
                reader.skipValue()
                ZERO
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal) {
        // Two-decimal formatting on output, truncating (not rounding) here.
        val normalized = value.setScale(2, RoundingMode.DOWN)
        // Written as a JSON string, so reading it back takes the string branch.
        writer.value(normalized.toPlainString())
    }

    companion object {
        /**
         * Scale 2 matches parsed zeros under equals(), which compares scale.
         */
        private val ZERO: BigDecimal = BigDecimal.ZERO.setScale(2)

        private fun parseAmount(input: String): BigDecimal {
            val cleaned = input.trim()
            return runCatching { BigDecimal(cleaned).setScale(2, RoundingMode.HALF_EVEN) }
                .getOrElse { ZERO }
        }
    }
}
