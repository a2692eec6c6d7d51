/*
 * Maps a JSON object with five snake_case keys to and from AppTheme, whose properties are all
 * nullable strings that default to null. fromJson reads the object in one pass, skips unknown
 * names and records the keys it sees in a bitmask. It uses the plain constructor only when all
 * five keys appeared; otherwise a cached synthetic constructor applies the defaults. toJson writes
 * all five keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppThemeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppTheme>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primary_color",
      "secondary_color", "accent_color", "background_color", "text_color")

  /**
   * One String adapter serves all five properties, since each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "primaryColor")

  @Volatile
  private var constructorRef: Constructor<AppTheme>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppTheme)"

  override fun fromJson(reader: JsonReader): AppTheme {
    var primaryColor: String? = null
    var secondaryColor: String? = null
    var accentColor: String? = null
    var backgroundColor: String? = null
    var textColor: String? = null
    // Bits 0 to 4 follow the option indices. Starting at -1 means every parameter counts as absent
    // until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null and a missing key both end as null, because every default is also
          // null.
          primaryColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          secondaryColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          accentColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          textColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five low bits are cleared. For example, if only primary_color and
    // text_color are present, mask0 is 0xffffffee, so the reflective path runs and the other three
    // properties take their defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppTheme(
          primaryColor = primaryColor,
          secondaryColor = secondaryColor,
          accentColor = accentColor,
          backgroundColor = backgroundColor,
          textColor = textColor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppTheme> = this.constructorRef ?:
          AppTheme::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The cache is filled on first use. Concurrent first calls may each look the constructor
          // up, and any of the results works.
          this.constructorRef = it
      }
      // The trailing null fills the DefaultConstructorMarker parameter, and mask0 picks which
      // arguments are replaced by defaults.
      return localConstructor.newInstance(
          primaryColor,
          secondaryColor,
          accentColor,
          backgroundColor,
          textColor,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppTheme?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null. Whether null pairs appear in the output
    // depends on the writer's serializeNulls setting.
    writer.name("primary_color")
    nullableStringAdapter.toJson(writer, value_.primaryColor)
    writer.name("secondary_color")
    nullableStringAdapter.toJson(writer, value_.secondaryColor)
    writer.name("accent_color")
    nullableStringAdapter.toJson(writer, value_.accentColor)
    writer.name("background_color")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("text_color")
    nullableStringAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }
}
