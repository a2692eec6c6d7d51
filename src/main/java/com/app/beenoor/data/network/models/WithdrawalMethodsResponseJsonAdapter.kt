/*
 * Converts WithdrawalMethodsResponse to and from a JSON object with the keys "success" and "data",
 * passing each value to an adapter taken from the Moshi instance once, at construction. While
 * reading, it fills local variables and keeps a bit mask of which keys appeared. After the object
 * closes, that mask decides between the plain constructor and a defaults constructor that is
 * looked up by reflection and cached in constructorRef. Writing always emits both keys in the same
 * order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawalMethodsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawalMethodsResponse>() {
  /**
   * selectName returns a key's position in this list (0 for "success", 1 for "data"), and the when
   * branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val nullableWithdrawalMethodsDataAdapter:
      JsonAdapter<WithdrawalMethodsData?> = moshi.adapter(WithdrawalMethodsData::class.java,
      emptySet(), "data")

  /**
   * The reflective lookup runs only until one call stores its result here; volatile lets a
   * constructor found on one thread be seen by later calls on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<WithdrawalMethodsResponse>? = null

  /**
   * The capacity of 47 is the exact length: 21 characters for the prefix, 25 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WithdrawalMethodsResponse").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawalMethodsResponse {
    var success: Boolean? = false
    var data: WithdrawalMethodsData? = null
    // Every bit starts set; reading "success" clears bit 0 and reading "data" clears bit 1, so the
    // bits still set mark keys that never appeared.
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
          // A JSON null is accepted here and still clears bit 1, so an explicit null is passed on
          // instead of the default.
          data = nullableWithdrawalMethodsDataAdapter.fromJson(reader)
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
    // Both keys present gives -1 with bits 0 and 1 cleared, which is 0xfffffffc, and the direct
    // call; with only "success" present the mask is 0xfffffffe, and bit 1 tells the defaults
    // constructor to use the default for data.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WithdrawalMethodsResponse(
          success = success!!,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<WithdrawalMethodsResponse> = this.constructorRef ?:
          WithdrawalMethodsResponse::class.java.getDeclaredConstructor(Boolean::class.java,
          WithdrawalMethodsData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          success,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WithdrawalMethodsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableWithdrawalMethodsDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
