/*
 * Converts the community channels reply, with keys success, message and data, to
 * CommunityChannelsResponse and back; data goes to the CommunityChannels adapter that Moshi
 * supplies. fromJson takes keys in any order, skips unknown ones and clears a mask bit for each
 * key seen. If every key appeared it calls the constructor directly. Otherwise a cached reflective
 * defaults constructor receives the mask and fills absent fields with false or null. toJson writes
 * all three keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityChannelsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunityChannelsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableCommunityChannelsAdapter: JsonAdapter<CommunityChannels?> =
        moshi.adapter(CommunityChannels::class.java, emptySet(), "data")

    /**
     * Kept after the first reflective lookup, so later partial replies skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<CommunityChannelsResponse>? = null

    override fun fromJson(reader: JsonReader): CommunityChannelsResponse {
        var success: Boolean = false
        var mask0 = -1
        var message: String? = null
        var data: CommunityChannels? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null cannot become the primitive success flag, so the read fails here
                    // instead of leaving false.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    data = nullableCommunityChannelsAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only success gives mask0 = -1 and ~1 = -2, with bits 2 and 4
        // still set, so the reflective path sets message and data to their null defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return CommunityChannelsResponse(
                success = success,
                message = message,
                data = data
            )
        } else {
            val localConstructor: Constructor<CommunityChannelsResponse> = this.constructorRef ?:
                CommunityChannelsResponse::class.java.getDeclaredConstructor(
                  Boolean::class.javaPrimitiveType,
                  String::class.java,
                  CommunityChannels::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(success, message, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CommunityChannelsResponse?) {
        // A null response can be written only through a nullSafe() wrapper; a bare null throws
        // here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableCommunityChannelsAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("CommunityChannelsResponse").append(')') }
}
