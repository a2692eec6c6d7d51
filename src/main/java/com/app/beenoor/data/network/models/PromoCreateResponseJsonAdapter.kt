/*
 * Converts PromoCreateResponse to and from a JSON object with keys success, message and data,
 * delegating the nested data object to a nullable PromoCodeInfo adapter from Moshi. fromJson
 * records present keys in a three-bit mask and picks either the plain constructor or a cached
 * reflected defaults constructor. toJson writes the three keys in order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoCreateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoCreateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val nullablePromoCodeInfoAdapter: JsonAdapter<PromoCodeInfo?> =
      moshi.adapter(PromoCodeInfo::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PromoCreateResponse>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PromoCreateResponse {
    var success: Boolean? = false
    var message: String? = null
    // The backticks only quote the name; it ends up holding the nested object, or null when the
    // key is missing or explicitly null.
    var `data`: PromoCodeInfo? = null
    // Each bit still set marks a field that was absent and takes its default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Only success rejects a JSON null; message and data accept null and still clear their
          // bits.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          `data` = nullablePromoCodeInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Three keys seen clears bits 0 to 2 of -1, giving -8; for a body holding only success, mask
    // is -2, so message and data take their null defaults through the reflective path.
    if (mask0 == -8) {
      return PromoCreateResponse(
          success = success as Boolean,
          message = message,
          data = `data`,
      )
    }
    val localConstructor: Constructor<PromoCreateResponse> = this.constructorRef
        ?: PromoCreateResponse::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            String::class.java,
            PromoCodeInfo::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // Once cached, the constructor skips reflection on later calls; the mask lets it ignore the
    // false placeholder for an absent success and apply the declared default instead.
    return localConstructor.newInstance(success, message, `data`, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: PromoCreateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullablePromoCodeInfoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(PromoCreateResponse)") }
}
