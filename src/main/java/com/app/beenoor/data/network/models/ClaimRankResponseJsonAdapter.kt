/*
 * Reads and writes ClaimRankResponse as a JSON object with the keys "success", "message" and
 * "data", handing each value to an adapter taken from the Moshi instance. fromJson walks the
 * object key by key and records in a bit mask which of the three constructor parameters it
 * actually saw. It then picks between the plain constructor and Kotlin's defaults constructor.
 * toJson writes the three keys back in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ToStringHelper
import unnamed.illegalState

class ClaimRankResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimRankResponse>() {

    /**
     * selectName returns indices into this list, so the when branches 0, 1 and 2 must keep this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableClaimRankDataAdapter: JsonAdapter<ClaimRankData?> = moshi.adapter(ClaimRankData::class.java, emptySet(), "data")

    /**
     * Cached after the first reflective lookup; concurrent first calls may each look it up and
     * store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ClaimRankResponse>? = null

    override fun fromJson(reader: JsonReader): ClaimRankResponse? {
        when (reader) {
            else -> {
                reader.beginObject()
                // Starts with all bits set: bit 0 is success, bit 1 is message and bit 2 is data.
                // Each branch clears its bit once the key is read, so a repeated key only
                // overwrites the value.
                var mask0 = -1
                var success: Boolean? = false
                var message: String? = null
                var data: ClaimRankData? = null
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Keys not in options are dropped together with their whole value,
                            // nested or not.
                            reader.skipName()
                            reader.skipValue()
                        }

                        0 -> {
                            success = booleanAdapter.fromJson(reader)
                            // Only success rejects JSON null, failing with a JsonDataException
                            // that names the field. An explicit null for message or data is kept
                            // and clears its bit, so it overrides any default.
                            if (success == null) {
                                throw Util.unexpectedNull("success", "success", reader)
                            }
                            mask0 = mask0 and 0xfffffffe.toInt()
                        }

                        1 -> {
                            message = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffffffd.toInt()
                        }

                        2 -> {
                            data = nullableClaimRankDataAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffffffb.toInt()
                        }
                    }
                }
                reader.endObject()
                // Seeing all three keys clears exactly the low three bits: -1 and 0xfffffffe and
                // 0xfffffffd and 0xfffffffb gives 0xfffffff8.
                return if (mask0 == 0xfffffff8.toInt()) {
                    ClaimRankResponse(success!!, message, data)
                } else {
                    // Example: if only success and data are present, the mask is 0xfffffffa, so
                    // bit 1 stays set and the defaults constructor supplies message's default.
                    val localConstructor = constructorRef ?: ClaimRankResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, ClaimRankData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                    localConstructor.newInstance(success, message, data, mask0, null)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClaimRankResponse?) {
        // illegalState cannot return here, since value_ is used as non-null below.
        value_ ?: illegalState("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("message")
        // A null message or data is passed to the writer, and whether it appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableClaimRankDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = ToStringHelper.describe(39, "GeneratedJsonAdapter(ClaimRankResponse)")
}
