/*
 * Converts DashboardResponse to and from JSON through Moshi, matching the "success" and "data"
 * keys by their position in a fixed options table. Reading walks the object once, fills each known
 * key through a delegated adapter, skips unknown keys, and then builds the response. Writing
 * always emits both keys in the same order, even when the payload is null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [DashboardResponse].
 */
class DashboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardResponse>() {

  /**
   * Order matters here: selectName returns 0 for "success" and 1 for "data", which matches the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "success")
  private val nullableDashboardDataAdapter: JsonAdapter<DashboardData?> =
    moshi.adapter(DashboardData::class.java, emptySet(), "dataOrNull")

  override fun fromJson(reader: JsonReader): DashboardResponse {
    var success = false
    var dataOrNull: DashboardData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        // If success reads as null, this throws instead of keeping the default false.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "success", "success", reader
        )
        1 -> dataOrNull = nullableDashboardDataAdapter.fromJson(reader)
        -1 -> {
          // An unknown key, such as "meta", is dropped along with its whole value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DashboardResponse(success, dataOrNull)
  }

  override fun toJson(writer: JsonWriter, value: DashboardResponse?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("data")
    nullableDashboardDataAdapter.toJson(writer, value.dataOrNull)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DashboardResponse)"
}
