/*
 * Reads and writes the paging object of a notification list with Moshi, mapping snake_case keys
 * such as has_more onto NotificationMeta's properties. fromJson hands each recognised key to a
 * Boolean, Int or nullable Int adapter and clears one mask bit per key seen. When all seven keys
 * were seen, it calls the constructor directly. Otherwise it passes the mask to a cached
 * reflective constructor that applies the declared defaults. toJson writes all seven keys in
 * declaration order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationMetaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationMeta>() {
    /**
     * The position in this list is the index selectName returns and must match the when branches
     * below; from and to sit at 4 and 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_more",
        "current_page", "last_page", "per_page", "from", "to", "total")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasMore")

    /**
     * This one adapter serves current_page, last_page, per_page and total; the "currentPage" name
     * only labels it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "currentPage")

    /**
     * The object type of Int gives an adapter whose values may be null, used for from and to.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "from")

    @Volatile
    private var constructorRef: Constructor<NotificationMeta>? = null

    override fun fromJson(reader: JsonReader): NotificationMeta {
        // These starting values are placeholders. currentPage and lastPage start at 0 here though
        // the declared default is 1, and they reach the object only when their key was read,
        // because an unread key keeps its mask bit set.
        var hasMore: Boolean? = false
        var currentPage: Int? = 0
        var lastPage: Int? = 0
        var perPage: Int? = 0
        var from: Int? = null
        var to: Int? = null
        var total: Int? = 0
        // Bit i stands for key i in options; bits 0 to 6 cover the seven properties.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
                        "has_more", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null for current_page throws; only an absent key yields the
                    // default of 1.
                    currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
                        "current_page", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
                        "last_page", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
                        "per_page", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // A JSON null is kept, so from and to may be null even when the key is
                    // present.
                    from = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    to = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
                            reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 6 of -1 leaves 0xffffff80. For example, a body with only has_more and
        // total clears bits 0 and 6, giving 0xffffffbe. The reflective path then builds the object
        // with current_page 1, last_page 1, per_page 0 and from and to null.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationMeta(
                hasMore = hasMore!!,
                currentPage = currentPage!!,
                lastPage = lastPage!!,
                perPage = perPage!!,
                from = from,
                to = to,
                total = total!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<NotificationMeta> =
                this.constructorRef ?:
                    NotificationMeta::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            // Arguments follow the lookup above: four primitives, two boxed Ints and one primitive
            // Int, then the mask and a null for the marker.
            return localConstructor.newInstance(
                hasMore,
                currentPage,
                lastPage,
                perPage,
                from,
                to,
                total,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: NotificationMeta?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_more")
        booleanAdapter.toJson(writer, `value`.hasMore)
        writer.name("current_page")
        intAdapter.toJson(writer, `value`.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, `value`.lastPage)
        writer.name("per_page")
        intAdapter.toJson(writer, `value`.perPage)
        writer.name("from")
        nullableIntAdapter.toJson(writer, `value`.from)
        writer.name("to")
        nullableIntAdapter.toJson(writer, `value`.to)
        writer.name("total")
        intAdapter.toJson(writer, `value`.total)
        writer.endObject()
    }

    /**
     * The capacity of 38 equals the length of the returned text: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("NotificationMeta").append(')')
        }
}
