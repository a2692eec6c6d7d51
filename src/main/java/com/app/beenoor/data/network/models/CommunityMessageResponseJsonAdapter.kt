/*
 * Converts CommunityMessageResponse to and from JSON with Moshi, reusing the CommunityMessage
 * adapter resolved from the same Moshi instance for the data field. Reading matches three names
 * and tracks the fields it sees in a bit mask. It constructs directly when all three are present
 * and otherwise goes through a cached reflective defaults constructor. Writing emits success,
 * message and data in that order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class CommunityMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommunityMessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableCommunityMessageAdapter: JsonAdapter<CommunityMessage?> =
        moshi.adapter(CommunityMessage::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<CommunityMessageResponse>? = null

    override fun fromJson(reader: JsonReader): CommunityMessageResponse {
        var _mask = -1
        reader.beginObject()
        var success: Boolean? = false
        var message: String? = null
        var `data`: CommunityMessage? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    // A JSON null for success fails the parse; a missing success instead leaves
                    // bit 0 set, and the constructor then applies the declared default of false.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    `data` = nullableCommunityMessageAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Three fields clear bits 0 to 2, leaving 0xfffffff8; for example, an object with only
        // success and data gives 0xfffffffa and takes the defaults path, so message gets its
        // default of null.
        if (_mask == 0xfffffff8.toInt()) {
            // Every field was present, so the primary constructor can be called directly.
            @Suppress("RedundantArrayConstructorCall")
            return CommunityMessageResponse(
                success = success as Boolean,
                message = message,
                `data` = `data`
            )
        } else {
            val localConstructor = this.constructorRef ?:
            CommunityMessageResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                String::class.java, CommunityMessage::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            // Passes the three values, then the mask, then null for the marker parameter; set bits
            // select declared defaults, and the constructor stays cached in constructorRef after
            // the first lookup.
            return localConstructor.newInstance(success, message, `data`, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CommunityMessageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableCommunityMessageAdapter.toJson(writer, value.`data`)
        writer.endObject()
    }

    /**
     * The capacity of 46 is exact: 21 prefix characters, 24 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("CommunityMessageResponse").append(')')
    }
}
