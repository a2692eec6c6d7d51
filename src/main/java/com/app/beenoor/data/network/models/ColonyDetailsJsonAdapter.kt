/*
 * Converts ColonyDetails to and from a JSON object with Moshi, handing each value to a per-type
 * adapter taken from the Moshi instance at construction. fromJson accepts keys in any order,
 * matches them against a fixed name table and records in a bitmask which properties were present.
 * Missing properties fall back to the class defaults through Kotlin's defaults constructor, which
 * is found by reflection once and then cached. Non-null properties reject an explicit JSON null,
 * and toJson writes all thirteen keys in declaration order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class ColonyDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ColonyDetails>() {
  /**
   * Volatile makes a constructor stored by one thread visible to the others; if two threads race,
   * both look it up and either stored result works.
   */
  @Volatile
  private var constructorRef: Constructor<ColonyDetails>? = null

  /**
   * The order matters, because selectName returns the index of the matched name and the when
   * branches in fromJson expect index 0 to be id and index 12 to be is_profit_due.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "status",
      "status_label", "is_active", "price", "total_profit", "cycle_count", "activated_at",
      "last_profit_at", "next_profit_at", "seconds_until_next_profit", "is_profit_due")

  /**
   * One adapter per type is shared by all properties of that type; the last argument is only the
   * property name Moshi uses in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActive")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cycleCount")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(),
      "secondsUntilNextProfit")

  public override fun fromJson(reader: JsonReader): ColonyDetails {
    var id: String? = null
    var code: String? = null
    var status: String? = null
    var statusLabel: String? = null
    var isActive: Boolean = false
    var price: BigDecimal? = null
    var totalProfit: BigDecimal? = null
    var cycleCount: Int = 0
    var activatedAt: String? = null
    var lastProfitAt: String? = null
    var nextProfitAt: String? = null
    var secondsUntilNextProfit: Long? = null
    var isProfitDue: Boolean = false
    // Every bit starts set, and reading the key at options index n clears bit n, so a bit still
    // set later means that parameter takes its default. For example, reading only code and price
    // clears bits 1 and 5, giving 0xffffffdd.
    var mask0: Int = -1
    reader.beginObject()
    // A repeated key is read again and its later value wins; clearing an already-cleared bit
    // changes nothing.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here and still clears the bit, so the property ends up null
          // instead of defaulted.
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = stringAdapter.fromJson(reader)
          // An explicit null for a non-null property throws an error naming both the property and
          // the JSON key, instead of falling back to the empty default.
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          statusLabel = stringAdapter.fromJson(reader)
          if (statusLabel == null) {
            throw Util.unexpectedNull("statusLabel", "status_label", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // The locals start at false and 0, but the class defaults still apply when the key is
          // absent because the bit stays set.
          isActive = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isActive", "is_active", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          price = bigDecimalAdapter.fromJson(reader)
          if (price == null) {
            throw Util.unexpectedNull("price", "price", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          totalProfit = bigDecimalAdapter.fromJson(reader)
          if (totalProfit == null) {
            throw Util.unexpectedNull("totalProfit", "total_profit", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          cycleCount = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cycleCount", "cycle_count", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          activatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          lastProfitAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          nextProfitAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          secondsUntilNextProfit = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          isProfitDue = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isProfitDue", "is_profit_due", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has exactly the low 13 bits cleared, which means all 13 keys were read and the
    // plain constructor can take every value. The !! calls below cannot fail, because each
    // non-null property threw earlier if its key held null.
    if (mask0 == 0xffffe000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ColonyDetails(
          id = id,
          code = code!!,
          status = status,
          statusLabel = statusLabel!!,
          isActive = isActive,
          price = price!!,
          totalProfit = totalProfit!!,
          cycleCount = cycleCount,
          activatedAt = activatedAt,
          lastProfitAt = lastProfitAt,
          nextProfitAt = nextProfitAt,
          secondsUntilNextProfit = secondsUntilNextProfit,
          isProfitDue = isProfitDue
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ColonyDetails> = this.constructorRef ?: ColonyDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask tells the defaults constructor which arguments to replace with defaults,
      // and the final null fills the marker parameter. Nulls passed for absent non-null properties
      // are ignored because their bits are still set.
      return localConstructor.newInstance(
          id,
          code,
          status,
          statusLabel,
          isActive,
          price,
          totalProfit,
          cycleCount,
          activatedAt,
          lastProfitAt,
          nextProfitAt,
          secondsUntilNextProfit,
          isProfitDue,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected; otherwise all thirteen keys are written, nullable ones through the
   * nullable adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: ColonyDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("status_label")
    stringAdapter.toJson(writer, value_.statusLabel)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value_.price)
    writer.name("total_profit")
    bigDecimalAdapter.toJson(writer, value_.totalProfit)
    writer.name("cycle_count")
    intAdapter.toJson(writer, value_.cycleCount)
    writer.name("activated_at")
    nullableStringAdapter.toJson(writer, value_.activatedAt)
    writer.name("last_profit_at")
    nullableStringAdapter.toJson(writer, value_.lastProfitAt)
    writer.name("next_profit_at")
    nullableStringAdapter.toJson(writer, value_.nextProfitAt)
    writer.name("seconds_until_next_profit")
    nullableLongAdapter.toJson(writer, value_.secondsUntilNextProfit)
    writer.name("is_profit_due")
    booleanAdapter.toJson(writer, value_.isProfitDue)
    writer.endObject()
  }

  /**
   * The capacity 35 equals the length of the resulting string.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ColonyDetails").append(')') }
}
