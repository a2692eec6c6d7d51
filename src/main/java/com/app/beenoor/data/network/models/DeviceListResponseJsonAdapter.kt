/*
 * Converts DeviceListResponse to and from JSON with Moshi. Both fields go through adapters that
 * are fetched from the Moshi instance once, at construction. fromJson matches names by option
 * index and records in a bit mask which fields appeared. It then calls either the plain
 * constructor or a reflective constructor that fills in defaults. toJson writes both fields every
 * time.
 */
package com.app.beenoor.data.network.models

import java.lang.reflect.Constructor

class DeviceListResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<DeviceListResponse>() {
  /**
   * The index order here matches the when branches in fromJson: 0 is success, 1 is data, and any
   * other name yields -1.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("success", "data")

  private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean> = moshi.adapter(kotlin.Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullableDeviceListDataAdapter: com.squareup.moshi.JsonAdapter<DeviceListData?> =
      moshi.adapter(DeviceListData::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<DeviceListResponse>? = null

  /**
   * A capacity of 40 is exactly the output length: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeviceListResponse").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): DeviceListResponse {
    var result0: kotlin.Boolean? = false
    var result1: DeviceListData? = null
    // Starts with all bits set; bit 0 is cleared when success is read and bit 1 when data is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for success throws rather than falling back to the default.
          result0 = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("success", "success",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = nullableDeviceListDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared, so every field came from the JSON.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DeviceListResponse(
          success = result0!!,
          data = result1
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DeviceListResponse> =
      this.constructorRef ?:
            DeviceListResponse::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaPrimitiveType,
                DeviceListData::class.java, kotlin.Int::class.javaPrimitiveType,
            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Bits still set in mask0 tell the constructor which arguments to replace with their
      // declared defaults. For example, input with only success gives 0xfffffffe, so data gets its
      // default null. The placeholder values are passed but ignored for defaulted positions.
      return localConstructor.newInstance(
          result0,
          result1,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: DeviceListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    // Whether a null data actually appears in the output depends on the writer's serializeNulls
    // setting.
    nullableDeviceListDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
