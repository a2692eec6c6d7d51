/*
 * Converts the {success, message, data} response wrapper between JSON and
 * CommunityMessagesResponse, and hands the nested data object to a CommunityMessages adapter
 * resolved from Moshi. Decoding records in mask0 which of the three keys appeared. It then uses
 * either the plain constructor or a cached reflective one that fills the missing values with the
 * class defaults. Encoding always writes all three keys in order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ToStringHelper

/**
 * Класс [GeneratedJsonAdapter] для сущности [CommunityMessagesResponse].
 */
public class CommunityMessagesResponseJsonAdapter(moshi_: Moshi) :
    JsonAdapter<CommunityMessagesResponse>() {
    /**
     * Indices 0, 1 and 2 of this list are the branch values matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success",
            "message", "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi_.adapter<Boolean>(Boolean::class.java, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi_.adapter<String>(String::class.java, emptySet(), "message")

    private val nullableCommunityMessagesAdapter: JsonAdapter<CommunityMessages?> =
            moshi_.adapter<CommunityMessages>(CommunityMessages::class.java, emptySet(),
            "data")

    /**
     * Looked up once on the first incomplete payload and then reused; a race only repeats the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommunityMessagesResponse>? = null

    /**
     * Декодирует объект [CommunityMessagesResponse] из потока данных с помощью указанного [JsonReader].
     *
     * @param reader
     * Используемый [JsonReader] для чтения данных.
     *
     * @return Возвращает декодированный объект [CommunityMessagesResponse].
     *
     * @throws JsonDataException
     * в случае неожиданного значения или при недоступности обязательного
     * свойства.
     *
     * @throws IOException
     * в случае ошибки ввода-вывода.
     */
    override fun fromJson(reader: JsonReader): CommunityMessagesResponse {
        // This false is only a placeholder: if success is absent, its mask bit stays set and the
        // constructor default is used instead.
        var success: Boolean? = false
        var message: String? = null
        var `data`: CommunityMessages? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for success throws a JsonDataException instead of falling back
                    // to false.
                    success = booleanAdapter.fromJson(reader) as Boolean? ?: throw
                            Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // The child adapter parses the nested data recursively, so its failures
                    // propagate out of this call.
                    `data` = nullableCommunityMessagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is the mask with bits 0 to 2 cleared, reached only when all three keys were
        // read. For {"success":true} the mask stays 0xFFFFFFFE, so message and data get their
        // default of null through the reflective constructor.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            CommunityMessagesResponse(success = success as Boolean, message = message, data = data)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    CommunityMessagesResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, CommunityMessages::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter that identifies
            // this as the defaults constructor.
            localConstructor.newInstance(success, message, data, mask0, null)
        }
    }

    /**
     * Записывает JSON-представление [CommunityMessagesResponse] в [JsonWriter].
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
    override fun toJson(writer: JsonWriter, value_: CommunityMessagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableCommunityMessagesAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = ToStringHelper.h(47, "GeneratedJsonAdapter(CommunityMessagesResponse)")
}
