/*
 * Maps PromoCodeInfo to and from a JSON object with keys code, valid_on, expires_at,
 * redemption_count and total_rewarded, using String, nullable String, Int and BigDecimal adapters
 * from Moshi. fromJson clears one mask bit per known key it reads. It builds the value directly
 * when all five keys were present, and otherwise passes the mask to a reflected Kotlin defaults
 * constructor held in constructorRef. toJson writes all five keys in declaration order, expires_at
 * included even when null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class PromoCodeInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoCodeInfo>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("code", "valid_on", "expires_at", "redemption_count", "total_rewarded")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Kept apart from stringAdapter because expires_at may be null, so a JSON null there is stored
   * instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "expiresAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "redemptionCount")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalRewarded")

  @Volatile
  private var constructorRef: Constructor<PromoCodeInfo>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PromoCodeInfo {
    var code: String? = null
    var validOn: String? = null
    var expiresAt: String? = null
    // Unread fields keep these placeholders; null goes in for absent non-null Strings and the
    // BigDecimal because their set mask bits make the defaults constructor substitute the declared
    // defaults.
    var redemptionCount: Int? = 0
    var totalRewarded: BigDecimal? = null
    // Each bit still set marks a field that was absent and takes its default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for code, valid_on, redemption_count or total_rewarded throws the
          // unexpectedNull error naming both the property and its JSON key.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          validOn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validOn", "valid_on", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          expiresAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          redemptionCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redemptionCount",
              "redemption_count", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          totalRewarded = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRewarded",
              "total_rewarded", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five keys read clears bits 0 to 4 of -1, giving -32; if only code and valid_on came,
    // mask is -4, so expiresAt, redemptionCount and totalRewarded become null, 0 and
    // BigDecimal.ZERO.
    if (mask0 == -32) {
      return PromoCodeInfo(
          code = code as String,
          validOn = validOn as String,
          expiresAt = expiresAt,
          redemptionCount = redemptionCount as Int,
          totalRewarded = totalRewarded as BigDecimal,
      )
    }
    // The parameter list is the five field types followed by the Int mask and the marker type,
    // matching the Kotlin defaults constructor; the trailing null in newInstance fills the marker.
    val localConstructor: Constructor<PromoCodeInfo> = this.constructorRef
        ?: PromoCodeInfo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            BigDecimal::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(code, validOn, expiresAt, redemptionCount, totalRewarded, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: PromoCodeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("valid_on")
    stringAdapter.toJson(writer, value_.validOn)
    writer.name("expires_at")
    nullableStringAdapter.toJson(writer, value_.expiresAt)
    writer.name("redemption_count")
    intAdapter.toJson(writer, value_.redemptionCount)
    writer.name("total_rewarded")
    bigDecimalAdapter.toJson(writer, value_.totalRewarded)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PromoCodeInfo)") }
}
