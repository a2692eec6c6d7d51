/*
 * Reads and writes ClaimBonusResponse as a JSON object with keys "success", "message" and "data",
 * passing the nested payload to the adapter Moshi supplies for ClaimBonusData. Parsing tracks the
 * keys it has seen in a three-bit mask, then picks either the plain constructor or the defaults
 * constructor. Writing emits all three keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ClaimBonusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClaimBonusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet()
      , "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  private val nullableClaimBonusDataAdapter: JsonAdapter<ClaimBonusData?> =
      moshi.adapter<ClaimBonusData?>(ClaimBonusData::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ClaimBonusResponse>? = null

  public override fun fromJson(reader: JsonReader): ClaimBonusResponse {
    var success: Boolean? = false
    var message: String? = null
    var data: ClaimBonusData? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options are skipped along with their values, so extra fields in a reply do not
      // fail parsing.
      when (reader.selectName(this.options)) {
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
          // A JSON null for message throws, since the property is a non-null String; an absent key
          // instead leaves the default empty string.
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // There is no null check here: an explicit JSON null is kept and still clears bit 2.
          data = nullableClaimBonusDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared. If only success and data arrive, the mask is -6, bit
    // 1 stays set, and the defaults constructor fills message with an empty string.
    if (mask0 == -8) {
      @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      return ClaimBonusResponse(
        success = success as kotlin.Boolean,
        message = message as kotlin.String,
        data = data
      )
    }
    // The constructor found by reflection is cached in the volatile field, so the lookup usually
    // happens once; its parameters end with the int mask and a marker that is passed as null.
    val localConstructor: Constructor<ClaimBonusResponse> = this.constructorRef ?:
        ClaimBonusResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        String::class.java, ClaimBonusData::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      success,
      message,
      data,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClaimBonusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableClaimBonusDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ClaimBonusResponse").append(')') }
}
