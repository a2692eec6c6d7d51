/*
 * Converts NotificationItem to and from a JSON object with eight keys, sharing one String adapter
 * among the five required text fields. fromJson walks the object once and clears one mask bit for
 * each recognised key. It then calls the constructor directly when every key was seen, or
 * otherwise passes the mask to a defaults constructor found by reflection, which it caches. toJson
 * emits all eight keys in declaration order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationItem>() {
    /**
     * The positions here are the selectName indexes handled in fromJson, from 0 for id through 7
     * for created_at; reordering this list without changing the when branches would send values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "icon", "title",
        "body", "data", "is_read", "created_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Built as Map<String, Any> through Types so that Moshi supplies a map adapter; a JSON null
     * for data yields null instead of an error.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isRead")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "createdAt")

    @Volatile
    private var constructorRef: Constructor<NotificationItem>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NotificationItem").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationItem {
        // The strings start null because they are reference parameters; the direct constructor
        // path uses !! only after the mask shows that each one was assigned.
        var id: String? = null
        var type: String? = null
        var icon: String? = null
        var title: String? = null
        var body: String? = null
        var data: Map<String, Any>? = null
        // isRead starts false because the defaults constructor takes a primitive boolean there and
        // cannot be given null.
        var isRead: Boolean? = false
        var createdAt: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id, type, icon, title and body throw unexpectedNull on an explicit JSON null
                    // rather than falling back to their default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask = (mask and 0x01.inv())
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    mask = (mask and 0x02.inv())
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                        "icon", reader)
                    mask = (mask and 0x04.inv())
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask = (mask and 0x08.inv())
                }
                4 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "body", reader)
                    mask = (mask and 0x10.inv())
                }
                5 -> {
                    // data and createdAt accept an explicit JSON null and still clear their bit,
                    // so that null reaches the constructor as given.
                    data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask = (mask and 0x20.inv())
                }
                6 -> {
                    isRead = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isRead", "is_read", reader)
                    mask = (mask and 0x40.inv())
                }
                7 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 0x80.inv())
                }
            }
        }
        reader.endObject()
        // Example: an item without data and created_at keeps bits 0x20 and 0x80 set, giving mask
        // 0xffffffa0, so the reflective branch runs and those two fields take their defaults.
        if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationItem(
                id = id!!,
                type = type!!,
                icon = icon!!,
                title = title!!,
                body = body!!,
                data = data,
                isRead = isRead as Boolean,
                createdAt = createdAt
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NotificationItem> =
                this.constructorRef ?: NotificationItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Map::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null goes to the marker parameter.
            return localConstructor.newInstance(
                id,
                type,
                icon,
                title,
                body,
                data,
                isRead,
                createdAt,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order, and the nullable data and created_at go
        // through their nullable adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("is_read")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
