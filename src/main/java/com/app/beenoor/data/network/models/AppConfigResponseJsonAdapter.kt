/*
 * Maps a JSON object with the keys success and data to and from AppConfigResponse. fromJson reads
 * names in one pass, skips unknown ones and marks each key it sees in a bitmask. If both keys were
 * seen it calls the constructor directly; otherwise a cached synthetic constructor fills defaults
 * for the missing ones. toJson writes both keys in a fixed order, and constructorRef is the only
 * state kept between calls.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is success and 1 is data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullableAppConfigDataAdapter: JsonAdapter<AppConfigData?> =
      moshi.adapter(AppConfigData::class.java, emptySet(), "dataOrNull")

  @Volatile
  private var constructorRef: Constructor<AppConfigResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppConfigResponse)"

  override fun fromJson(reader: JsonReader): AppConfigResponse {
    var success: Boolean? = false
    var data: AppConfigData? = null
    // Bit 0 tracks success and bit 1 tracks data. A bit is cleared once its key is read, and a bit
    // still set later tells the synthetic constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null is kept here and still clears bit 1, so it overrides any default
          // for dataOrNull.
          data = nullableAppConfigDataAdapter.fromJson(reader)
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
    // For example, {"success":true} leaves mask0 at 0xfffffffe, which fails this test, so the
    // synthetic constructor supplies dataOrNull.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppConfigResponse(
          success = success!!,
          dataOrNull = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppConfigResponse> = this.constructorRef ?:
          AppConfigResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          AppConfigData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          success,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableAppConfigDataAdapter.toJson(writer, value_.dataOrNull)
    writer.endObject()
  }
}
