/*
 * Converts ReferralMember to and from JSON objects for Moshi. fromJson accepts keys in any order
 * and matches each against a fixed name table. It keeps a local value per field and records in a
 * bitmask which keys appeared. That mask then picks either the plain constructor or Kotlin's
 * defaults constructor, which is found once by reflection and cached. toJson writes all ten keys
 * in declaration order through the same delegate adapters.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ReferralMemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferralMember>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson; a key not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "name", "username", "avatar_url", "level", "status", "status_label", "is_active",
      "invested_amount", "joined_at", "activated_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "level")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActive")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "investedAmount")

  @Volatile
  private var constructorRef: Constructor<ReferralMember>? = null

  override fun fromJson(reader: JsonReader): ReferralMember {
    var name: String? = null
    var username: String? = null
    var avatarUrl: String? = null
    // level and isActive start as 0 and false rather than null because the reflective call unboxes
    // them into primitive parameters, where null would fail; when their keys are absent, the mask
    // still makes the declared defaults apply.
    var level: Int? = 0
    var status: String? = null
    var statusLabel: String? = null
    var isActive: Boolean? = false
    var investedAmount: BigDecimal? = null
    var joinedAt: String? = null
    var activatedAt: String? = null
    // Each bit starts set, meaning use the default, and reading key i clears bit i; if only name
    // and level arrive, bits 0 and 3 clear, leaving mask0 = -10.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          // A key that is present with JSON null is an error for a non-null field, while an absent
          // key simply takes the default.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          level = intAdapter.fromJson(reader)
          if (level == null) {
            throw Util.unexpectedNull("level", "level", reader)
          }
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          statusLabel = stringAdapter.fromJson(reader)
          if (statusLabel == null) {
            throw Util.unexpectedNull("statusLabel", "status_label", reader)
          }
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          isActive = booleanAdapter.fromJson(reader)
          if (isActive == null) {
            throw Util.unexpectedNull("isActive", "is_active", reader)
          }
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          investedAmount = bigDecimalAdapter.fromJson(reader)
          if (investedAmount == null) {
            throw Util.unexpectedNull("investedAmount", "invested_amount", reader)
          }
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          joinedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          activatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has only the low ten bits clear, so equality means all ten keys were seen and no
    // defaults are needed.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReferralMember(
          name = name!!,
          username = username,
          avatarUrl = avatarUrl,
          level = level!!,
          status = status,
          statusLabel = statusLabel!!,
          isActive = isActive!!,
          investedAmount = investedAmount!!,
          joinedAt = joinedAt,
          activatedAt = activatedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ReferralMember::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, BigDecimal::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored for later calls, so in the usual case the reflective lookup happens once per
        // adapter instance.
        this.constructorRef = it
      }
      // Arguments follow declaration order, then the mask, whose set bits make the constructor
      // substitute defaults, then null for the marker parameter; with mask0 = -10, name and level
      // come from the JSON and every other field takes its declared default.
      return localConstructor.newInstance(
          name,
          username,
          avatarUrl,
          level,
          status,
          statusLabel,
          isActive,
          investedAmount,
          joinedAt,
          activatedAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ReferralMember?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in this fixed order whatever the input order was, and null nullable fields are
    // handed to the writer as null.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.username)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("level")
    intAdapter.toJson(writer, value.level)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("status_label")
    stringAdapter.toJson(writer, value.statusLabel)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("invested_amount")
    bigDecimalAdapter.toJson(writer, value.investedAmount)
    writer.name("joined_at")
    nullableStringAdapter.toJson(writer, value.joinedAt)
    writer.name("activated_at")
    nullableStringAdapter.toJson(writer, value.activatedAt)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of the resulting text, GeneratedJsonAdapter(ReferralMember).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ReferralMember").append(')') }
}
