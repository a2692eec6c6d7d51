/*
 * Reads and writes SuccessResponse JSON by hand. fromJson matches each key, records which keys
 * appeared in a bit mask, and then calls either the plain constructor or a cached reflective
 * constructor that fills in defaults. toJson always writes both fields in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuccessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuccessResponse>() {
    /**
     * The position of each key here is the index selectName returns, so 0 is success and 1 is
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    /**
     * The constructor is cached after the first parse that lacks a key, so the reflective lookup
     * runs once; volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SuccessResponse>? = null

    override fun fromJson(reader: JsonReader): SuccessResponse {
        // This starts as false rather than null because reflection cannot pass null to a primitive
        // parameter, even when the default will replace it.
        var success: Boolean? = false
        var message: String? = null
        // Every bit starts set, and a field's bit is cleared once its key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    success = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, so both keys were present. If only success
        // arrives, the mask is -2, and the set bit makes message take its declared default.
        return if (mask0 == -4) {
            SuccessResponse(
                success = success!!,
                message = message!!
            )
        } else {
            val localConstructor = this.constructorRef ?:
                SuccessResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                success,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SuccessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SuccessResponse)"
}
