/*
 * Converts PromoHistoryItem objects to and from JSON objects keyed by the snake_case names in
 * options, using value adapters obtained from Moshi once in the constructor. fromJson accepts keys
 * in any order and records each one it reads in a bitmask. When all seven keys arrived it calls
 * the plain constructor; otherwise it calls a cached reflective constructor that lets the Kotlin
 * defaults fill the gaps. toJson writes all seven keys back in a fixed order.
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

public class PromoHistoryItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoHistoryItem>() {
  /**
   * selectName returns the index of the key in this list, so the when branches in fromJson depend
   * on this order; adding or moving a key means renumbering those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "amount", "band", "tier",
      "creator_name", "redeemed_on", "created_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * Used only for created_at, the one field that accepts JSON null; the other strings go through
   * stringAdapter, which rejects null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createdAt")

  /**
   * Filled by the first fromJson call that misses a key. It is volatile so other threads see the
   * cached constructor, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PromoHistoryItem>? = null

  override fun fromJson(reader: JsonReader): PromoHistoryItem {
    var uuid: String? = null
    var amount: BigDecimal? = null
    var band: String? = null
    var tier: String? = null
    var creatorName: String? = null
    var redeemedOn: String? = null
    var createdAt: String? = null

    reader.beginObject()
    // All 32 bits start set, and each key read clears its own bit (uuid is bit 0, created_at is
    // bit 6), so any bit still set marks a parameter that was never supplied.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A key not in options is dropped together with its whole value, so extra fields in the
          // payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null here throws instead of falling back to a default, and the error
          // names both the Kotlin property and the JSON key.
          uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uuid", "uuid", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          amount = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount",
              reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          band = stringAdapter.fromJson(reader) ?: throw unexpectedNull("band", "band", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          tier = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tier", "tier", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          creatorName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("creatorName",
              "creator_name", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          redeemedOn = stringAdapter.fromJson(reader) ?: throw unexpectedNull("redeemedOn",
              "redeemed_on", reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          // JSON null is accepted here and still clears bit 6, so an explicit null replaces
          // whatever default the constructor declares.
          createdAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared, meaning every key was present. Example: a
    // payload without created_at leaves bit 6 set, so mask is -64 and the reflective branch runs.
    if (mask == -128) {
      // All parameters with defaults are set, invoke the constructor directly
      return PromoHistoryItem(
        uuid = uuid as String,
        amount = amount as BigDecimal,
        band = band as String,
        tier = tier as String,
        creatorName = creatorName as String,
        redeemedOn = redeemedOn as String,
        createdAt = createdAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: PromoHistoryItem::class.java.getDeclaredConstructor(
          String::class.java,
          BigDecimal::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // The trailing mask tells the Kotlin defaults constructor which arguments to replace with
      // their declared defaults, and the final null fills the marker parameter.
      return localConstructor.newInstance(
        uuid,
        amount,
        band,
        tier,
        creatorName,
        redeemedOn,
        createdAt,
        mask,
        null
      )
    }
  }

  /**
   * A null item is rejected here instead of being written as JSON null; a caller that needs JSON
   * null must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PromoHistoryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("band")
    stringAdapter.toJson(writer, value_.band)
    writer.name("tier")
    stringAdapter.toJson(writer, value_.tier)
    writer.name("creator_name")
    stringAdapter.toJson(writer, value_.creatorName)
    writer.name("redeemed_on")
    stringAdapter.toJson(writer, value_.redeemedOn)
    writer.name("created_at")
    // When createdAt is null, the writer's serializeNulls setting decides whether created_at
    // appears in the output at all.
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }

  /**
   * The capacity matches the output length exactly: 21 + 16 + 1 = 38 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PromoHistoryItem").append(')') }
}
