/*
 * Converts between JSON objects and ColonyHistoryResponse. The success and data keys are tracked
 * in a two-bit mask. A full mask calls the plain constructor, and a partial one calls the cached
 * reflective default-arguments constructor, so a missing key takes its default. The list goes
 * through a parameterized list adapter that decodes elements as ColonyHistoryItem.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ColonyHistoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ColonyHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
   * List<ColonyHistoryItem> and not a raw List.
   */
  private val listOfColonyHistoryItemAdapter: JsonAdapter<List<ColonyHistoryItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ColonyHistoryItem::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ColonyHistoryResponse>? = null

  override fun fromJson(reader: JsonReader): ColonyHistoryResponse {
    var success: Boolean = false
    var data_: List<ColonyHistoryItem>? = null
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
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null for data throws, and the error names the property as data_.
          data_ = listOfColonyHistoryItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and 2.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means both low bits were cleared. Example: {"success":true} leaves bit 2 set, so
    // mask0 is 0xFFFFFFFD, and data falls back to emptyList().
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      ColonyHistoryResponse(
          success = success,
          data = data_!!,
      )
    } else {
      val localConstructor: Constructor<ColonyHistoryResponse> = this.constructorRef ?:
          ColonyHistoryResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask and null marker select Kotlin's default-arguments constructor; any set
      // bit uses that parameter's default.
      localConstructor.newInstance(success, data_, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ColonyHistoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("data")
    listOfColonyHistoryItemAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * The capacity of 43 is the 21-character prefix, plus the 21-character class name, plus one
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ColonyHistoryResponse").append(')') }
}
