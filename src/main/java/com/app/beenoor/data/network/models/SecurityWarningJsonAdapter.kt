/*
 * Converts SecurityWarning values to and from JSON objects with the keys hours, warning and label.
 * fromJson reads each key with its field adapter and clears one mask bit per key seen. When all
 * three keys were read, it calls the constructor directly. Otherwise it passes the mask to
 * Kotlin's default-argument constructor, which is found once by reflection and then cached. toJson
 * always writes all three keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SecurityWarningJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SecurityWarning>() {
  /**
   * The order of the names sets the indexes that selectName returns: hours is 0, warning is 1 and
   * label is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hours", "warning", "label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "hours")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "warning")

  /**
   * Holds the reflective constructor after the first lookup; volatile makes a value stored by one
   * thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<SecurityWarning>? = null

  override fun fromJson(reader: JsonReader): SecurityWarning {
    var hours = 0
    var warning: String? = null
    var label: String? = null
    // A set bit means that parameter has not been read yet; bits 0, 1 and 2 stand for hours,
    // warning and label.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JSON null throws here because hours is a non-null Int; if a key repeats, the last
          // value wins.
          hours = intAdapter.fromJson(reader) ?: throw unexpectedNull(
              "hours", "hours", reader
          )
          mask = mask and 0x1.inv()
        }

        1 -> {
          warning = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "warning", "warning", reader
          )
          mask = mask and 0x2.inv()
        }

        2 -> {
          label = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "label", "label", reader
          )
          mask = mask and 0x4.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys were read, -1 has bits 0 to 2 cleared, which gives 0xfffffff8.
    return if (mask == 0xfffffff8.toInt()) {
      SecurityWarning(
          hours = hours,
          warning = warning!!,
          label = label!!
      )
    } else {
      val localConstructor: Constructor<SecurityWarning> = this.constructorRef ?:
          SecurityWarning::class.java.getDeclaredConstructor(Int::
              class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Kotlin's default constructor takes the mask and then a null marker; each bit still set
      // makes that parameter use its default.
      localConstructor.newInstance(hours, warning, label, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SecurityWarning?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hours")
    intAdapter.toJson(writer, value_.hours)
    writer.name("warning")
    stringAdapter.toJson(writer, value_.warning)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  /**
   * 37 is 21 + 15 + 1, the length of the text appended below.
   */
  override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SecurityWarning")
        append(')')
      }
}
