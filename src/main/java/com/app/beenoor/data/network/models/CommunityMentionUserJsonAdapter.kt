/*
 * Reads a JSON object with "name" and "username" keys into a CommunityMentionUser and writes one
 * back. One nullable string adapter serves both properties. fromJson clears one mask bit per key
 * seen and builds the object directly when both appeared. Otherwise it goes through the cached
 * defaults constructor, whose missing properties default to null. toJson writes both keys, name
 * first.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for mention user objects included in mention responses.
 *
 * This adapter converts the JSON mention user representation into a
 * [CommunityMentionUser] instance and vice-versa.
 */
class CommunityMentionUserJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommunityMentionUser>() {
  /**
   * selectName returns an index into this list, so the order here fixes which branch below handles
   * each key; unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "username")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Volatile makes a constructor cached by one thread visible to others; a race between threads
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CommunityMentionUser>? = null

  override fun fromJson(reader: JsonReader): CommunityMentionUser {
    var name: String? = null
    var username: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects or arrays, so extra fields in the response do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return CommunityMentionUser(
          name = name,
          username = username
      )
    } else {
      val localConstructor: Constructor<CommunityMentionUser> = this.constructorRef ?:
          CommunityMentionUser::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Example: with only "name" present the mask is 0xFFFFFFFD, so username receives its default
      // of null.
      return localConstructor.newInstance(
          name,
          username,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommunityMentionUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CommunityMentionUser").append(')')
  }
}
