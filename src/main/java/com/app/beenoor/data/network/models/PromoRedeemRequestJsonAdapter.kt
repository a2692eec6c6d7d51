/*
 * Converts PromoRedeemRequest to and from a JSON object with one string key, "code". fromJson
 * keeps the last code value it reads and skips every other key. It fails when code is absent or
 * null. toJson writes code alone.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for {@link com.app.beenoor.data.network.models.PromoRedeemRequest}.
 */
public class PromoRedeemRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoRedeemRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "code")

  public override fun fromJson(reader: JsonReader): PromoRedeemRequest {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for code throws here instead of being stored, so a null left after the loop
        // can only mean the key never appeared.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No mask or reflective constructor is needed here. code is the only property and has no
    // default, so an object without it is rejected.
    return PromoRedeemRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PromoRedeemRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PromoRedeemRequest").append(')') }
}
