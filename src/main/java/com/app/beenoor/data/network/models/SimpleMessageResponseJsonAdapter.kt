/*
 * Converts SimpleMessageResponse to and from JSON with the keys success and message, skipping any
 * other keys. Each key read clears its own mask bit. fromJson calls the constructor directly only
 * when both keys are present. Otherwise it passes the mask to Kotlin's default-argument
 * constructor, which is looked up by reflection and cached in constructorRef. toJson writes both
 * keys, writing message through the nullable adapter.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SimpleMessageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimpleMessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

  /**
   * Accepts JSON null, so an explicit null message still counts as read and clears bit 1.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<SimpleMessageResponse>? = null

  override fun fromJson(reader: JsonReader): SimpleMessageResponse {
    var success = false
    var message: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
              "success", "success", reader
          )
          mask = mask and 0x1.inv()
        }

        1 -> {
          message = nullableStringAdapter.fromJson(reader)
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
    // For {"message":"ok"}, mask ends as 0xfffffffe, so the reflective path runs and success takes
    // its default of false.
    return if (mask == 0xfffffffc.toInt()) {
      SimpleMessageResponse(
          success = success,
          message = message
      )
    } else {
      val localConstructor: Constructor<SimpleMessageResponse> = this.constructorRef ?:
          SimpleMessageResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(success, message, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SimpleMessageResponse?) {
    if (value_ == null) {
      // Null input is rejected here; writing a JSON null requires wrapping the adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 43 is 21 + 21 + 1, the characters appended below.
   */
  override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SimpleMessageResponse")
        append(')')
      }
}
