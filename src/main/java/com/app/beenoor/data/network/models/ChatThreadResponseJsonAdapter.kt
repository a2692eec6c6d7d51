/*
 * Maps the {success, data} envelope to ChatThreadResponse for Moshi, delegating the nested object
 * to the ChatThreadData adapter obtained from the Moshi instance. Missing keys fall back to the
 * declared defaults, false and null, through the mask-driven defaults constructor.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatThreadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatThreadResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "success",
    )

    private val nullableChatThreadDataAdapter: JsonAdapter<ChatThreadData?> = moshi.adapter(
        ChatThreadData::class.java,
        emptySet(),
        "data",
    )

    @Volatile
    private var constructorRef: Constructor<ChatThreadResponse>? = null

    override fun fromJson(reader: JsonReader): ChatThreadResponse {
        reader.beginObject()

        var mask = -1
        // false is only a placeholder for the primitive slot; when success is absent its bit stays
        // set and the declared default is used instead.
        var success: Boolean? = false
        var data: ChatThreadData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) throw Util.unexpectedNull("success", "success", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null here yields null data and clears the bit, which has the same
                    // outcome as omitting the key because the default is also null.
                    data = nullableChatThreadDataAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // When both keys were seen, -1 with bits 1 and 2 cleared is -4. Missing only data gives -3
        // and takes the reflective path.
        if (mask == -4) {
            return ChatThreadResponse(
                success = success!!,
                data = data,
            )
        }

        // The parameters are success, data, mask and marker, in that order; the constructor is
        // cached after the first lookup.
        val constructor = constructorRef ?: ChatThreadResponse::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            ChatThreadData::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        return constructor.newInstance(success, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ChatThreadResponse?) {
        if (value_ == null) {
            error("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        nullableChatThreadDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("ChatThreadResponse").append(')')
    }
}
