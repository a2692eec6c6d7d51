/*
 * Maps a JSON object with the keys login_bonus_awarded, login_bonus_amount and
 * referral_bonus_amount to and from BonusStatus. fromJson rejects explicit nulls, skips unknown
 * names and tracks the keys it sees in a bitmask. When all three appeared it calls the constructor
 * directly; otherwise a synthetic constructor, looked up once and cached, applies the declared
 * defaults. toJson always writes all three keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class BonusStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BonusStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("login_bonus_awarded",
      "login_bonus_amount", "referral_bonus_amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "loginBonusAwarded")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "loginBonusAmount")

  @Volatile
  private var constructorRef: Constructor<BonusStatus>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BonusStatus)"

  override fun fromJson(reader: JsonReader): BonusStatus {
    // These starting values are placeholders. A key that is never read keeps its mask bit set, so
    // the synthetic constructor ignores the value passed for it.
    var loginBonusAwarded: Boolean? = false
    var loginBonusAmount: BigDecimal? = null
    var referralBonusAmount: BigDecimal? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the three keys throws a JsonDataException instead of falling
          // back to the default, since none of the properties is nullable.
          loginBonusAwarded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "loginBonusAwarded", "login_bonus_awarded", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          loginBonusAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "loginBonusAmount", "login_bonus_amount", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          referralBonusAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "referralBonusAmount", "referral_bonus_amount", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, if only login_bonus_amount is present, mask0 is 0xfffffffd, so the synthetic
    // constructor sets loginBonusAwarded to false and referralBonusAmount to BigDecimal.ZERO.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BonusStatus(
          loginBonusAwarded = loginBonusAwarded!!,
          loginBonusAmount = loginBonusAmount!!,
          referralBonusAmount = referralBonusAmount!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BonusStatus> = this.constructorRef ?:
          BonusStatus::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is cached after the first reflective lookup, so later partial objects
          // skip getDeclaredConstructor.
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          loginBonusAwarded,
          loginBonusAmount,
          referralBonusAmount,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three keys in declaration order, and the same BigDecimal adapter handles both
   * amounts.
   */
  override fun toJson(writer: JsonWriter, value_: BonusStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login_bonus_awarded")
    booleanAdapter.toJson(writer, value_.loginBonusAwarded)
    writer.name("login_bonus_amount")
    bigDecimalAdapter.toJson(writer, value_.loginBonusAmount)
    writer.name("referral_bonus_amount")
    bigDecimalAdapter.toJson(writer, value_.referralBonusAmount)
    writer.endObject()
  }
}
