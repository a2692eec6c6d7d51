/*
 * Converts LoginResponse to and from JSON with Moshi. fromJson reads success, message and data
 * into locals and clears one mask0 bit for each key it sees. When all three keys were present it
 * calls the constructor directly. Otherwise it uses the cached synthetic defaults constructor, so
 * absent keys take their declared defaults.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableLoginDataAdapter: JsonAdapter<LoginData?> = moshi.adapter(LoginData::class.java,
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<LoginResponse>? = null

  override fun fromJson(reader: JsonReader): LoginResponse {
    // Starts at false, but this starting value is ignored: a read overwrites it, and when the key
    // is absent the constructor's default applies instead.
    var success: Boolean? = false
    var message: String? = null
    var data: LoginData? = null
    // Bits 0, 1 and 2 stand for success, message and data; each starts set and is cleared when its
    // key appears.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit null still counts as present and clears the bit, giving the same null as
          // the default would.
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullableLoginDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffffff8 only when all three keys appeared; for {"success":true} mask0 is
    // 0xfffffffe, so the reflective branch fills message and data with null.
    @Suppress("UNCHECKED_CAST")
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginResponse(
          success = success ?: throw Util.missingProperty("success", "success", reader),
          message = message,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginResponse> = this.constructorRef ?:
          LoginResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, LoginData::class.java, Int::class.javaPrimitiveType,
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

  /**
   * Writes all three keys in a fixed order, passing a null message or data to the nullable
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableLoginDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity 35 matches the result length, one more than for LoginRequest.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }
}
