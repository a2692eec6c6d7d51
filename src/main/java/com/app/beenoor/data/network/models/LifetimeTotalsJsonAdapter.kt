/*
 * Reads and writes LifetimeTotals as JSON for Moshi, using one shared BigDecimal adapter for all
 * three fields. fromJson clears one mask bit for each name it finds. If all three names were
 * present it builds the object directly; otherwise it reflectively calls the defaults constructor,
 * cached in constructorRef, so absent totals become BigDecimal.ZERO. toJson always writes all
 * three names.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class LifetimeTotalsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LifetimeTotals>() {
    /**
     * The order here fixes the case numbers and mask bits: deposited is bit 0, earned is bit 1 and
     * withdrawn is bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deposited", "earned",
            "withdrawn")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "deposited")

    @Volatile
    private var constructorRef: Constructor<LifetimeTotals>? = null

    override fun fromJson(reader: JsonReader): LifetimeTotals {
        var deposited: BigDecimal? = null
        var earned: BigDecimal? = null
        var withdrawn: BigDecimal? = null
        // Starts with every bit set, so a bit still set after the loop marks a field the JSON
        // lacked.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of defaulting to zero; only a
                    // missing name gets the default.
                    deposited = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deposited", "deposited", reader)

                    // $mask = $mask and 0xfffffffe.toInt()
                    mask = mask and 1.inv()
                }
                1 -> {
                    earned = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earned",
                            "earned", reader)

                    // $mask = $mask and 0xfffffffd.toInt()
                    mask = mask and 2.inv()
                }
                2 -> {
                    withdrawn = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "withdrawn", "withdrawn", reader)

                    // $mask = $mask and 0xfffffffb.toInt()
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared. Example: an object with only "earned"
        // ends with mask 0xfffffffd, so bits 0 and 2 stay set, and deposited and withdrawn come
        // out as BigDecimal.ZERO through the defaults constructor.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LifetimeTotals(
                deposited = deposited!!,
                earned = earned!!,
                withdrawn = withdrawn!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LifetimeTotals> = this.constructorRef
                    ?: LifetimeTotals::class.java.getDeclaredConstructor(BigDecimal::class.java,
                    BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The nulls passed for absent fields are placeholders that the constructor replaces
            // with defaults; the final null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                deposited,
                earned,
                withdrawn,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LifetimeTotals?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deposited")
        bigDecimalAdapter.toJson(writer, value_.deposited)
        writer.name("earned")
        bigDecimalAdapter.toJson(writer, value_.earned)
        writer.name("withdrawn")
        bigDecimalAdapter.toJson(writer, value_.withdrawn)
        writer.endObject()
    }

    /**
     * 36 is the length of "GeneratedJsonAdapter(LifetimeTotals)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LifetimeTotals").append(')')
    }
}
