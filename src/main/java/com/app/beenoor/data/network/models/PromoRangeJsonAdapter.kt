/*
 * Reads and writes PromoRange as a JSON object with keys "min" and "max", both handled by one
 * BigDecimal adapter from the Moshi instance. fromJson clears one mask bit per key it sees. When
 * both keys arrive, it calls the primary constructor. Otherwise it looks up, caches and calls the
 * constructor that takes a mask. toJson writes min, then max.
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
 * JSON adapter for {@link com.app.beenoor.data.network.models.PromoRange}.
 */
public class PromoRangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoRange>() {
  /**
   * selectName returns the position in this list: 0 for min, 1 for max, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "min")

  /**
   * The cache is filled the first time an object lacks a key. Volatile makes the write visible to
   * other threads, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PromoRange>? = null

  public override fun fromJson(reader: JsonReader): PromoRange {
    var min: BigDecimal? = null
    var max: BigDecimal? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          min = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          max = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were read. A repeated key clears
    // its bit again and the later value wins. With only min present the mask stays 0xfffffffe and
    // the else branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return PromoRange(
          min = min!!,
          max = max!!
      )
    } else {
      // Missing properties fall back to the defaults through the synthetic constructor
      val localConstructor: Constructor<PromoRange> = this.constructorRef
          ?: PromoRange::class.java.getDeclaredConstructor(BigDecimal::class.java,
              BigDecimal::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow property order, then the mask, then null for the marker parameter.
      return localConstructor.newInstance(min, max, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: PromoRange?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    bigDecimalAdapter.toJson(writer, value.min)
    writer.name("max")
    bigDecimalAdapter.toJson(writer, value.max)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PromoRange").append(')') }
}
