/*
 * Reads and writes PromoHistoryResponse JSON with the keys success, message and data, and hands
 * each element of data to the PromoHistoryItem adapter that Moshi supplies for the list type.
 * fromJson tracks the keys it has seen in a three-bit mask. It uses the plain constructor only
 * when all three keys are present; otherwise it uses a cached reflective constructor that applies
 * the defaults declared in PromoHistoryResponse.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class PromoHistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Requested as the parameterized type List<PromoHistoryItem> so that Moshi resolves an element
   * adapter for PromoHistoryItem.
   */
  private val listOfPromoHistoryItemAdapter: JsonAdapter<List<PromoHistoryItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoHistoryItem::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PromoHistoryResponse>? = null

  override fun fromJson(reader: JsonReader): PromoHistoryResponse {
    // Starts as false rather than null because the defaults constructor takes a primitive boolean,
    // and reflection cannot pass null into it. If success is missing, its mask bit stays set and
    // the default false is used anyway.
    var success: Boolean? = false
    var message: String? = null
    var data_: List<PromoHistoryItem>? = null

    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("success", "success",
              reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          // An explicit "data": null throws, whereas an absent data key leaves bit 2 set so that
          // the default empty list is used.
          data_ = listOfPromoHistoryItemAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
              "data", reader)
          mask = mask and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared. Example: {"success":true} leaves mask at -2, so message
    // defaults to null and data defaults to an empty list.
    if (mask == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      return PromoHistoryResponse(
        success = success as Boolean,
        message = message,
        data = data_ as List<PromoHistoryItem>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: PromoHistoryResponse::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Each bit still set in mask makes the matching argument be replaced by its default; the
      // trailing null is the marker argument.
      return localConstructor.newInstance(
        success,
        message,
        data_,
        mask,
        null
      )
    }
  }

  /**
   * Writes all three keys in a fixed order. A null message may be dropped by a writer that does
   * not serialize nulls.
   */
  override fun toJson(writer: JsonWriter, value_: PromoHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    listOfPromoHistoryItemAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity 42 = 21 + 20 + 1 is the exact output length.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PromoHistoryResponse").append(')') }
}
