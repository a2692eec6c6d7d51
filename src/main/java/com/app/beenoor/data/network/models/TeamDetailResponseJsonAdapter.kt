/*
 * Reads and writes TeamDetailResponse JSON, using a Boolean adapter for the success flag and
 * Moshi's adapter for TeamDetailData for the data object. fromJson records which of the two keys
 * arrived in a bitmask and uses the plain constructor only when both did. Otherwise it calls the
 * defaults constructor through a reflective lookup cached in constructorRef.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamDetailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val nullableTeamDetailDataAdapter: JsonAdapter<TeamDetailData?> =
      moshi.adapter(TeamDetailData::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<TeamDetailResponse>? = null

  override fun fromJson(reader: JsonReader): TeamDetailResponse {
    var mask0 = -1
    // Starts false so that, when the success key is missing, the primitive boolean parameter of
    // the reflective constructor still gets a non-null value.
    var success: Boolean? = false
    var data: TeamDetailData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("success", "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Unlike success, data accepts an explicit JSON null and still clears its bit, so null
          // is passed as a given value rather than taken from the default.
          data = nullableTeamDetailDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared. For example, JSON with only success leaves
    // mask0 at 0xfffffffe, so bit 1 stays set and data takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TeamDetailResponse(success as Boolean, data)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
              TeamDetailResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          TeamDetailData::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
      }
      // The mask follows the two fields, and its set bits select defaults; the trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(success, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TeamDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableTeamDetailDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TeamDetailResponse").append(')') }
}
