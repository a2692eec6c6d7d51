/*
 * Reads and writes SendChatRequest as a JSON object with a required body string and skips any
 * other keys. fromJson throws when body is null or never appears, so it has no mask and no default
 * constructor.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SendChatRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendChatRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): SendChatRequest {
    var body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null body throws here; if the body key repeats, the last value is kept.
        0 -> body = stringAdapter.fromJson(reader) ?: throw unexpectedNull("body", "body", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object has been read, so a missing body is reported after
    // endObject.
    return SendChatRequest(
        body = body ?: throw missingProperty("body", "body", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendChatRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * 37 is 21 + 15 + 1, the length of the appended text.
   */
  override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SendChatRequest")
        append(')')
      }
}
