/*
 * Converts TeamData to and from JSON under the snake_case keys. fromJson reads the object one key
 * at a time, hands each value to shared int, BigDecimal and list adapters, and tracks the keys it
 * has seen in a bit mask. The mask decides between the direct constructor and a cached reflective
 * constructor that fills in defaults. toJson always writes all six keys in declaration order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class TeamDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamData>() {
    /**
     * The position in this list is the index selectName returns, so it must stay in step with the
     * when branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_members",
            "active_members", "total_investment", "total_earnings", "max_level", "levels")

    /**
     * One int adapter serves total_members, active_members and max_level, and one BigDecimal
     * adapter serves both money fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalMembers")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "totalInvestment")

    /**
     * The List<TeamLevel> type is built at runtime so that Moshi can supply an adapter that
     * decodes each element as TeamLevel.
     */
    private val listOfTeamLevelAdapter: JsonAdapter<List<TeamLevel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TeamLevel::class.java),
        emptySet(), "levels")

    @Volatile
    private var constructorRef: Constructor<TeamData>? = null

    override fun fromJson(reader: JsonReader): TeamData {
        // The int fields start at 0 rather than null because reflection cannot pass null to the
        // primitive constructor parameters; the BigDecimal and list fields can stay null.
        var totalMembers: Int? = 0
        var activeMembers: Int? = 0
        var totalInvestment: BigDecimal? = null
        var totalEarnings: BigDecimal? = null
        var maxLevel: Int? = 0
        var levels: List<TeamLevel>? = null
        // Bits 1, 2, 4, 8, 0x10 and 0x20 match the six keys in options order, and each bit is
        // cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalMembers = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalMembers", "total_members", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    activeMembers = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("activeMembers", "active_members", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    totalInvestment = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalInvestment", "total_investment", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    totalEarnings = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalEarnings", "total_earnings", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    maxLevel = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("maxLevel", "max_level", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    levels = listOfTeamLevelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("levels", "levels", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 has the six low bits clear, meaning every key was seen. If only total_members and
        // levels arrive, the mask is -34, and its four set bits make the constructor use 0, ZERO,
        // ZERO and 0.
        return if (mask0 == -64) {
            TeamData(
                totalMembers = totalMembers!!,
                activeMembers = activeMembers!!,
                totalInvestment = totalInvestment!!,
                totalEarnings = totalEarnings!!,
                maxLevel = maxLevel!!,
                levels = levels!!
            )
        } else {
            // The synthetic constructor takes the six fields, then the int mask, then a marker
            // argument, which is passed as null.
            val localConstructor = this.constructorRef ?:
                TeamData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, BigDecimal::class.java, BigDecimal::class.java,
                Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                totalMembers,
                activeMembers,
                totalInvestment,
                totalEarnings,
                maxLevel,
                levels,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TeamData?) {
        // Null is refused here; writing a null value needs the adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                )
        }
        writer.beginObject()
        writer.name("total_members")
        intAdapter.toJson(writer, value_.totalMembers)
        writer.name("active_members")
        intAdapter.toJson(writer, value_.activeMembers)
        writer.name("total_investment")
        bigDecimalAdapter.toJson(writer, value_.totalInvestment)
        writer.name("total_earnings")
        bigDecimalAdapter.toJson(writer, value_.totalEarnings)
        writer.name("max_level")
        intAdapter.toJson(writer, value_.maxLevel)
        writer.name("levels")
        listOfTeamLevelAdapter.toJson(writer, value_.levels)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeamData)"
}
