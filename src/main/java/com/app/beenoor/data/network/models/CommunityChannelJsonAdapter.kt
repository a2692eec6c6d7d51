/*
 * Converts CommunityChannel objects to and from JSON objects with Moshi. fromJson reads keys in
 * any order and hands each value to an adapter for its type. It also records, in a bit mask, which
 * of the twelve properties appeared. When every property appeared, it calls the normal
 * constructor. Otherwise it passes the mask to the Kotlin defaults constructor, which is found by
 * reflection once and cached, so absent keys take the defaults declared on CommunityChannel.
 * toJson writes all twelve keys in declaration order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityChannelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunityChannel>() {
    /**
     * The key order fixes the index that selectName returns, which is both the when branch and the
     * mask bit, so it must match the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "description", "icon", "read_only", "message_count", "last_message_at", "can_post", "blocked_reason", "needs_investment", "socket_channel", "has_music")

    /**
     * Shared by slug and name; fromJson rejects a null result from it because both properties are
     * non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slug")

    /**
     * Shared by the five nullable string properties, whose JSON nulls are stored as read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Uses the primitive boolean type; shared by the four flags, each of which rejects a JSON
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "readOnly")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "messageCount")

    /**
     * Holds the defaults constructor after its first lookup; volatile so a value set on one thread
     * is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CommunityChannel>? = null

    /**
     * Throws if the input is not an object or if a non-null property holds an explicit null;
     * missing keys fall back to defaults.
     */
    public override fun fromJson(reader: JsonReader): CommunityChannel {
        var slug: String? = null
        var name: String? = null
        var description: String? = null
        var icon: String? = null
        // Primitive holders start at placeholder values; when their key is missing, the mask bit
        // stays set and the constructor uses the declared default instead of this value.
        var readOnly: Boolean? = false
        var messageCount: Int? = 0
        var lastMessageAt: String? = null
        var canPost: Boolean? = false
        var blockedReason: String? = null
        var needsInvestment: Boolean? = false
        var socketChannel: String? = null
        var hasMusic: Boolean? = false
        // All bits start set, meaning "use default", and reading option i clears bit i. For
        // example, JSON holding only slug and name clears bits 0 and 1, which gives 0xfffffffc.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key is read again and the last value wins, because each branch only
            // reassigns its variable.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property raises a JsonDataException
                    // that names both the property and the JSON key.
                    slug = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null is kept and still clears the bit, so it counts as present.
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    icon = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    readOnly = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readOnly", "read_only", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    messageCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageCount", "message_count", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lastMessageAt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    canPost = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canPost", "can_post", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    blockedReason = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    needsInvestment = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needsInvestment", "needs_investment", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    socketChannel = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    hasMusic = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMusic", "has_music", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 12 to 31 are never cleared, so this equals 0xfffff000 exactly when all twelve keys
        // were read; in that case the casts below cannot fail.
        if (mask0 == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommunityChannel(
                slug = slug as String,
                name = name as String,
                description = description,
                icon = icon,
                readOnly = readOnly as Boolean,
                messageCount = messageCount as Int,
                lastMessageAt = lastMessageAt,
                canPost = canPost as Boolean,
                blockedReason = blockedReason,
                needsInvestment = needsInvestment as Boolean,
                socketChannel = socketChannel,
                hasMusic = hasMusic as Boolean,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                CommunityChannel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker slot. With mask 0xfffffffc, slug and name come
            // from the JSON and the other ten properties take their defaults.
            return localConstructor.newInstance(
                slug,
                name,
                description,
                icon,
                readOnly,
                messageCount,
                lastMessageAt,
                canPost,
                blockedReason,
                needsInvestment,
                socketChannel,
                hasMusic,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every key, nullable ones included; whether null entries are emitted follows the
     * writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, `value_`: CommunityChannel?) {
        if (`value_` == null) {
            // A null root value is rejected rather than written as JSON null; callers wrap the
            // adapter with nullSafe() for that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        this.stringAdapter.toJson(writer, `value_`.slug)
        writer.name("name")
        this.stringAdapter.toJson(writer, `value_`.name)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, `value_`.description)
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, `value_`.icon)
        writer.name("read_only")
        this.booleanAdapter.toJson(writer, `value_`.readOnly)
        writer.name("message_count")
        this.intAdapter.toJson(writer, `value_`.messageCount)
        writer.name("last_message_at")
        this.nullableStringAdapter.toJson(writer, `value_`.lastMessageAt)
        writer.name("can_post")
        this.booleanAdapter.toJson(writer, `value_`.canPost)
        writer.name("blocked_reason")
        this.nullableStringAdapter.toJson(writer, `value_`.blockedReason)
        writer.name("needs_investment")
        this.booleanAdapter.toJson(writer, `value_`.needsInvestment)
        writer.name("socket_channel")
        this.nullableStringAdapter.toJson(writer, `value_`.socketChannel)
        writer.name("has_music")
        this.booleanAdapter.toJson(writer, `value_`.hasMusic)
        writer.endObject()
    }

    /**
     * The capacity of 38 matches the length of the fixed text appended below.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CommunityChannel").append(')')
    }
}
