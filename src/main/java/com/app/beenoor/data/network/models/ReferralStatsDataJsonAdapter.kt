/*
 * Converts between snake_case JSON objects and ReferralStatsData, which holds three integer counts
 * and a BigDecimal earnings value. fromJson reads the object once into locals and clears one bit
 * of a presence mask for each recognised key. When every key was seen it calls the plain
 * constructor; otherwise it calls a cached reflective constructor that gets the mask, so unseen
 * properties take their defaults. toJson always writes all four keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * JSON adapter for [ReferralStatsData].
 */
class ReferralStatsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReferralStatsData>() {

    @Volatile
    private var constructorRef: Constructor<ReferralStatsData>? = null

    /**
     * The index order here must match the when branches in fromJson, because selectName returns
     * the position of the matched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total_members",
        "active_members",
        "pending_members",
        "total_earnings"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalMembers")
    /**
     * The Moshi instance must supply a BigDecimal adapter, because Moshi has no built-in one for
     * this platform type.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalEarnings")

    override fun fromJson(reader: JsonReader): ReferralStatsData {
        var totalMembers = 0
        var activeMembers = 0
        var pendingMembers = 0
        var totalEarnings: BigDecimal? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null for any of these keys throws instead of falling back to a default,
            // and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    totalMembers = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalMembers", "total_members", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    activeMembers = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activeMembers", "active_members", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    pendingMembers = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pendingMembers", "pending_members", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    totalEarnings = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalEarnings", "total_earnings", reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // On a miss, selectName consumes nothing, so the name has to be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 3 of -1 gives -16, so this branch means all four keys appeared;
        // totalEarnings!! holds because bit 3 is cleared only after a non-null read.
        if (mask == -16) {
            return ReferralStatsData(
                totalMembers = totalMembers,
                activeMembers = activeMembers,
                pendingMembers = pendingMembers,
                totalEarnings = totalEarnings!!
            )
        }

        // Missing fields fall back to the class defaults via the synthetic default constructor.
        val localConstructor: Constructor<ReferralStatsData> = constructorRef
            ?: ReferralStatsData::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                BigDecimal::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Each set bit in the mask tells the constructor to use that argument's default. For
        // example, if only total_members and total_earnings are present, the mask is -1 & ~1 & ~8
        // = -10, and its set bits 1 and 2 default activeMembers and pendingMembers. The trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            totalMembers,
            activeMembers,
            pendingMembers,
            totalEarnings,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReferralStatsData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("total_members")
        intAdapter.toJson(writer, value_.totalMembers)
        writer.name("active_members")
        intAdapter.toJson(writer, value_.activeMembers)
        writer.name("pending_members")
        intAdapter.toJson(writer, value_.pendingMembers)
        writer.name("total_earnings")
        bigDecimalAdapter.toJson(writer, value_.totalEarnings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReferralStatsData)"
}
