/*
 * Converts between snake_case JSON objects and ChatMessage values for Moshi. fromJson walks the
 * object once, keeping each recognised key's value in a local and clearing that key's bit in an
 * int mask, and skips unknown keys. When every key was seen it calls the primary constructor
 * directly. Otherwise it calls Kotlin's defaults constructor with the mask, so absent properties
 * take their declared defaults. toJson emits each key in a fixed order, and the reflective
 * constructor is looked up once and cached in a volatile field shared by all calls.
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

class ChatMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessage>() {

    /**
     * selectName returns a key's position in this list, so this order fixes both the when branch
     * and the mask bit (1 shl index) for each key, with "actions" feeding actionsOrNull;
     * reordering one without the other breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "sender_type",
        "sender_name",
        "body",
        "attachment_url",
        "attachment_width",
        "attachment_height",
        "actions",
        "read_at",
        "created_at",
    )

    /**
     * Shared by the four required keys id, sender_type, sender_name and body.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by attachment_url, read_at and created_at, which all accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "attachmentUrl",
    )

    /**
     * Boxed Int so a JSON null decodes to null; used for both attachment width and height.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "attachmentWidth",
    )

    private val nullableListOfChatActionAdapter: JsonAdapter<List<ChatAction>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChatAction::class.java),
        emptySet(),
        "actionsOrNull",
    )

    /**
     * Concurrent first calls may each look the constructor up, but any value they store is
     * equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMessage>? = null

    override fun fromJson(reader: JsonReader): ChatMessage {
        reader.beginObject()

        // A set bit means the key at that index has not been read yet. After all ten keys the low
        // ten bits are clear, leaving -1 and not 1023 = -1024.
        var mask = -1
        var id: String? = null
        var senderType: String? = null
        var senderName: String? = null
        var body: String? = null
        var attachmentUrl: String? = null
        var attachmentWidth: Int? = null
        var attachmentHeight: Int? = null
        var actionsOrNull: List<ChatAction>? = null
        var readAt: String? = null
        var createdAt: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for a required string throws a JsonDataException naming both the
                    // property and the JSON key, instead of storing null.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    senderType = stringAdapter.fromJson(reader)
                    if (senderType == null) throw Util.unexpectedNull("senderType", "sender_type", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    senderName = stringAdapter.fromJson(reader)
                    if (senderName == null) throw Util.unexpectedNull("senderName", "sender_name", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) throw Util.unexpectedNull("body", "body", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // An explicit null still clears the bit, so the property becomes null rather
                    // than its default; only a missing key falls back to the default.
                    attachmentUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    attachmentWidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    attachmentHeight = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    actionsOrNull = nullableListOfChatActionAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    readAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
            }
        }
        reader.endObject()

        // This is the fast path when all ten keys appeared. For example, a message missing only
        // read_at leaves bit 256 set, giving mask -1024 or 256 = -768, so it takes the reflective
        // path below.
        if (mask == -1024) {
            return ChatMessage(
                id = requireNotNull(id),
                senderType = requireNotNull(senderType),
                senderName = requireNotNull(senderName),
                body = requireNotNull(body),
                attachmentUrl = attachmentUrl,
                attachmentWidth = attachmentWidth,
                attachmentHeight = attachmentHeight,
                actionsOrNull = actionsOrNull,
                readAt = readAt,
                createdAt = createdAt,
            )
        }

        // The ten property types are followed by the int mask and marker that Kotlin adds for
        // parameters with defaults; the order must match ChatMessage's parameter declaration or
        // the lookup fails.
        val constructor = constructorRef ?: ChatMessage::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            List::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Values for absent keys are ignored here because their set mask bits make the constructor
        // substitute defaults; the trailing null fills the marker slot.
        return constructor.newInstance(
            id,
            senderType,
            senderName,
            body,
            attachmentUrl,
            attachmentWidth,
            attachmentHeight,
            actionsOrNull,
            readAt,
            createdAt,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessage?) {
        // Only non-null values are accepted; writing a nullable ChatMessage requires wrapping this
        // adapter with nullSafe().
        if (value_ == null) {
            error("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sender_type")
        stringAdapter.toJson(writer, value_.senderType)
        writer.name("sender_name")
        stringAdapter.toJson(writer, value_.senderName)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("attachment_url")
        nullableStringAdapter.toJson(writer, value_.attachmentUrl)
        writer.name("attachment_width")
        nullableIntAdapter.toJson(writer, value_.attachmentWidth)
        writer.name("attachment_height")
        nullableIntAdapter.toJson(writer, value_.attachmentHeight)
        writer.name("actions")
        nullableListOfChatActionAdapter.toJson(writer, value_.actionsOrNull)
        writer.name("read_at")
        nullableStringAdapter.toJson(writer, value_.readAt)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    /**
     * Capacity 33 is exactly the length of GeneratedJsonAdapter(ChatMessage).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("ChatMessage").append(')')
    }
}
