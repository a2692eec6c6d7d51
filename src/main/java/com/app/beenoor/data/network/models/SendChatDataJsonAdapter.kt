/*
 * Reads and writes SendChatData as a JSON object with a single optional message key. If the key is
 * present, even with a null value, fromJson calls the plain constructor. If the key is absent, it
 * calls the default-argument constructor with mask -1, so message takes its default. toJson always
 * writes the message key.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendChatDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendChatData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  /**
   * This adapter is nullable, so a JSON null message is kept as null rather than throwing.
   */
  private val nullableChatMessageAdapter: JsonAdapter<ChatMessage?> = moshi.adapter(ChatMessage::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<SendChatData>? = null

  override fun fromJson(reader: JsonReader): SendChatData {
    var message: ChatMessage? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableChatMessageAdapter.fromJson(reader)
          // Assigning the value directly instead of clearing a bit gives the same result, because
          // message is the only parameter.
          mask = 0xfffffffe.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask == 0xfffffffe.toInt()) {
      SendChatData(
          message = message
      )
    } else {
      // For the input {}, mask stays at -1, so the cached default constructor is used; reflection
      // finds it only on the first call.
      val localConstructor: Constructor<SendChatData> = this.constructorRef ?:
          SendChatData::class.java.getDeclaredConstructor(ChatMessage::class.java, Int::
              class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(message, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendChatData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableChatMessageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 34 is 21 + 12 + 1, the characters appended below, so the builder never has to grow.
   */
  override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SendChatData")
        append(')')
      }
}
