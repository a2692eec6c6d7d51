/*
 * Converts CommissionMeta to and from JSON with Moshi. fromJson walks the object's names, reads
 * each known one through a shared delegate adapter and clears one bit of a mask for each field it
 * sees. It then builds the object either directly or through a cached reflective constructor that
 * fills in the fields the JSON left out. toJson writes all ten fields back under the same
 * snake_case names in a fixed order. The names in options, the indices in the when branches and
 * the bit positions must stay aligned, so index n always clears bit n.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class CommissionMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommissionMeta>() {
  /**
   * The position of each name here is the index selectName returns, so reordering or inserting
   * names means renumbering the when branches and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_activation",
      "total_commission", "total_daily_profit", "total_earnings", "has_more", "current_page",
      "last_page", "total", "from", "to")

  /**
   * One BigDecimal adapter serves all four total fields; the last argument is only the property
   * name Moshi reports in error messages.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalActivation")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMore")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "currentPage")

  /**
   * Uses the object Int type, unlike intAdapter, so a JSON null for from or to yields null instead
   * of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "from")

  /**
   * Holds the defaults constructor, looked up on the first fromJson call that misses a field and
   * reused afterwards; Volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<CommissionMeta>? = null

  public override fun fromJson(reader: JsonReader): CommissionMeta {
    var totalActivation: BigDecimal? = null
    var totalCommission: BigDecimal? = null
    var totalDailyProfit: BigDecimal? = null
    var totalEarnings: BigDecimal? = null
    // Primitive-backed locals start non-null so that, on the reflective path, a missing value can
    // still be unboxed into the constructor's primitive parameter; because its mask bit stays set,
    // that placeholder is not used as the field value.
    var hasMore: Boolean? = false
    var currentPage: Int? = 0
    var lastPage: Int? = 0
    var total: Int? = 0
    var from: Int? = null
    var to: Int? = null
    // Each cleared bit marks a field that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not in options are skipped together with their whole value, so extra server
          // fields never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field throws a JsonDataException naming both the property
          // and the JSON key, instead of falling back to a default.
          totalActivation =
              bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalActivation",
              "total_activation", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalCommission =
              bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCommission",
              "total_commission", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          totalDailyProfit =
              bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDailyProfit",
              "total_daily_profit", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          totalEarnings =
              bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalEarnings",
              "total_earnings", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
              "has_more", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
              "current_page", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
              "last_page", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // An explicit JSON null is accepted and still clears bit 8, so it counts as present and
          // the field is set to null.
          from = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          to = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has the low ten bits cleared, one per field, so this holds only when every field
    // appeared; if from and to were absent, bits 8 and 9 stay set, the mask is 0xffffff00 and the
    // reflective branch runs.
    return if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CommissionMeta(
          totalActivation = totalActivation!!,
          totalCommission = totalCommission!!,
          totalDailyProfit = totalDailyProfit!!,
          totalEarnings = totalEarnings!!,
          hasMore = hasMore!!,
          currentPage = currentPage!!,
          lastPage = lastPage!!,
          total = total!!,
          from = from,
          to = to
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which will apply the defaults
      @Suppress("UNCHECKED_CAST")
      this.constructorRef ?: CommissionMeta::class.java.getDeclaredConstructor(BigDecimal::class.java,
          BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Arguments follow the declared parameter order, then the mask telling the constructor which
      // parameters to default, then null for the marker parameter.
      constructorRef!!.newInstance(
          totalActivation, 
          totalCommission, 
          totalDailyProfit, 
          totalEarnings, 
          hasMore, 
          currentPage, 
          lastPage, 
          total, 
          from, 
          to, 
          mask0, 
          null)
    }
  }

  /**
   * Emits every field on each call, in options order; a null from or to is handed to the nullable
   * adapter rather than skipped here.
   */
  public override fun toJson(writer: JsonWriter, value_: CommissionMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_activation")
    bigDecimalAdapter.toJson(writer, value_.totalActivation)
    writer.name("total_commission")
    bigDecimalAdapter.toJson(writer, value_.totalCommission)
    writer.name("total_daily_profit")
    bigDecimalAdapter.toJson(writer, value_.totalDailyProfit)
    writer.name("total_earnings")
    bigDecimalAdapter.toJson(writer, value_.totalEarnings)
    writer.name("has_more")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("current_page")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("last_page")
    intAdapter.toJson(writer, value_.lastPage)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("from")
    nullableIntAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableIntAdapter.toJson(writer, value_.to)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type; 36 is only the builder's initial capacity.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CommissionMeta").append(')') }
}
