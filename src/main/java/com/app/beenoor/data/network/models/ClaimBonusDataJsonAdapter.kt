/*
 * Converts ClaimBonusData to and from a JSON object with keys "claimed" and "amount", passing each
 * value to a Boolean or BigDecimal adapter taken from the given Moshi. While reading, it records
 * in a bit mask which keys appeared. It then builds the object directly when both keys appeared,
 * or through Kotlin's defaults constructor so that missing keys take their declared defaults.
 * Writing always emits both keys in that order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ClaimBonusDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClaimBonusData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("claimed", "amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet()
      , "claimed")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "amount")

  @Volatile
  private var constructorRef: Constructor<ClaimBonusData>? = null

  public override fun fromJson(reader: JsonReader): ClaimBonusData {
    // Starts non-null because the defaults constructor takes a primitive boolean, and a null would
    // fail to unbox even when the default is used.
    var claimed: Boolean? = false
    var amount: BigDecimal? = null
    // All bits set means every parameter still uses its default; each key read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          claimed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimed",
              "claimed", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read. With only claimed present the
    // mask stays -2, bit 1 remains set, and amount becomes BigDecimal.ZERO.
    if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      return ClaimBonusData(
        claimed = claimed as kotlin.Boolean,
        amount = amount as java.math.BigDecimal
      )
    }
    val localConstructor: Constructor<ClaimBonusData> = this.constructorRef ?:
        ClaimBonusData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    return localConstructor.newInstance(
      claimed,
      amount,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClaimBonusData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("claimed")
    booleanAdapter.toJson(writer, value_.claimed)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ClaimBonusData").append(')') }
}
