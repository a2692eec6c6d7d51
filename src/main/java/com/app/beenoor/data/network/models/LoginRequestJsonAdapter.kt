/*
 * Reads and writes LoginRequest as a JSON object with Moshi, mapping each key to its constructor
 * parameter. fromJson walks the object once and stores each recognized value in a local. It also
 * clears a bit in mask0 when the defaulted platform key is seen. If platform was present, it
 * builds the object directly; if not, it uses the synthetic defaults constructor, which is looked
 * up once and cached in constructorRef. toJson writes all eight keys back in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequest>() {
  /**
   * The key order here fixes the indexes that selectName returns, which the branches in fromJson
   * match as 0 to 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "password",
      "device_uuid", "device_name", "platform", "device_model", "os_version", "app_version")

  /**
   * One String adapter serves all eight fields, since every field is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * Cached defaults constructor; it is volatile so a lookup done on one thread is seen by others,
   * and two threads racing here both find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LoginRequest>? = null

  override fun fromJson(reader: JsonReader): LoginRequest {
    var identifier: String? = null
    var password: String? = null
    var deviceUuid: String? = null
    var deviceName: String? = null
    var platform: String? = null
    var deviceModel: String? = null
    var osVersion: String? = null
    var appVersion: String? = null
    // All bits start set, meaning every defaulted parameter counts as missing; only bit 4, for
    // platform at parameter index 4, is ever cleared.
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
          // A JSON null for any key throws at once, while an absent key is caught only after the
          // loop ends.
          identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
              "identifier", reader)
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        2 -> {
          deviceUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceUuid",
              "device_uuid", reader)
        }
        3 -> {
          deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName",
              "device_name", reader)
        }
        4 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
          // Clears bit 4 (0x10), so mask0 becomes 0xFFFFFFEF once platform has been read.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          deviceModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceModel",
              "device_model", reader)
        }
        6 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
              "os_version", reader)
        }
        7 -> {
          appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
              "app_version", reader)
        }
      }
    }
    reader.endObject()
    // For example, a body without platform leaves mask0 at -1 and takes the reflective branch,
    // where the still-set bit 4 makes the constructor use the android default.
    @Suppress("UNCHECKED_CAST")
    if (mask0 == 0xFFFFFFEF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginRequest(
          identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          deviceUuid = deviceUuid ?: throw Util.missingProperty("deviceUuid", "device_uuid", reader),
          deviceName = deviceName ?: throw Util.missingProperty("deviceName", "device_name", reader),
          platform = platform!!,
          deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel", "device_model", reader),
          osVersion = osVersion ?: throw Util.missingProperty("osVersion", "os_version", reader),
          appVersion = appVersion ?: throw Util.missingProperty("appVersion", "app_version", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginRequest> = this.constructorRef ?:
          LoginRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields still throw when absent; platform is passed as null here and ignored, and
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          deviceUuid ?: throw Util.missingProperty("deviceUuid", "device_uuid", reader),
          deviceName ?: throw Util.missingProperty("deviceName", "device_name", reader),
          platform,
          deviceModel ?: throw Util.missingProperty("deviceModel", "device_model", reader),
          osVersion ?: throw Util.missingProperty("osVersion", "os_version", reader),
          appVersion ?: throw Util.missingProperty("appVersion", "app_version", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws instead of writing JSON null; callers that need null handling wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("device_uuid")
    stringAdapter.toJson(writer, value_.deviceUuid)
    writer.name("device_name")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("device_model")
    stringAdapter.toJson(writer, value_.deviceModel)
    writer.name("os_version")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("app_version")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact result length: 21 for the prefix, 12 for LoginRequest and 1 for
   * the bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LoginRequest").append(')') }
}
