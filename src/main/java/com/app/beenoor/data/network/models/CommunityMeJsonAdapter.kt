/*
 * Reads a JSON object with "username" and "name" keys into a CommunityMe and writes one back.
 * fromJson records in a bitmask which keys appeared. When all of them did, it uses the plain
 * constructor; when any is missing, it uses a defaults constructor found by reflection and cached
 * across calls. toJson always emits both keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [CommunityMe].
 *
 * This Moshi-generated class provides JSON serialization and deserialization
 * for [CommunityMe]. It builds an adapter for each property and lazily caches the
 * defaults constructor reference used for reflection-based instantiation when some
 * properties are missing from the JSON.
 */
class CommunityMeJsonAdapter(moshi: Moshi) : JsonAdapter<CommunityMe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username", "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "username")

  @Volatile
  private var constructorRef: Constructor<CommunityMe>? = null

  override fun fromJson(reader: JsonReader): CommunityMe {
    var username: String? = null
    var name: String? = null
    // A set bit marks an absent key whose parameter takes its default: bit 0 is username, bit 1 is
    // name.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          username = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed on
          // instead of the default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means both low bits are cleared; if only "username" appeared, the mask is
    // 0xFFFFFFFE and the defaults path runs.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return CommunityMe(
          username = username,
          name = name
      )
    } else {
      val localConstructor: Constructor<CommunityMe> = this.constructorRef ?:
          CommunityMe::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The trailing null fills the marker parameter that sets the defaults constructor apart from
      // the primary one.
      return localConstructor.newInstance(
          username,
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommunityMe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CommunityMe").append(')')
  }
}
