/*
 * Converts WithdrawalCreatedResponse to and from JSON objects with the keys success, message and
 * data. Each value goes through an adapter obtained from the supplied Moshi instance. While
 * reading, a bit mask records which keys appeared. When all three appeared, the primary
 * constructor is called directly; otherwise a reflective constructor that takes the mask fills
 * absent properties with their Kotlin defaults. That constructor is looked up on first need and
 * cached in constructorRef, and writing always emits all three keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawalCreatedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WithdrawalCreatedResponse>() {
  /**
   * The order of these keys fixes the indices that selectName returns (0 success, 1 message, 2
   * data), and the when branches below depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      setOf(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf(), "message")

  private val nullableWithdrawalCreatedDataAdapter: JsonAdapter<WithdrawalCreatedData?> =
      moshi.adapter<WithdrawalCreatedData?>(WithdrawalCreatedData::class.java, setOf(), "data")

  @Volatile
  private var constructorRef: Constructor<WithdrawalCreatedResponse>? = null

  public override fun fromJson(reader: JsonReader): WithdrawalCreatedResponse {
    var success: Boolean? = false
    var message: String? = null
    var data: WithdrawalCreatedData? = null
    // With all bits set, every property still counts as missing; reading a key clears only that
    // key's bit.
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
          // An explicit JSON null for success or message throws here, while a null for data is
          // accepted.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = nullableWithdrawalCreatedDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals -8 only when the three low bits are cleared, meaning all keys were read. If
    // only success came, the mask is 0xfffffffe, so message and data take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present
      @Suppress("UNCHECKED_CAST")
      return WithdrawalCreatedResponse(
        success = success!!,
        message = message!!,
        data = data
      )
    } else {
      val localConstructor: Constructor<WithdrawalCreatedResponse> = this.constructorRef ?:
          WithdrawalCreatedResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, WithdrawalCreatedData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          success,
          message,
          data,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: WithdrawalCreatedResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, `value`.success)
    writer.name("message")
    stringAdapter.toJson(writer, `value`.message)
    writer.name("data")
    nullableWithdrawalCreatedDataAdapter.toJson(writer, `value`.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WithdrawalCreatedResponse").append(')') }
}
