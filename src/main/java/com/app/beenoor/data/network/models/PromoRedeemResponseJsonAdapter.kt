/*
 * Converts PromoRedeemResponse to and from a JSON object with keys "success", "message" and
 * "data", using boolean, nullable string and nullable PromoReward adapters from the Moshi
 * instance. fromJson clears one mask bit per key it sees. With all three keys it calls the primary
 * constructor. Otherwise it caches and calls the mask-taking constructor, so absent keys get the
 * declared defaults. toJson writes all three names in fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for {@link com.app.beenoor.data.network.models.PromoRedeemResponse}.
 */
public class PromoRedeemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoRedeemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val nullablePromoRewardAdapter: JsonAdapter<PromoReward?> =
      moshi.adapter(PromoReward::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PromoRedeemResponse>? = null

  public override fun fromJson(reader: JsonReader): PromoRedeemResponse {
    // Starting at false keeps success non-null, so the cast in the complete case cannot fail.
    var success: Boolean? = false
    var message: String? = null
    var `data`: PromoReward? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Unlike success, a JSON null is accepted here and still clears the bit, so an explicit
          // null and a missing key both end as null.
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          `data` = nullablePromoRewardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared. For {"success":true} the mask is 0xfffffffe, so message
    // and data take their null defaults. For {} all three defaults apply, which gives success
    // false.
    if (mask0 == 0xfffffff8.toInt()) {
      return PromoRedeemResponse(
          success = success as Boolean,
          message = message,
          `data` = `data`
      )
    } else {
      // Missing properties fall back to the defaults through the synthetic constructor
      val localConstructor: Constructor<PromoRedeemResponse> = this.constructorRef
          ?: PromoRedeemResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, PromoReward::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(success, message, `data`, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: PromoRedeemResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("message")
    // If the writer does not serialize nulls, a null message or data is dropped together with its
    // name.
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("data")
    nullablePromoRewardAdapter.toJson(writer, value.`data`)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PromoRedeemResponse").append(')') }
}
