/*
 * Reads and writes WalletFreeze as JSON with Moshi. fromJson reads the four keys in any order,
 * keeps each value in a local and clears the key's bit in a mask. If all four were seen, it calls
 * the constructor directly; otherwise it passes the mask to a cached defaults constructor, so
 * absent keys take their declared defaults. toJson writes the four properties back under the same
 * keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletFreezeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletFreeze>() {
  /**
   * Index n in this list clears bit 1 shl n: reason 0x1, code 0x2, until 0x4, indefinite 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason", "code", "until",
      "indefinite")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reason")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "indefinite")

  @Volatile
  private var constructorRef: Constructor<WalletFreeze>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WalletFreeze").append(')') }

  override fun fromJson(reader: JsonReader): WalletFreeze {
    var reason: String? = null
    var code: String? = null
    var until: String? = null
    // Starts as false, not null, so the defaults constructor's primitive boolean slot gets a value
    // when the key is missing; the set bit 0x8 then makes it use its own default.
    var indefinite: Boolean? = false
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          reason = this.stringAdapter.fromJson(reader)
          // reason and indefinite reject a JSON null with an error naming the property and key,
          // while code and until keep null.
          if (reason == null) {
            throw Util.unexpectedNull("reason", "reason", reader)
          }
          mask = mask and 0x1.inv()
        }
        1 -> {
          code = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          until = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          indefinite = this.booleanAdapter.fromJson(reader)
          if (indefinite == null) {
            throw Util.unexpectedNull("indefinite", "indefinite", reader)
          }
          mask = mask and 0x8.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is the mask with all four low bits cleared. Example:
    // {"reason":"x","indefinite":true} leaves bits 0x2 and 0x4 set, giving 0xfffffff6, so code and
    // until take their defaults through reflection.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WalletFreeze(
        reason = reason!!,
        code = code,
        until = until,
        indefinite = indefinite!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WalletFreeze> = this.constructorRef ?:
          WalletFreeze::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the declared property order, then the mask, then null for the marker
      // parameter.
      return localConstructor.newInstance(
        reason,
        code,
        until,
        indefinite,
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value is refused; wrapping the adapter with nullSafe() allows JSON null to be written
   * instead.
   */
  override fun toJson(writer: JsonWriter, value: WalletFreeze?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    this.stringAdapter.toJson(writer, value.reason)
    writer.name("code")
    this.nullableStringAdapter.toJson(writer, value.code)
    writer.name("until")
    this.nullableStringAdapter.toJson(writer, value.until)
    writer.name("indefinite")
    this.booleanAdapter.toJson(writer, value.indefinite)
    writer.endObject()
  }
}
