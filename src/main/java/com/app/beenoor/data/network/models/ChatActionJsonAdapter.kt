/*
 * Reads and writes ChatAction JSON and lets absent keys fall back to the class defaults. fromJson
 * records which of the three keys appeared in a bit mask. It then calls the plain constructor, or,
 * when any key was missing, a reflective constructor that applies the defaults and is cached after
 * its first lookup. toJson always writes all three fields.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatActionJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "label", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ChatAction>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatAction)"

    override fun fromJson(reader: JsonReader): ChatAction {
        var type: String? = null
        var label: String? = null
        var value: String? = null
        // All bits start set; bits 0, 1 and 2 are cleared when type, label and value are read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "label", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is all ones with the low three bits cleared, so every key was present: -1 with 1, 2
        // and 4 cleared gives -8.
        if (mask == -8) {
            return ChatAction(type = type!!, label = label!!, value = value!!)
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults.
        val localConstructor: Constructor<ChatAction> = this.constructorRef
            ?: ChatAction::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set in mask tell the constructor which parameters take their defaults; e.g.
        // reading only type leaves mask -2, so label and value become empty strings. The trailing
        // null fills the marker slot.
        return localConstructor.newInstance(type, label, value, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ChatAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
