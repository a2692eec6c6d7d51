/*
 * Converts PromoLeader to and from JSON objects with the keys username, uses and earned. fromJson
 * records each key it reads in a bitmask. With all three keys present it calls the constructor
 * directly; otherwise it calls a reflective constructor, cached in constructorRef, that applies
 * the defaults for the unread keys: an empty string, 0 and BigDecimal.ZERO. toJson always writes
 * all three keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class PromoLeaderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoLeader>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username", "uses", "earned")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uses")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "earned")

  @Volatile
  private var constructorRef: Constructor<PromoLeader>? = null

  override fun fromJson(reader: JsonReader): PromoLeader {
    var username: String? = null
    // Initialized to 0 rather than null because the reflective constructor takes a primitive int
    // and cannot receive null. A missing uses key keeps bit 1 set, so the declared default 0
    // applies.
    var uses: Int? = 0
    var earned: BigDecimal? = null

    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null value for any of the three keys throws; only an absent key gets a default.
          username = stringAdapter.fromJson(reader) ?: throw unexpectedNull("username", "username",
              reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          uses = intAdapter.fromJson(reader) ?: throw unexpectedNull("uses", "uses", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          earned = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("earned", "earned",
              reader)
          mask = mask and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // Example: {"username":"a","earned":5} clears bits 0 and 2, so mask is -3 and uses comes from
    // its default of 0.
    if (mask == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      return PromoLeader(
        username = username as String,
        uses = uses as Int,
        earned = earned as BigDecimal
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: PromoLeader::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          BigDecimal::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // earned is null when that key was absent, and bit 2 of mask makes the constructor
      // substitute BigDecimal.ZERO.
      return localConstructor.newInstance(
        username,
        uses,
        earned,
        mask,
        null
      )
    }
  }

  /**
   * Throws on null input. A non-null leader always produces all three keys, because none of its
   * fields can be null.
   */
  override fun toJson(writer: JsonWriter, value_: PromoLeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("uses")
    intAdapter.toJson(writer, value_.uses)
    writer.name("earned")
    bigDecimalAdapter.toJson(writer, value_.earned)
    writer.endObject()
  }

  /**
   * The capacity 33 = 21 + 11 + 1 is the exact output length.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PromoLeader").append(')') }
}
