/*
 * Converts between JSON objects and ColonyHistoryItem. It matches keys against a fixed name table
 * and hands each value to a type-specific adapter taken from the Moshi instance. fromJson records
 * in a bitmask which keys appeared. When all eight keys appear, it calls the plain constructor;
 * otherwise it calls the default-arguments constructor, which is looked up once by reflection and
 * cached, so absent keys take the data class defaults. toJson writes the properties in a fixed key
 * order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ColonyHistoryItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ColonyHistoryItem>() {
  /**
   * The key order fixes the indices that selectName returns, so it must match when branches 0 to
   * 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "colony_code", "cycle_number", "amount", "rate", "status", "due_at", "processed_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This adapter is shared by colony_code, status, due_at and processed_at; unlike stringAdapter,
   * it accepts a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "colonyCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "cycleNumber")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "rate")

  @Volatile
  private var constructorRef: Constructor<ColonyHistoryItem>? = null

  override fun fromJson(reader: JsonReader): ColonyHistoryItem {
    var id: String? = null
    var colonyCode: String? = null
    var cycleNumber: Int = 0
    var amount: BigDecimal? = null
    var rate: Double? = null
    var status: String? = null
    var due_at: String? = null
    var processed_at: String? = null
    // All bits start set, and each key read clears its own bit (id 1, colony_code 2, up to
    // processed_at 128), so any bit still set marks an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // decoding.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for a non-null property throws through Util.unexpectedNull rather
          // than falling back to the default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          colonyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          cycleNumber = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cycleNumber", "cycle_number", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          amount = bigDecimalAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("amount", "amount", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          rate = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          due_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          processed_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xFFFFFF00 means all eight low bits were cleared. Example: JSON without rate leaves bit 16
    // set, so mask0 is 0xFFFFFF10, the reflective branch runs, and rate gets its default null.
    return if (mask0 == 0xFFFFFF00.toInt()) {
      ColonyHistoryItem(
          id = id!!,
          colonyCode = colonyCode,
          cycleNumber = cycleNumber,
          amount = amount!!,
          rate = rate,
          status = status,
          dueAt = due_at,
          processedAt = processed_at,
      )
    } else {
      // The parameters are the eight properties, then the int mask and the marker; any set mask
      // bit makes Kotlin use that parameter's declared default.
      val localConstructor: Constructor<ColonyHistoryItem> = this.constructorRef ?:
          ColonyHistoryItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, BigDecimal::class.java,
          Double::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(id, colonyCode, cycleNumber, amount, rate, status, due_at,
          processed_at, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ColonyHistoryItem?) {
    // A null value is rejected here; wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("colony_code")
    nullableStringAdapter.toJson(writer, value.colonyCode)
    writer.name("cycle_number")
    intAdapter.toJson(writer, value.cycleNumber)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("rate")
    nullableDoubleAdapter.toJson(writer, value.rate)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("due_at")
    nullableStringAdapter.toJson(writer, value.dueAt)
    writer.name("processed_at")
    nullableStringAdapter.toJson(writer, value.processedAt)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the 21-character prefix, plus the 17-character class name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ColonyHistoryItem").append(')') }
}
