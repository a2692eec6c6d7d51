/*
 * Converts between JSON objects and LevelSummary values for Moshi, mapping ten snake_case names
 * onto constructor parameters. fromJson reads the names in any order, keeps one local per field
 * and records in a bit mask which fields were present. When all ten were seen it calls the
 * constructor directly; otherwise it calls the Kotlin defaults constructor through reflection, so
 * missing fields take the class defaults. toJson writes all ten fields in a fixed order. Every
 * call on one instance shares the three child adapters and the cached constructor.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class LevelSummaryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LevelSummary>() {
    /**
     * A name's position in this list is the index selectName returns, so cases 0 to 9 in fromJson
     * and bits 0 to 9 of the mask follow this order; reordering the names without changing the
     * cases would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "members",
            "active_members", "investment", "earnings", "activation_earnings",
            "commission_earnings", "bonus_per_activation", "commission_rate",
            "daily_profit_rate")

    /**
     * One Int adapter serves level, members and active_members, and the BigDecimal and Double
     * adapters below are shared the same way across their five and two fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "investment")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "commissionRate")

    /**
     * Filled by the first call that needs the defaults constructor and reused afterwards; it is
     * volatile so other threads see the stored reference, and concurrent first calls at most look
     * up the same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<LevelSummary>? = null

    override fun fromJson(reader: JsonReader): LevelSummary {
        // These starting values are placeholders that are passed on only when the field's mask bit
        // is still set, and then the defaults constructor uses the class default instead. The mask
        // starts as -1, with every bit set to mean "use the default", and each field read clears
        // its own bit.
        var level: Int? = 0
        var members: Int? = 0
        var activeMembers: Int? = 0
        var investment: BigDecimal? = null
        var earnings: BigDecimal? = null
        var activationEarnings: BigDecimal? = null
        var commissionEarnings: BigDecimal? = null
        var bonusPerActivation: BigDecimal? = null
        var commissionRate: Double? = 0.0
        var dailyProfitRate: Double? = 0.0
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is simply read again, so the later value wins and its bit
            // is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this or any other field in this adapter throws from
                    // Util.unexpectedNull rather than falling back to a default, because only an
                    // absent name leaves the bit set.
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                            "level", reader)

                    // $mask = $mask and 0xfffffffe.toInt()
                    mask = mask and 1.inv()
                }
                1 -> {
                    members = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members",
                            "members", reader)

                    // $mask = $mask and 0xfffffffd.toInt()
                    mask = mask and 2.inv()
                }
                2 -> {
                    activeMembers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "activeMembers", "active_members", reader)

                    // $mask = $mask and 0xfffffffb.toInt()
                    mask = mask and 4.inv()
                }
                3 -> {
                    investment = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "investment", "investment", reader)

                    // $mask = $mask and 0xfffffff7.toInt()
                    mask = mask and 8.inv()
                }
                4 -> {
                    earnings = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "earnings", "earnings", reader)

                    // 0xffffffef.toInt()
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    activationEarnings = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("activationEarnings",
                                    "activation_earnings", reader)

                    // 0xffffffdf.toInt()
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    commissionEarnings = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commissionEarnings",
                                    "commission_earnings", reader)

                    // 0xffffffbf.toInt()
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    bonusPerActivation = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bonusPerActivation",
                                    "bonus_per_activation", reader)

                    // 0xffffff7f.toInt()
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    commissionRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "commissionRate", "commission_rate", reader)

                    // 0xfffffeff.toInt()
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    dailyProfitRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dailyProfitRate", "daily_profit_rate", reader)

                    // 0xfffffdff.toInt()
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with its low ten bits cleared, so the test holds only when all ten
        // names were read. Example: an object with only "level" and "members" gives mask = -1 and
        // not 1 and not 2 = 0xfffffffc. That fails the test and takes the reflective path with
        // bits 2 to 9 still set.
        if (mask == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LevelSummary(
                level = level!!,
                members = members!!,
                activeMembers = activeMembers!!,
                investment = investment!!,
                earnings = earnings!!,
                activationEarnings = activationEarnings!!,
                commissionEarnings = commissionEarnings!!,
                bonusPerActivation = bonusPerActivation!!,
                commissionRate = commissionRate!!,
                dailyProfitRate = dailyProfitRate!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LevelSummary> = this.constructorRef ?:
            LevelSummary::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
                    BigDecimal::class.java, BigDecimal::class.java, Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the declared parameter order, then the mask, whose set bits
            // tell the constructor which parameters to replace with defaults, then null for the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                level,
                members,
                activeMembers,
                investment,
                earnings,
                activationEarnings,
                commissionEarnings,
                bonusPerActivation,
                commissionRate,
                dailyProfitRate,
                mask,
                null
            )
        }
    }

    /**
     * Writes every field each time, including ones equal to their defaults, in the order below; a
     * null value is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: LevelSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("members")
        intAdapter.toJson(writer, value_.members)
        writer.name("active_members")
        intAdapter.toJson(writer, value_.activeMembers)
        writer.name("investment")
        bigDecimalAdapter.toJson(writer, value_.investment)
        writer.name("earnings")
        bigDecimalAdapter.toJson(writer, value_.earnings)
        writer.name("activation_earnings")
        bigDecimalAdapter.toJson(writer, value_.activationEarnings)
        writer.name("commission_earnings")
        bigDecimalAdapter.toJson(writer, value_.commissionEarnings)
        writer.name("bonus_per_activation")
        bigDecimalAdapter.toJson(writer, value_.bonusPerActivation)
        writer.name("commission_rate")
        doubleAdapter.toJson(writer, value_.commissionRate)
        writer.name("daily_profit_rate")
        doubleAdapter.toJson(writer, value_.dailyProfitRate)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(LevelSummary)": 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LevelSummary").append(')')
    }
}
