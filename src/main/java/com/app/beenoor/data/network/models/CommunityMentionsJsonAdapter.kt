/*
 * Reads a JSON object with a single "users" key into a CommunityMentions and writes the list back
 * under the same key. The array goes to a List<CommunityMentionUser> adapter that Moshi builds
 * from the element type. With one property the mask has one meaningful bit: direct construction
 * when "users" appeared, otherwise the cached defaults constructor, which leaves users null.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [CommunityMentions].
 *
 * This Moshi-generated class provides JSON serialization and deserialization
 * for [CommunityMentions]. It builds an adapter for each property and lazily caches the
 * defaults constructor reference used for reflection-based instantiation when some
 * properties are missing from the JSON.
 */
class CommunityMentionsJsonAdapter(moshi: Moshi) : JsonAdapter<CommunityMentions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  private val nullableListOfCommunityMentionUserAdapter:
      JsonAdapter<List<CommunityMentionUser>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CommunityMentionUser::class.java), emptySet(), "users")

  @Volatile
  private var constructorRef: Constructor<CommunityMentions>? = null

  override fun fromJson(reader: JsonReader): CommunityMentions {
    var users: List<CommunityMentionUser>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          users = nullableListOfCommunityMentionUserAdapter.fromJson(reader)
          // With a single bit the mask is simply set to the bit-0-cleared value instead of masked;
          // a repeated key overwrites users with the last value.
          mask0 = 0xFFFFFFFE.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xFFFFFFFE.toInt()) {
      return CommunityMentions(
          users = users
      )
    } else {
      val localConstructor: Constructor<CommunityMentions> = this.constructorRef ?:
          CommunityMentions::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          users,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CommunityMentions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    // A null users list is written as JSON null only when the writer serializes nulls; otherwise
    // the key is dropped.
    nullableListOfCommunityMentionUserAdapter.toJson(writer, value_.users)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CommunityMentions").append(')')
  }
}
