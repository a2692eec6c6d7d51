/*
 * Decodes and encodes DepositStatusResponse objects as JSON with Moshi. It reads the keys success,
 * message and data in any order and skips unknown keys. fromJson records in a bit mask which keys
 * it read. When all three are present it calls the primary constructor. Otherwise it hands the
 * mask to the synthetic defaults constructor, which is found by reflection once and cached in
 * constructorRef, so missing fields get their declared defaults. toJson writes the three keys in a
 * fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositStatusResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<DepositStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  private val nullableDepositItemAdapter: JsonAdapter<DepositItem?> =
      moshi.adapter<DepositItem?>(DepositItem::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<DepositStatusResponse>? = null

  override fun fromJson(reader: JsonReader): DepositStatusResponse {
    var success: Boolean? = false
    var message: String? = null
    var data: DepositItem? = null
    // There is one bit per parameter: bit 0 for success, bit 1 for message and bit 2 for data, and
    // a set bit means the key was absent. For example, reading only success and data leaves
    // 0xfffffffa, not 0xfffffff8, so message takes its default.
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
          // A JSON null for success or message throws instead of falling back to a default.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here still clears bit 2, so data becomes null rather than its default.
          data = nullableDepositItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are non-null, call the constructor directly.
      return DepositStatusResponse(
          success = success!!,
          message = message!!,
          data = data
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DepositStatusResponse> = this.constructorRef ?:
          DepositStatusResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, DepositItem::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The cache is volatile, and concurrent first calls may each look up the constructor
              // and store an equivalent one.
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          success,
          message,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DepositStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)

    writer.name("message")
    stringAdapter.toJson(writer, value_.message)

    writer.name("data")
    nullableDepositItemAdapter.toJson(writer, value_.data)

    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DepositStatusResponse").append(')')
  }
}
