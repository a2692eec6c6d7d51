/*
 * Converts DeviceData to and from JSON with Moshi for eight snake_case keys. fromJson reads keys
 * in any order, skips unknown ones and clears one mask bit for each key it reads. With all eight
 * present it calls the primary constructor. Otherwise it passes the mask to the synthetic defaults
 * constructor, found by reflection once and cached, so absent keys take the declared defaults of
 * DeviceData. toJson writes every key in declaration order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceData>() {
  /**
   * The index of each name in this list is the value selectName returns, and the when branches and
   * mask bits follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_uuid", "device_name",
      "platform", "device_model", "app_version", "is_active", "bound_at", "last_seen_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceUuid")

  /**
   * This adapter is shared by all six nullable string properties, so each of them accepts a JSON
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "deviceName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isActive")

  @Volatile
  private var constructorRef: Constructor<DeviceData>? = null

  override fun fromJson(reader: JsonReader): DeviceData {
    var deviceUuid: String? = null
    var deviceName: String? = null
    var platform: String? = null
    var deviceModel: String? = null
    var appVersion: String? = null
    // false is only a placeholder for the primitive constructor slot. If is_active is absent its
    // bit stays set and the defaults constructor applies the declared default instead.
    var isActive: Boolean? = false
    var boundAt: String? = null
    var lastSeenAt: String? = null
    // Bits 0 to 7 stand for the eight parameters in options order, and each key that is read
    // clears its bit.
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
          // A JSON null for device_uuid or is_active throws JsonDataException instead of using the
          // default.
          deviceUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceUuid",
              "device_uuid", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          deviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          platform = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deviceModel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          appVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "is_active", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          boundAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          lastSeenAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits were cleared. A body with only device_uuid and is_active
    // leaves 0xffffffde, so the reflective path runs and the six strings get their defaults.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are non-null, call the constructor directly.
      return DeviceData(
          deviceUuid = deviceUuid!!,
          deviceName = deviceName,
          platform = platform,
          deviceModel = deviceModel,
          appVersion = appVersion,
          isActive = isActive!!,
          boundAt = boundAt,
          lastSeenAt = lastSeenAt
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DeviceData> = this.constructorRef ?:
          DeviceData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The arguments must follow the parameter order given to getDeclaredConstructor above: the
      // eight values, then the mask, then null for the marker.
      return localConstructor.newInstance(
          deviceUuid,
          deviceName,
          platform,
          deviceModel,
          appVersion,
          isActive,
          boundAt,
          lastSeenAt,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws, and all eight names are written in a fixed order that matches the options
   * list.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("device_uuid")
    stringAdapter.toJson(writer, value_.deviceUuid)

    writer.name("device_name")
    nullableStringAdapter.toJson(writer, value_.deviceName)

    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)

    writer.name("device_model")
    nullableStringAdapter.toJson(writer, value_.deviceModel)

    writer.name("app_version")
    nullableStringAdapter.toJson(writer, value_.appVersion)

    writer.name("is_active")
    booleanAdapter.toJson(writer, value_.isActive)

    writer.name("bound_at")
    nullableStringAdapter.toJson(writer, value_.boundAt)

    writer.name("last_seen_at")
    nullableStringAdapter.toJson(writer, value_.lastSeenAt)

    writer.endObject()
  }

  /**
   * The capacity of 32 is the exact length of GeneratedJsonAdapter(DeviceData).
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceData").append(')')
  }
}
