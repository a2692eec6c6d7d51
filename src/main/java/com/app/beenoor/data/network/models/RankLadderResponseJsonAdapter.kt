/*
 * Converts RankLadderResponse to and from a JSON object with the keys success and data, and hands
 * the nested ladder to the RankLadder adapter obtained from Moshi. fromJson tracks which keys
 * appeared in a two-bit mask. When both keys appear it calls the constructor directly; otherwise
 * it goes through the reflective defaults constructor so that a missing key takes the data class
 * default. toJson writes both keys in order and rejects a null value.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [RankLadderResponse].
 */
@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
class RankLadderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RankLadderResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    /**
     * This adapter is nullable, so "data": null is accepted and kept as null.
     */
    private val nullableRankLadderAdapter: JsonAdapter<RankLadder?> =
            moshi.adapter(RankLadder::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<RankLadderResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RankLadderResponse)"

    override fun fromJson(reader: JsonReader): RankLadderResponse {
        // Bit 0 tracks success and bit 1 tracks data; each bit starts set and is cleared when its
        // key is read.
        var mask0 = -1
        var success: Boolean = false
        var data: RankLadder? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data = nullableRankLadderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc; for example, {"success":true} alone leaves bit 1
        // set, gives 0xfffffffe, and data takes its default of null through the reflective
        // constructor, while an empty object leaves both bits set and success becomes false.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RankLadderResponse(
                success = success,
                data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RankLadderResponse> = this.constructorRef ?:
                RankLadderResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    RankLadder::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments must follow the getDeclaredConstructor lookup: the two fields, then
            // the mask, then the marker.
            return localConstructor.newInstance(
                success,
                data,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RankLadderResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("data")
        nullableRankLadderAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
