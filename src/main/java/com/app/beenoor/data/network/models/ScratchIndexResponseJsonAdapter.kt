/*
 * Converts between a JSON envelope of success, message and data and a ScratchIndexResponse,
 * passing the data object to the ScratchIndex adapter obtained from Moshi. Reading clears one mask
 * bit for each recognised key. When any of the three keys is absent, the object is built through
 * the cached default-argument constructor, so missing keys take their declared defaults. Writing
 * emits all three keys on every call.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [ScratchIndexResponse].
 */
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType")
class ScratchIndexResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScratchIndexResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * Both message and data accept an explicit JSON null, which is stored as null; only success
     * rejects null.
     */
    private val nullableScratchIndexAdapter: JsonAdapter<ScratchIndex?> = moshi.adapter(ScratchIndex::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ScratchIndexResponse>? = null

    override fun fromJson(reader: JsonReader): ScratchIndexResponse {
        var success: Boolean? = false
        var message: String? = null
        var data: ScratchIndex? = null
        // Bits 0, 1 and 2 track success, message and data; a value of 0xFFFFFFF8 means all three
        // keys were read.
        var mask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its value are skipped, so extra envelope fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for success throws, while a missing success key falls back to
                    // the declared false.
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                    mask = mask and ((1 shl 0).inv())
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 1).inv())
                }
                2 -> {
                    data = nullableScratchIndexAdapter.fromJson(reader)
                    mask = mask and ((1 shl 2).inv())
                }
            }
        }
        reader.endObject()
        if (mask == 0xFFFFFFF8.toInt()) {
            return ScratchIndexResponse(
                success = success as Boolean,
                message = message,
                data = data
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var ctor = constructorRef
            if (ctor == null) {
                // The parameter list is the three properties, then the Int bitmask, then the
                // marker type, matching Kotlin's default-argument constructor.
                ctor = ScratchIndexResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    ScratchIndex::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // For example, input of {"success": true} clears only bit 0, giving mask 0xFFFFFFFE,
            // so message and data take their null defaults. The final null fills the marker slot.
            return ctor.newInstance(
                success,
                message,
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ScratchIndexResponse?) {
        // A null response cannot be written directly; wrap the adapter with nullSafe() to emit
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableScratchIndexAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Capacity 42 equals the result's length: 21 for the prefix, 20 for ScratchIndexResponse and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ScratchIndexResponse").append(')')
    }
}
