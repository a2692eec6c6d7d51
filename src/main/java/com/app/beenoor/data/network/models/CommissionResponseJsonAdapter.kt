/*
 * Reads and writes CommissionResponse as JSON with Moshi, delegating the item list and the meta
 * object to adapters obtained from the same Moshi instance. fromJson records in a three-bit mask
 * which of success, data and meta were present. It calls the constructor directly when all three
 * were present, and otherwise calls a cached reflective constructor that supplies the class
 * defaults. toJson writes the three fields in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommissionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommissionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "meta")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  /**
   * Built from a parameterized List<CommissionItem> type so that Moshi resolves the element
   * adapter for CommissionItem.
   */
  private val listOfCommissionItemAdapter: JsonAdapter<List<CommissionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommissionItem::class.java),
      emptySet(), "data")

  private val nullableCommissionMetaAdapter: JsonAdapter<CommissionMeta?> =
      moshi.adapter(CommissionMeta::class.java, emptySet(), "meta")

  @Volatile
  private var constructorRef: Constructor<CommissionResponse>? = null

  public override fun fromJson(reader: JsonReader): CommissionResponse {
    // success starts non-null so that the reflective call can unbox it even when the key was
    // missing.
    var success: Boolean? = false
    var data_: List<CommissionItem>? = null
    var meta: CommissionMeta? = null
    // Each cleared bit marks a field that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A data key holding JSON null throws instead of falling back to the empty list default.
          data_ = listOfCommissionItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null leaves meta null but still clears bit 2, so it counts as
          // present.
          meta = nullableCommissionMetaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared; a body with only success and data leaves bit 2
    // set, giving 0xfffffffc, so the defaults constructor runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CommissionResponse(
          success = success!!,
          data = data_!!,
          meta = meta
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which will apply the defaults
      @Suppress("UNCHECKED_CAST")
      this.constructorRef ?: CommissionResponse::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, List::class.java, CommissionMeta::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // Passes the three values, then the mask, then null for the marker parameter; any reflection
      // exception propagates out of fromJson.
      constructorRef!!.newInstance(success, data_, meta, mask0, null)
    }
  }

  /**
   * Throws on a null value instead of writing JSON null; meta is passed to its adapter even when
   * it is null.
   */
  public override fun toJson(writer: JsonWriter, value_: CommissionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    listOfCommissionItemAdapter.toJson(writer, value_.data)
    writer.name("meta")
    nullableCommissionMetaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CommissionResponse").append(')') }
}
