/*
 * Converts a JSON object with keys enabled, me and channels to CommunityChannels and back.
 * fromJson accepts the keys in any order and hands each value to its own delegate adapter. It also
 * records in a bit mask which keys it saw. With all three present it calls the constructor
 * directly; otherwise it finds the defaults constructor by reflection, caches it in constructorRef
 * and passes the mask so absent fields take their declared defaults. toJson writes the three keys
 * in that fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityChannelsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunityChannels>() {
    /**
     * Positions here are the indexes that the when branches in fromJson test: 0 is enabled, 1 is
     * me, 2 is channels.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "me", "channels")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    private val nullableCommunityMeAdapter: JsonAdapter<CommunityMe?> =
        moshi.adapter(CommunityMe::class.java, emptySet(), "me")

    private val nullableListOfCommunityChannelAdapter:
            JsonAdapter<List<CommunityChannel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommunityChannel::class.java),
            emptySet(), "channels")

    /**
     * Looked up on the first read that lacks a key, then reused; volatile so a reference stored by
     * one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CommunityChannels>? = null

    override fun fromJson(reader: JsonReader): CommunityChannels {
        var enabled: Boolean = false
        // All bits start set, and reading a key clears its bit (1, 2 or 4), so a bit still set
        // afterwards means that key was absent.
        var mask0 = -1
        var me: CommunityMe? = null
        var channels: List<CommunityChannel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                        "enabled", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    me = nullableCommunityMeAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    channels = nullableListOfCommunityChannelAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when bits 1, 2 and 4 are all clear; JSON holding only enabled leaves mask0 at
        // -2 (0xfffffffe) and takes the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            return CommunityChannels(
                enabled = enabled,
                me = me,
                channels = channels
            )
        } else {
            val localConstructor: Constructor<CommunityChannels> = this.constructorRef ?:
                CommunityChannels::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                CommunityMe::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(enabled, me, channels, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CommunityChannels?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("me")
        nullableCommunityMeAdapter.toJson(writer, value.me)
        writer.name("channels")
        nullableListOfCommunityChannelAdapter.toJson(writer, value.channels)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("CommunityChannels").append(')') }
}
