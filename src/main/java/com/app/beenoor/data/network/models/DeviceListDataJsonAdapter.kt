/*
 * Converts DeviceListData to and from JSON, reading only the devices key and skipping the rest. A
 * present devices array goes straight to the primary constructor. When the key is absent, the
 * cached synthetic defaults constructor runs with the mask and gives an empty list.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceListDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceListData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("devices")

  /**
   * This adapter is for the parameterized List<DeviceData> type, so each array element is decoded
   * as a DeviceData.
   */
  private val listOfDeviceDataAdapter: JsonAdapter<List<DeviceData>> =
      moshi.adapter<List<DeviceData>>(Types.newParameterizedType(List::class.java,
      DeviceData::class.java), emptySet(), "devices")

  @Volatile
  private var constructorRef: Constructor<DeviceListData>? = null

  override fun fromJson(reader: JsonReader): DeviceListData {
    var devices: List<DeviceData>? = null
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
          // A JSON null for devices throws rather than falling back to the empty list.
          devices = listOfDeviceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices",
              "devices", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // With a single parameter only bit 0 matters: 0xfffffffe means devices was read, and -1 means
    // it was absent.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are non-null, call the constructor directly.
      return DeviceListData(
          devices = devices!!
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DeviceListData> = this.constructorRef ?:
          DeviceListData::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Passes the list, which is null here, with mask -1 so the constructor substitutes
      // emptyList().
      return localConstructor.newInstance(
          devices,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeviceListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("devices")
    listOfDeviceDataAdapter.toJson(writer, value_.devices)

    writer.endObject()
  }

  /**
   * The capacity of 36 matches the length of GeneratedJsonAdapter(DeviceListData).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DeviceListData").append(')')
  }
}
