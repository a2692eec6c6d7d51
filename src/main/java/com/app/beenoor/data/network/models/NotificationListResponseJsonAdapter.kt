/*
 * Converts the JSON object for NotificationListResponse to and from its data class using Moshi.
 * The constructor asks Moshi for one adapter per property. fromJson walks the object's keys, hands
 * each known value to the matching adapter and records in a bit mask which keys appeared. That
 * mask decides whether the instance is built with a plain constructor call or through a cached
 * reflective constructor that fills in declared defaults for absent keys. toJson writes all three
 * keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationListResponse>() {
    /**
     * The position of a key in this list is the index selectName returns, so the order must match
     * the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success",
        "data",
        "meta")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    private val listOfNotificationItemAdapter: JsonAdapter<List<NotificationItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationItem::class.java),
        emptySet(), "data")

    private val nullableNotificationMetaAdapter: JsonAdapter<NotificationMeta?> =
        moshi.adapter(NotificationMeta::class.java, emptySet(), "meta")

    /**
     * Caches the lookup of the defaults constructor; Volatile makes a stored reference visible to
     * other threads, and two threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationListResponse>? = null

    override fun fromJson(reader: JsonReader): NotificationListResponse {
        var success: Boolean? = false
        var data_: List<NotificationItem>? = null
        var meta: NotificationMeta? = null
        // Every bit starts set; reading key i clears bit i, so a bit still set at the end means
        // that property takes its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a whole nested object or array, so unknown keys of any
                    // shape are ignored.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for success or data throws instead of falling back to
                    // the default; only a missing key gets the default.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data_ = listOfNotificationItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // meta accepts a JSON null, and a present null still clears its bit.
                    meta = nullableNotificationMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 2 of -1 gives 0xfffffff8. For example, a body with only "data" leaves
        // 0xfffffffd, so the reflective path sets success to false and meta to null.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationListResponse(
                success = success!!,
                data = data_!!,
                meta = meta
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<NotificationListResponse> =
                this.constructorRef ?:
                    NotificationListResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    List::class.java, NotificationMeta::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in the mask make the constructor use defaults, so the false and null
            // placeholders passed for missing keys are ignored; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                success, data_, meta,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: NotificationListResponse?) {
        if (`value` == null) {
            // A null response can only be written by wrapping this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, `value`.success)
        writer.name("data")
        listOfNotificationItemAdapter.toJson(writer, `value`.data)
        writer.name("meta")
        nullableNotificationMetaAdapter.toJson(writer, `value`.meta)
        writer.endObject()
    }

    /**
     * The capacity of 46 equals the length of the returned text: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("NotificationListResponse").append(')')
        }
}
