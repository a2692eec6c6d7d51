/*
 * Reads and writes the outer ScratchHistoryResponse JSON object. fromJson walks the keys and
 * clears a mask bit for each field found. The nested data object is handed to the adapter Moshi
 * resolves for ScratchHistory. If all three keys were present it calls the plain constructor;
 * otherwise a cached reflective defaults constructor receives the mask and fills in what is
 * missing. toJson always writes success, message and data in that order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScratchHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScratchHistoryResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "success",
            "message",
            "data",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "success",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    /**
     * Nullable, so "data": null is accepted and gives a response without a payload instead of an
     * error.
     */
    private val nullableScratchHistoryAdapter: JsonAdapter<ScratchHistory?> =
        moshi.adapter(
            ScratchHistory::class.java,
            emptySet(),
            "data",
        )

    @Volatile
    private var constructorRef: Constructor<ScratchHistoryResponse>? = null

    override fun fromJson(reader: JsonReader): ScratchHistoryResponse {
        // Starts as false rather than null because the defaults constructor takes a primitive
        // boolean, and reflection cannot pass null for it. When the key is absent, bit 0 stays set
        // and the constructor uses its own default anyway.
        var success: Boolean? = false
        var message: String? = null
        var data: ScratchHistory? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An explicit null still clears the bit, so it counts as a supplied value,
                    // which here equals the default.
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    data = nullableScratchHistoryAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All three fields were read: use the primary constructor, otherwise the defaults constructor fills the rest.
        if (mask == -8) {
            return ScratchHistoryResponse(success = success!!, message = message, data = data)
        }

        // Example: a body of only {"success":true} leaves mask at -1 & ~1 = -2. Bits 1 and 2
        // remain set, so message and data default to null.
        val localConstructor = constructorRef ?: ScratchHistoryResponse::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            String::class.java,
            ScratchHistory::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        return localConstructor.newInstance(
            success,
            message,
            data,
            mask,
            null,
        )
    }

    /**
     * Nested data is written by the ScratchHistory adapter, or as null when absent.
     */
    override fun toJson(writer: JsonWriter, value_: ScratchHistoryResponse?) {
        value_?.let { value ->
            writer.beginObject()
            writer.name("success")
            booleanAdapter.toJson(writer, value.success)
            writer.name("message")
            nullableStringAdapter.toJson(writer, value.message)
            writer.name("data")
            nullableScratchHistoryAdapter.toJson(writer, value.data)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ScratchHistoryResponse").append(')')
    }
}
