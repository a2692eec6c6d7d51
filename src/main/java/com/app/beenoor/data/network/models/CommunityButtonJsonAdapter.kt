/*
 * Reads and writes CommunityButton JSON objects with Moshi. fromJson reads the five keys,
 * rejecting JSON null for key, label, caption and url but not for icon, and clears one mask bit
 * for each key it finds. When all five keys appear, the constructor is called directly. Otherwise
 * a cached reflective constructor receives the values and the mask and applies the class defaults
 * for the missing keys. toJson writes all five keys back in the same order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommunityButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommunityButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "caption", "url",
      "icon")

  /**
   * Shared by the four non-null text fields; the trailing name is only the property reported in
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * A separate adapter so that icon may be null in the JSON.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  @Volatile
  private var constructorRef: Constructor<CommunityButton>? = null

  public override fun fromJson(reader: JsonReader): CommunityButton {
    // All locals start null; every constructor parameter here is an object type, so the reflective
    // call needs no non-null placeholders.
    var key: String? = null
    var label: String? = null
    var caption: String? = null
    var url: String? = null
    var icon: String? = null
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
          // A JSON null here throws a JsonDataException naming key, instead of falling back to the
          // empty-string default.
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          caption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caption", "caption",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit JSON null clears bit 4 and sets icon to null, which matches the default
          // icon would get if the key were missing.
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are cleared; JSON with only key and url leaves bits 1, 2 and 4
    // set, so label, caption and icon get their defaults through the reflective branch.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CommunityButton(
          key = key!!,
          label = label!!,
          caption = caption!!,
          url = url!!,
          icon = icon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which will apply the defaults
      @Suppress("UNCHECKED_CAST")
      this.constructorRef ?: CommunityButton::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The five String values go in declaration order, followed by the mask and null for the
      // marker; values whose bit is still set are ignored in favour of defaults.
      constructorRef!!.newInstance(key, label, caption, url, icon, mask0, null)
    }
  }

  /**
   * Writes every field in options order, including empty strings; a null value throws instead of
   * producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: CommunityButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CommunityButton").append(')') }
}
