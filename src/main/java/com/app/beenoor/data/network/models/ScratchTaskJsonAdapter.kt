/*
 * Converts ScratchTask to and from JSON objects. fromJson reads each recognised key into a local
 * variable and clears one bit per key in a mask. If all five keys appeared, it calls the plain
 * constructor. Otherwise it calls Kotlin's defaults-aware constructor through a cached reflective
 * lookup, so absent fields take their declared defaults. toJson writes all five keys in a fixed
 * order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ScratchTaskJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScratchTask>() {
  /**
   * The index order here matches the when branches in fromJson, from source at 0 to enabled at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source", "label", "description",
      "icon", "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "source")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  /**
   * Caches the reflective constructor after the first object with a missing key; volatile so other
   * threads see the stored reference, though concurrent first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ScratchTask>? = null

  public override fun fromJson(reader: JsonReader): ScratchTask {
    var source: String? = null
    var label: String? = null
    var description: String? = null
    var icon: String? = null
    var enabled: Boolean? = false
    // All bits start set, and each key read clears its bit (source is bit 0, enabled is bit 4), so
    // any bit still set marks a parameter that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped along with their value; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          source = stringAdapter.fromJson(reader)
          // An explicit JSON null throws here instead of falling back to the default; only a
          // missing key gets the default.
          if (source == null) {
            throw Util.unexpectedNull("source", "source", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = stringAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          icon = stringAdapter.fromJson(reader)
          if (icon == null) {
            throw Util.unexpectedNull("icon", "icon", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          enabled = booleanAdapter.fromJson(reader)
          if (enabled == null) {
            throw Util.unexpectedNull("enabled", "enabled", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // This constant is -1 with the low five bits cleared, which happens only when every key was
    // read.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ScratchTask(
          source = source!!,
          label = label!!,
          description = description!!,
          icon = icon!!,
          enabled = enabled!!
      )
    } else {
      // Example: {"label":"x","enabled":true} clears bits 1 and 4, leaving mask 0xffffffed, so the
      // constructor substitutes empty strings for source, description and icon; the trailing null
      // fills the marker parameter.
      val localConstructor = this.constructorRef ?:
          ScratchTask::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          source,
          label,
          description,
          icon,
          enabled,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ScratchTask?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length: a 21-character prefix, the 11-character type name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ScratchTask").append(')') }
}
