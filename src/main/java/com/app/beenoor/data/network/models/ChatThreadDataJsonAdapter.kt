/*
 * Reads and writes ChatThreadData for Moshi, mapping conversation_id and is_open onto their
 * properties. fromJson records in a bitmask which of the five keys appeared, rejects JSON null for
 * any of them and skips unknown keys. A complete object goes straight to the primary constructor.
 * A partial one goes through the cached defaults constructor, so missing keys take the defaults
 * declared on ChatThreadData. toJson writes all five keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class ChatThreadDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatThreadData>() {

    /**
     * Index order sets each key's when branch and mask bit: conversation_id is bit 1 and messages
     * is bit 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conversation_id",
        "channel",
        "unread",
        "is_open",
        "messages",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "conversationId",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "unread",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isOpen",
    )

    private val listOfChatMessageAdapter: JsonAdapter<List<ChatMessage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChatMessage::class.java),
        emptySet(),
        "messages",
    )

    @Volatile
    private var constructorRef: Constructor<ChatThreadData>? = null

    override fun fromJson(reader: JsonReader): ChatThreadData {
        reader.beginObject()

        // With five keys, reading all of them clears bits 1 through 16, leaving -32.
        var mask = -1
        var conversationId: String? = null
        var channel: String? = null
        // These are non-null placeholders. If the key is absent, its bit stays set and the
        // constructor swaps 0 and false for the declared defaults 0 and true. Passing a boxed
        // value keeps the primitive slots from receiving null, which reflection would reject.
        var unread: Int? = 0
        var isOpen: Boolean? = false
        var messages: List<ChatMessage>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    if (conversationId == null) throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    channel = stringAdapter.fromJson(reader)
                    if (channel == null) throw Util.unexpectedNull("channel", "channel", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    unread = intAdapter.fromJson(reader)
                    if (unread == null) throw Util.unexpectedNull("unread", "unread", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isOpen = booleanAdapter.fromJson(reader)
                    if (isOpen == null) throw Util.unexpectedNull("isOpen", "is_open", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // A JSON null for messages is rejected; to get the emptyList() default the key
                    // must be omitted.
                    messages = listOfChatMessageAdapter.fromJson(reader)
                    if (messages == null) throw Util.unexpectedNull("messages", "messages", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // Example: {"conversation_id":"c1","messages":[]} clears bits 1 and 16, giving mask -18,
        // so the reflective path fills channel with "", unread with 0 and isOpen with true.
        if (mask == -32) {
            return ChatThreadData(
                conversationId = requireNotNull(conversationId),
                channel = requireNotNull(channel),
                unread = unread!!,
                isOpen = isOpen!!,
                messages = requireNotNull(messages),
            )
        }

        // Primitive int and boolean must match the declared property types, and the last two
        // parameters are the mask and marker.
        val constructor = constructorRef ?: ChatThreadData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        return constructor.newInstance(
            conversationId,
            channel,
            unread,
            isOpen,
            messages,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatThreadData?) {
        // Writing a null thread requires wrapping this adapter with nullSafe().
        if (value_ == null) {
            error("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("unread")
        intAdapter.toJson(writer, value_.unread)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("messages")
        listOfChatMessageAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the label.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("ChatThreadData").append(')')
    }
}
