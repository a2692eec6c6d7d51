/*
 * Converts between JSON and TeamResponse, delegating the data object to the TeamData adapter
 * obtained from moshi. fromJson records which of the two names appeared in a bit mask. If both
 * appeared it calls the constructor directly; otherwise it uses the reflective default-arguments
 * constructor cached in constructorRef. toJson always writes both names.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TeamResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TeamResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val nullableTeamDataAdapter: JsonAdapter<TeamData?> = moshi.adapter(TeamData::class.java,
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<TeamResponse>? = null

  override fun fromJson(reader: JsonReader): TeamResponse {
    var success: Boolean? = false
    var data: TeamData? = null
    // Each bit cleared marks a property that was present in the JSON.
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
          // Unlike success, data accepts an explicit JSON null; it still clears bit 1, so a null
          // here counts as present and is passed through rather than replaced by the default.
          data = nullableTeamDataAdapter.fromJson(reader)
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
    // 0xfffffffc means bits 0 and 1 were both cleared; with only data present, mask0 stays
    // 0xfffffffd and the default-arguments path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return TeamResponse(
          success = success as Boolean,
          data = data,
      )
    }
    // Missing properties fall back to the defaults of TeamResponse.
    val localConstructor: Constructor<TeamResponse> = this.constructorRef
        ?: TeamResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            TeamData::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to ignore in favour of their defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        success,
        data,
        mask0,
        null,
    )
  }

  override fun toJson(writer: JsonWriter, value_: TeamResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableTeamDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TeamResponse)"
}
