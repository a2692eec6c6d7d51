/*
 * Reads a JSON object with "success", "message" and "data" keys into a CommunityMentionsResponse
 * and writes one back, handing the nested "data" object to the CommunityMentions adapter. fromJson
 * clears one mask bit per key seen and builds directly when all three appeared. Otherwise it uses
 * the cached defaults constructor, so success falls back to false and the others to null. toJson
 * writes all three keys in order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [CommunityMentionsResponse].
 *
 * This Moshi-generated class provides JSON serialization and deserialization
 * for [CommunityMentionsResponse]. It builds an adapter for each property and lazily caches the
 * defaults constructor reference used for reflection-based instantiation when some
 * properties are missing from the JSON.
 */
class CommunityMentionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommunityMentionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val nullableCommunityMentionsAdapter: JsonAdapter<CommunityMentions?> =
      moshi.adapter(CommunityMentions::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<CommunityMentionsResponse>? = null

  override fun fromJson(reader: JsonReader): CommunityMentionsResponse {
    // This value exists only to satisfy definite assignment; when the key is absent, the defaults
    // constructor supplies the value.
    var success: Boolean = false
    var message: String? = null
    var data: CommunityMentions? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "success" is an error rather than false, because the property is
          // non-null; Util.unexpectedNull builds the exception naming the key and reader path.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          data = nullableCommunityMentionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 clears bits 0 to 2. Example: a body with only "success" and "data" keeps bit 1
    // set (0xFFFFFFFA), so message takes its default.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      return CommunityMentionsResponse(
          success = success,
          message = message,
          data = data
      )
    } else {
      // The primitive boolean and int parameter types must match the declared constructor exactly,
      // or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<CommunityMentionsResponse> = this.constructorRef ?:
          CommunityMentionsResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, CommunityMentions::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          success,
          message,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommunityMentionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableCommunityMentionsAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CommunityMentionsResponse").append(')') }
}
