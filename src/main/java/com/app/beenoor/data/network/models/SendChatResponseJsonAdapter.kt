/*
 * Converts SendChatResponse to and from JSON with the keys success and data. fromJson clears mask
 * bit 0 when it reads success and bit 1 when it reads data. If both were read, it calls the
 * constructor directly. Otherwise the default-argument constructor fills in any missing value with
 * false or null. toJson always writes both keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SendChatResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendChatResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

  /**
   * This adapter is nullable, so a JSON null data value is stored as null instead of throwing.
   */
  private val nullableSendChatDataAdapter: JsonAdapter<SendChatData?> = moshi.adapter(SendChatData::class.java,
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SendChatResponse>? = null

  override fun fromJson(reader: JsonReader): SendChatResponse {
    var success = false
    var data: SendChatData? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JSON null throws, because the adapter returns null and success cannot hold null.
          success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
              "success", "success", reader
          )
          mask = mask and 0x1.inv()
        }

        1 -> {
          data = nullableSendChatDataAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were read, -1 with bits 0 and 1 cleared gives 0xfffffffc. For
    // {"success":true}, mask ends as 0xfffffffe, so data takes its default of null through the
    // reflective path.
    return if (mask == 0xfffffffc.toInt()) {
      SendChatResponse(
          success = success,
          data = data
      )
    } else {
      val localConstructor: Constructor<SendChatResponse> = this.constructorRef ?:
          SendChatResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              SendChatData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that makes this constructor's signature
      // differ from the public one.
      localConstructor.newInstance(success, data, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendChatResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableSendChatDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 38 is 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SendChatResponse")
        append(')')
      }
}
