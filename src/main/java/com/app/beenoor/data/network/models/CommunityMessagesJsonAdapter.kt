/*
 * Converts the community messages payload between JSON and CommunityMessages, using one child
 * adapter per key, each obtained from Moshi at construction. fromJson reads the object once,
 * keeping each recognised value in a local and clearing one bit of mask0 per key seen. The mask
 * then chooses between the plain constructor and a reflective defaults constructor, which is
 * cached in constructorRef across calls. toJson writes the same five keys in fixed order through
 * the same child adapters.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ToStringHelper

/**
 * Класс [GeneratedJsonAdapter] для сущности [CommunityMessages].
 */
public class CommunityMessagesJsonAdapter(moshi_: Moshi) :
    JsonAdapter<CommunityMessages>() {
    /**
     * selectName returns a key's position in this list, so the order must match the branches in
     * fromJson: channel is 0 and removed is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel",
            "me", "messages", "has_more", "removed")

    private val nullableCommunityChannelAdapter: JsonAdapter<CommunityChannel?> =
            moshi_.adapter<CommunityChannel>(CommunityChannel::class.java,
            emptySet(), "channel")

    private val nullableCommunityMeAdapter: JsonAdapter<CommunityMe?> =
            moshi_.adapter<CommunityMe>(CommunityMe::class.java, emptySet(), "me")

    private val nullableListOfCommunityMessageAdapter:
            JsonAdapter<List<CommunityMessage>?> =
            moshi_.adapter<List<CommunityMessage>>(Types.newParameterizedType(List::class.java,
            CommunityMessage::class.java), emptySet(), "messages")

    /**
     * has_more uses a non-null Boolean adapter, so it is the only key whose JSON null is rejected
     * rather than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi_.adapter<Boolean>(Boolean::class.java, emptySet(), "hasMore")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi_.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "removed")

    /**
     * Resolved on the first decode that lacks a key and reused afterwards; concurrent first calls
     * may each look up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CommunityMessages>? = null

    /**
     * Декодирует объект [CommunityMessages] из потока данных с помощью указанного [JsonReader].
     *
     * @param reader
     * Используемый [JsonReader] для чтения данных.
     *
     * @return Возвращает декодированный объект [CommunityMessages].
     *
     * @throws JsonDataException
     * в случае неожиданного значения или при недоступности обязательного
     * свойства.
     *
     * @throws IOException
     * в случае ошибки ввода-вывода.
     */
    override fun fromJson(reader: JsonReader): CommunityMessages {
        var channel: CommunityChannel? = null
        var me: CommunityMe? = null
        var messages: List<CommunityMessage>? = null
        var hasMore: Boolean? = false
        var removed: List<String>? = null
        // Starts with every bit set. Bits 0 to 4 stand for channel, me, messages, has_more and
        // removed, and a bit still set tells the defaults constructor to use that parameter's
        // declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value. A repeated key is
            // read again, and its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // class default.
                    channel = nullableCommunityChannelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    me = nullableCommunityMeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    messages = nullableListOfCommunityMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    // A null has_more fails with a JsonDataException naming both the property and
                    // the JSON key.
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "has_more", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    removed = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 has all five low bits cleared, so every key was present and the primary
        // constructor can be called directly. For {"channel":…,"has_more":true} the mask ends as
        // 0xFFFFFFF6: bits 1, 2 and 4 stay set, and me, messages and removed take their declared
        // defaults.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            CommunityMessages(channel = channel, me = me, messages = messages, hasMore = hasMore as Boolean,
                    removed = removed)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    CommunityMessages::class.java.getDeclaredConstructor(CommunityChannel::class.java,
                    CommunityMe::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the declared parameter types, then the mask, then null in the
            // marker slot.
            localConstructor.newInstance(channel, me, messages, hasMore, removed, mask0, null)
        }
    }

    /**
     * Записывает JSON-представление [CommunityMessages] в [JsonWriter].
     *
     * @param writer
     * Используемый [JsonWriter] для записи данных.
     *
     * @param value_
     * Сериализуемый объект.
     *
     * @throws IOException
     * в случае ошибки ввода-вывода.
     */
    override fun toJson(writer: JsonWriter, value_: CommunityMessages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether such keys reach the output
        // depends on the writer's null-serialization setting.
        writer.name("channel")
        nullableCommunityChannelAdapter.toJson(writer, value_.channel)
        writer.name("me")
        nullableCommunityMeAdapter.toJson(writer, value_.me)
        writer.name("messages")
        nullableListOfCommunityMessageAdapter.toJson(writer, value_.messages)
        writer.name("has_more")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("removed")
        nullableListOfStringAdapter.toJson(writer, value_.removed)
        writer.endObject()
    }

    override fun toString(): String = ToStringHelper.h(39, "GeneratedJsonAdapter(CommunityMessages)")
}
