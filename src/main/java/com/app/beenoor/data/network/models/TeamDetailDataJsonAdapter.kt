/*
 * Converts JSON objects with six snake_case keys to TeamDetailData and back, with each value
 * handled by a type-specific adapter obtained from Moshi. fromJson matches keys against options by
 * index and records which fields arrived in a bitmask. When all six fields arrived it calls the
 * constructor directly; otherwise it uses a cached reflective constructor that fills the missing
 * fields from their declared defaults. toJson writes every field in the same key order.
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

class TeamDetailDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamDetailData>() {
  /**
   * Order matters: selectName returns the position in this list, and each fromJson branch and
   * mask0 bit depends on it, so inserting a name shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_members", "active_members",
      "total_investment", "total_earnings", "max_level", "levels")

  /**
   * One Int adapter is shared by total_members, active_members and max_level, and one BigDecimal
   * adapter by both money fields.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "totalMembers")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalInvestment")

  private val listOfLevelSummaryAdapter: JsonAdapter<List<LevelSummary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LevelSummary::class.java), emptySet(),
      "levels")

  @Volatile
  private var constructorRef: Constructor<TeamDetailData>? = null

  override fun fromJson(reader: JsonReader): TeamDetailData {
    // The low six bits stand for the fields in options order and start set; reading a field clears
    // its bit, so a bit still set marks a key missing from the JSON.
    var mask0 = -1
    // Int locals start at 0 rather than null because the reflective constructor takes primitive
    // ints, and newInstance rejects null for a primitive parameter.
    var totalMembers: Int? = 0
    var activeMembers: Int? = 0
    var totalInvestment: BigDecimal? = null
    var totalEarnings: BigDecimal? = null
    var maxLevel: Int? = 0
    var levels: List<LevelSummary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null result throws an exception naming both the property and the JSON key; only a
          // missing key leads to a default.
          totalMembers = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalMembers", "total_members", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          activeMembers = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("activeMembers", "active_members", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          totalInvestment = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalInvestment", "total_investment", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          totalEarnings = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalEarnings", "total_earnings", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          maxLevel = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maxLevel", "max_level", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          levels = listOfLevelSummaryAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("levels", "levels", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, so all six fields were read. For example,
    // with only total_members and levels present, mask0 is 0xffffffde, bits 1 to 4 stay set, and
    // the reflective path runs.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TeamDetailData(
          totalMembers = totalMembers as Int,
          activeMembers = activeMembers as Int,
          totalInvestment = totalInvestment as BigDecimal,
          totalEarnings = totalEarnings as BigDecimal,
          maxLevel = maxLevel as Int,
          levels = levels as List<LevelSummary>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
              TeamDetailData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, BigDecimal::class.java, BigDecimal::class.java,
              Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
      }
      // Arguments follow the declared parameter order, then the mask, whose set bits select the
      // declared default for that parameter, then null for the marker parameter.
      return localConstructor.newInstance(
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

  override fun toJson(writer: JsonWriter, value_: TeamDetailData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written on every call, whatever their values, in the same order as options.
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
    listOfLevelSummaryAdapter.toJson(writer, value_.levels)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TeamDetailData").append(')') }
}
