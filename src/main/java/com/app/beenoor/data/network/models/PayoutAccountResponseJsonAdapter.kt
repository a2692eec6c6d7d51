/*
 * Maps JSON objects with "success" and "data" keys to and from PayoutAccountResponse for Moshi.
 * fromJson reads the keys in any order and records in a bit mask which ones appeared. It then
 * builds the result through either the primary constructor or the Kotlin defaults constructor,
 * which is found by reflection and cached in constructorRef. toJson always writes both keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayoutAccountResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayoutAccountResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "success")
    private val nullablePayoutAccountEnvelopeAdapter: JsonAdapter<PayoutAccountEnvelope?> =
        moshi.adapter(PayoutAccountEnvelope::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<PayoutAccountResponse>? = null

    override fun fromJson(reader: JsonReader): PayoutAccountResponse {
        var success: Boolean = false
        var data: PayoutAccountEnvelope? = null
        // Starts with every bit set. Bit 0 is cleared once success is read and bit 1 once data is
        // read, so a bit that stays set marks a field missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their values.
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws a JsonDataException naming the property and the
                    // reader path, rather than leaving success false.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success",
                        "success",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    data = nullablePayoutAccountEnvelopeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // Every field was read: use the primary constructor; otherwise let the defaults constructor fill the gaps.
        if (mask0 == -4) {
            return PayoutAccountResponse(success = success, data = data)
        }
        var ctor = constructorRef
        if (ctor == null) {
            ctor = PayoutAccountResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                PayoutAccountEnvelope::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Example: {"success": true} leaves mask0 = -2. Bit 1 stays set, so the constructor
        // ignores the passed null and applies the class's declared default for data.
        return ctor.newInstance(success, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PayoutAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        nullablePayoutAccountEnvelopeAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayoutAccountResponse)"
}
