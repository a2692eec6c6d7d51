/*
 * Maps ClaimRankData to and from a JSON object with keys "reward" and "tier", using BigDecimal and
 * String adapters from the given Moshi. fromJson notes in a bit mask which keys appeared. It
 * either calls the constructor directly or lets Kotlin's defaults constructor supply ZERO or an
 * empty string. toJson always writes both keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ClaimRankDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClaimRankData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reward", "tier")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "reward")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet()
      , "tier")

  @Volatile
  private var constructorRef: Constructor<ClaimRankData>? = null

  public override fun fromJson(reader: JsonReader): ClaimRankData {
    // Null placeholders work here because both parameters are object types, which the defaults
    // constructor overwrites when their bit is set.
    var reward: BigDecimal? = null
    var tier: String? = null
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
          // A key that is present must hold a non-null value; a JSON null throws instead of
          // falling back to the default.
          reward = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward", "reward",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tier", "tier", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // If only tier is present, the mask is -3 with bit 0 still set, so reward becomes
    // BigDecimal.ZERO through the defaults constructor.
    if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      return ClaimRankData(
        reward = reward as java.math.BigDecimal,
        tier = tier as kotlin.String
      )
    }
    val localConstructor: Constructor<ClaimRankData> = this.constructorRef ?:
        ClaimRankData::class.java.getDeclaredConstructor(BigDecimal::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    return localConstructor.newInstance(
      reward,
      tier,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClaimRankData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reward")
    bigDecimalAdapter.toJson(writer, value_.reward)
    writer.name("tier")
    stringAdapter.toJson(writer, value_.tier)
    writer.endObject()
  }

  /**
   * Capacity 35 matches the 21 + 13 + 1 characters appended.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ClaimRankData").append(')') }
}
