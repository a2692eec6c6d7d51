/*
 * Converts WithdrawalStatusResponse to and from a JSON object with the keys "success", "message"
 * and "data", using one adapter per value type from Moshi. fromJson records each key it reads by
 * clearing a bit in a mask. When all three keys appear, it calls the constructor directly.
 * Otherwise it calls a reflectively found defaults constructor, cached in constructorRef, which
 * fills each absent field with its default (false, the empty string, or null). toJson writes all
 * three keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawalStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawalStatusResponse>() {
  /**
   * Positions 0, 1 and 2 here are the case numbers in fromJson and the bit numbers cleared in
   * mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableWithdrawalItemAdapter: JsonAdapter<WithdrawalItem?> =
      moshi.adapter(WithdrawalItem::class.java, emptySet(), "data")

  /**
   * This holds the constructor once it has been found, so only calls made before then pay for the
   * reflection; volatile lets other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<WithdrawalStatusResponse>? = null

  /**
   * The capacity of 46 is the exact length: 21 characters for the prefix, 24 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("WithdrawalStatusResponse").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawalStatusResponse {
    var success: Boolean? = false
    var message: String? = null
    var data: WithdrawalItem? = null
    // Bits 0, 1 and 2 stand for success, message and data, and each is cleared when its key is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader)
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Unlike data, a JSON null for message is rejected, because the property is a non-null
          // String.
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null here still clears bit 2, so it counts as present.
          data = nullableWithdrawalItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys clear bits 0 to 2, which gives 0xfffffff8; if only "success":true arrives,
    // the mask is 0xfffffffe, and the defaults constructor sets message to "" and data to null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      WithdrawalStatusResponse(
          success = success!!,
          message = message as String,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WithdrawalStatusResponse> = this.constructorRef ?:
          WithdrawalStatusResponse::class.java.getDeclaredConstructor(Boolean::class.java,
          String::class.java, WithdrawalItem::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The final null fills the marker parameter; only the set bits in mask0 decide which of the
      // three arguments are replaced by their defaults.
      localConstructor.newInstance(
          success,
          message,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WithdrawalStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableWithdrawalItemAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
