/*
 * Reads and writes PromoTodayResponse as a JSON object with the keys success, message and data,
 * passing each value to a Moshi adapter fetched once in the constructor. fromJson records in a bit
 * mask which keys appeared. Once the object closes, it calls the primary constructor if all three
 * were present; otherwise it uses a cached reflective constructor that fills the missing ones with
 * their declared defaults. toJson always writes all three keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoTodayResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoTodayResponse>() {
    /**
     * selectName returns index 0, 1 or 2 in this key order, and the when branches in fromJson rely
     * on that order.
     */
    private val options = JsonReader.Options.of("success", "message", "data")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullablePromoTodayAdapter: JsonAdapter<PromoToday?> = moshi.adapter(PromoToday::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(PromoTodayResponse)"

    override fun fromJson(reader: JsonReader): PromoTodayResponse {
        reader.beginObject()
        var success: Boolean = false
        var message: String? = null
        var data: PromoToday? = null
        // Starts with every bit set, and each key that is read clears its own bit: success is bit
        // 0, message bit 1 and data bit 2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // success is a primitive boolean, so an explicit JSON null throws instead of
                    // counting as absent.
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    data = nullablePromoTodayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three keys are seen, -1 with bits 0 to 2 cleared gives 0xFFFF_FFF8. If message
        // is missing, the mask is 0xFFFF_FFFA and bit 1 stays set, so the reflective call lets the
        // constructor use message's default.
        return if (mask0 == 0xFFFF_FFF8.toInt()) {
            PromoTodayResponse(success, message, data)
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor: java.lang.reflect.Constructor<PromoTodayResponse> =
                this.constructorRef ?: PromoTodayResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    PromoToday::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            constructor.newInstance(success, message, data, mask0, null)
        }
    }

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<PromoTodayResponse>? = null

    override fun toJson(
        writer: JsonWriter,
        value: PromoTodayResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullablePromoTodayAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
