/*
 * Converts PromoWinner to and from a JSON object with the keys username, amount and tier. Both
 * text fields share one String adapter, and amount uses a BigDecimal adapter. fromJson clears a
 * bit in a mask for each key it reads. At the end it uses the primary constructor if all three
 * keys appeared, or a cached reflective defaults constructor otherwise. toJson writes every key in
 * the same order as the options list.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PromoWinnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoWinner>() {
    /**
     * selectName returns 0, 1 or 2 for these keys in this order, or -1 for any other key.
     */
    private val options = JsonReader.Options.of("username", "amount", "tier")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(PromoWinner)"

    override fun fromJson(reader: JsonReader): PromoWinner {
        reader.beginObject()
        var username: String? = null
        var amount: BigDecimal? = null
        var tier: String? = null
        // A key that is present with a JSON null throws, because all three properties are
        // non-null; only a key that is absent gets its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("username", "username", reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    amount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    tier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tier", "tier", reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFF8 means bits 0 to 2 are all cleared, so every local was assigned and the !!
        // below cannot fail.
        return if (mask0 == 0xFFFF_FFF8.toInt()) {
            PromoWinner(
                username = username!!,
                amount = amount!!,
                tier = tier!!,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor: java.lang.reflect.Constructor<PromoWinner> =
                this.constructorRef ?: PromoWinner::class.java.getDeclaredConstructor(
                    String::class.java,
                    BigDecimal::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: JSON with only username gives mask 0xFFFF_FFF9. Bits 1 and 2 make the
            // constructor use BigDecimal.ZERO and an empty string, ignoring the nulls passed here
            // for amount and tier.
            constructor.newInstance(
                username,
                amount,
                tier,
                mask0,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<PromoWinner>? = null

    override fun toJson(
        writer: JsonWriter,
        value: PromoWinner?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        writer.name("tier")
        stringAdapter.toJson(writer, value.tier)
        writer.endObject()
    }
}
