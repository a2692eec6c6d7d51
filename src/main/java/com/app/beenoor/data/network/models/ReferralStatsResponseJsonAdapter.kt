/*
 * Converts between JSON and ReferralStatsResponse with the same presence-mask scheme as the other
 * adapters here. Each recognised key clears one bit. A complete object goes through the normal
 * constructor, and a partial one goes through a cached reflective constructor that defaults the
 * unseen properties. The nested data object is parsed by whatever adapter Moshi supplies for
 * ReferralStatsData.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ReferralStatsResponse].
 */
class ReferralStatsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReferralStatsResponse>() {

    @Volatile
    private var constructorRef: Constructor<ReferralStatsResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "data"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")
    /**
     * Typed as nullable, so a JSON null for data is kept as null, unlike success, where a null
     * throws.
     */
    private val nullableReferralStatsDataAdapter: JsonAdapter<ReferralStatsData?> =
        moshi.adapter(ReferralStatsData::class.java, emptySet(), "dataOrNull")

    override fun fromJson(reader: JsonReader): ReferralStatsResponse {
        var success = false
        var data: ReferralStatsData? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                    mask = mask and 1.inv()
                }

                // The bit is cleared even for a null value, so an explicit null and a missing key
                // both end with dataOrNull null, reached through different constructors.
                1 -> {
                    data = nullableReferralStatsDataAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 and 1 of -1 gives -4, so this branch means both keys were present. For
        // example, {"success":true} alone leaves the mask at -2, and set bit 1 asks the
        // constructor to default dataOrNull.
        if (mask == -4) {
            return ReferralStatsResponse(
                success = success,
                dataOrNull = data
            )
        }

        // Missing fields fall back to the class defaults via the synthetic default constructor.
        val localConstructor: Constructor<ReferralStatsResponse> = constructorRef
            ?: ReferralStatsResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                ReferralStatsData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Arguments follow the property order, then the mask, then a null for the marker.
        return localConstructor.newInstance(success, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ReferralStatsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        // Whether a null payload is written as "data":null or dropped depends on the writer's
        // serializeNulls setting.
        nullableReferralStatsDataAdapter.toJson(writer, value_.dataOrNull)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReferralStatsResponse)"
}
