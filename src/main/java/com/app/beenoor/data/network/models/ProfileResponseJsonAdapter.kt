/*
 * Converts ProfileResponse to and from a JSON object keyed "success" and "data", handing each
 * value to a Boolean or nullable ProfileData adapter from Moshi. fromJson notes in a bitmask which
 * keys appeared. It then builds the object with the plain constructor when both keys appeared, or
 * otherwise through a reflected Kotlin defaults constructor cached in constructorRef. toJson
 * writes both keys in fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val nullableProfileDataAdapter: JsonAdapter<ProfileData?> =
      moshi.adapter(ProfileData::class.java, emptySet(), "dataOrNull")

  @Volatile
  private var constructorRef: Constructor<ProfileResponse>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ProfileResponse {
    var success: Boolean? = false
    var dataOrNull: ProfileData? = null
    // Each bit still set marks a field that was absent and takes its default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for success throws rather than falling back to false, while a
          // null for data is accepted and still clears bit 1.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          dataOrNull = nullableProfileDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys seen gives -1 with bits 0 and 1 cleared, which is -4; any absent key leaves its
    // bit set and takes the reflective path below.
    if (mask0 == -4) {
      return ProfileResponse(
          success = success as Boolean,
          dataOrNull = dataOrNull,
      )
    }
    val localConstructor: Constructor<ProfileResponse> = this.constructorRef
        ?: ProfileResponse::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            ProfileData::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // Set mask bits make the defaults constructor use the declared defaults, so the false
    // placeholder for an absent success is ignored; the trailing null fills the marker parameter.
    return localConstructor.newInstance(success, dataOrNull, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ProfileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableProfileDataAdapter.toJson(writer, value_.dataOrNull)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ProfileResponse)") }
}
