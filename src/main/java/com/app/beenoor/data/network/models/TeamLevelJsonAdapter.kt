/*
 * Converts between a JSON object and TeamLevel, reading three integer fields and four decimal
 * amounts by their snake_case names. fromJson walks the object once, stores each matched value in
 * a local and clears that property's bit in a mask. When all seven names were present it calls the
 * primary constructor directly. Otherwise it calls the Kotlin default-arguments constructor, found
 * by reflection and cached in constructorRef. toJson writes the same names back through the same
 * two delegate adapters.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class TeamLevelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TeamLevel>() {
  /**
   * The index of each name here is the case number selectName returns in fromJson, so reordering
   * this list would route values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("level", "members",
      "active_members", "investment", "earnings", "activation_earnings", "commission_earnings")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "level")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "investment")

  /**
   * Looked up only the first time a property is missing, then reused; two threads racing here each
   * resolve the same constructor, so either write is equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<TeamLevel>? = null

  override fun fromJson(reader: JsonReader): TeamLevel {
    var level: Int? = 0
    var members: Int? = 0
    var activeMembers: Int? = 0
    var investment: BigDecimal? = null
    var earnings: BigDecimal? = null
    var activationEarnings: BigDecimal? = null
    var commissionEarnings: BigDecimal? = null
    // Each bit cleared marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected for every property in this adapter, and the
          // exception names both the Kotlin and the JSON name; a repeated name overwrites the
          // earlier value.
          level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
              reader)
          // Bit 0 belongs to level, bit 1 to members and so on up to bit 6 for
          // commission_earnings, matching the constructor's parameter order.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          members = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          activeMembers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeMembers",
              "active_members", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          investment = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("investment",
              "investment", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          earnings = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earnings",
              "earnings", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          activationEarnings = bigDecimalAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("activationEarnings", "activation_earnings", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          commissionEarnings = bigDecimalAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commissionEarnings", "commission_earnings", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with all seven names clears bits 0 to 6, leaving 0xffffff80, so the
    // direct constructor runs; omitting only earnings leaves bit 4 set, giving 0xffffff90 and the
    // reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      return TeamLevel(
          level = level as Int,
          members = members as Int,
          activeMembers = activeMembers as Int,
          investment = investment as BigDecimal,
          earnings = earnings as BigDecimal,
          activationEarnings = activationEarnings as BigDecimal,
          commissionEarnings = commissionEarnings as BigDecimal,
      )
    }
    // Missing properties fall back to the defaults of TeamLevel.
    val localConstructor: Constructor<TeamLevel> = this.constructorRef
        ?: TeamLevel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, BigDecimal::class.java,
            BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Arguments are the seven properties, then the mask, whose set bits make the constructor use
    // the declared default instead of the passed value, then null for the marker parameter, in the
    // order looked up above.
    return localConstructor.newInstance(
        level,
        members,
        activeMembers,
        investment,
        earnings,
        activationEarnings,
        commissionEarnings,
        mask0,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: TeamLevel?) {
    // Every property is written, with the same names fromJson reads, so this adapter can parse its
    // own output back.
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
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TeamLevel)"
}
