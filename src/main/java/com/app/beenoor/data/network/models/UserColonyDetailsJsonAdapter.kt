/*
 * Reads and writes UserColonyDetails as a JSON object with snake_case keys. fromJson matches each
 * key against options, decodes it with one of the shared per-type adapters, and clears that key's
 * bit in mask0, skipping unknown keys. When every key was present it calls the constructor
 * directly; otherwise it builds the object through the Kotlin synthetic defaults constructor,
 * cached in constructorRef, so absent keys take the class's default values. toJson writes all
 * fourteen keys back in the same fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class UserColonyDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserColonyDetails>() {
  /**
   * The capacity 39 is the exact length of "GeneratedJsonAdapter(UserColonyDetails)": 21 + 17 + 1
   * characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserColonyDetails").append(')')
    }

  /**
   * The position of each name is the index selectName returns, and it fixes both the when branch
   * and the bit of mask0 cleared for that key, so reordering this list without the other two
   * breaks decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "status",
      "status_label", "is_active", "price", "total_profit", "cycle_count", "duration_cycles",
      "activated_at", "last_profit_at", "next_profit_at", "seconds_until_next_profit",
      "is_profit_due")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActive")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cycleCount")

  /**
   * The boxed Long type means a JSON null decodes to null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "secondsUntilNextProfit")

  @Volatile
  private var constructorRef: Constructor<UserColonyDetails>? = null

  public override fun fromJson(reader: JsonReader): UserColonyDetails {
    var id: String? = null
    var code: String? = null
    var status: String? = null
    var statusLabel: String? = null
    // Placeholder values such as false and 0 only ever reach the defaults constructor in positions
    // whose bit stays set, where the class default replaces them.
    var isActive: Boolean? = false
    var price: BigDecimal? = null
    var totalProfit: BigDecimal? = null
    var cycleCount: Int? = 0
    var durationCycles: Int? = 0
    var activatedAt: String? = null
    var lastProfitAt: String? = null
    var nextProfitAt: String? = null
    var secondsUntilNextProfit: Long? = null
    var isProfitDue: Boolean? = false
    // There is one bit per key, with bit n for options index n, and all bits start set. A bit
    // still set at the end means the key never appeared and its parameter should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property throws a JsonDataException naming both
          // the property and the JSON key. A repeated key simply overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Nullable keys accept null and still clear their bit, so an explicit null overrides the
          // class default while an absent key keeps it.
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          statusLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusLabel",
              "status_label", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "is_active", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          totalProfit = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalProfit",
              "total_profit", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          cycleCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cycleCount",
              "cycle_count", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          durationCycles = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationCycles",
              "duration_cycles", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          activatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          lastProfitAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          nextProfitAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          secondsUntilNextProfit = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          isProfitDue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isProfitDue",
              "is_profit_due", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 is -1 with the low 14 bits cleared, meaning every key from index 0 to 13 was
    // read. In that case each cast below cannot fail, because every non-null variable was assigned
    // by a branch that rejects null.
    if (mask0 == 0xffffc000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserColonyDetails(
          id = id as String,
          code = code as String,
          status = status,
          statusLabel = statusLabel as String,
          isActive = isActive as Boolean,
          price = price as BigDecimal,
          totalProfit = totalProfit as BigDecimal,
          cycleCount = cycleCount as Int,
          durationCycles = durationCycles as Int,
          activatedAt = activatedAt,
          lastProfitAt = lastProfitAt,
          nextProfitAt = nextProfitAt,
          secondsUntilNextProfit = secondsUntilNextProfit,
          isProfitDue = isProfitDue as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserColonyDetails> = this.constructorRef ?:
          UserColonyDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For example, JSON lacking "status" and "is_profit_due" leaves bits 2 and 13 set, so mask0
      // is 0xffffe004. Passed as the extra Int argument, it makes the constructor use defaults for
      // those two parameters, and the trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          id,
          code,
          status,
          statusLabel,
          isActive,
          price,
          totalProfit,
          cycleCount,
          durationCycles,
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

  public override fun toJson(writer: JsonWriter, value_: UserColonyDetails?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All keys are written every time, in options order. Whether null-valued keys such as status
    // appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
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
    writer.name("duration_cycles")
    intAdapter.toJson(writer, value_.durationCycles)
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
}
