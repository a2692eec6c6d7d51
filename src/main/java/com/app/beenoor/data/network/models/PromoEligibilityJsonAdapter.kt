/*
 * Converts PromoEligibility to and from JSON objects with Moshi. fromJson reads the object once,
 * matching keys against a fixed option list and decoding each value with a per-type adapter. It
 * clears one mask bit per property seen. It then calls the constructor directly when every key was
 * present, or else the defaults constructor, which is cached in constructorRef. toJson always
 * writes all seven keys in one fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class PromoEligibilityJsonAdapter(moshi: Moshi) : JsonAdapter<PromoEligibility>() {
  /**
   * The order matters because selectName returns the index in this list, and the when branches in
   * fromJson depend on it: eligible is 0 and members_needed is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eligible", "investment",
      "investment_required", "investment_needed", "members", "members_required",
      "members_needed")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "eligible")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "investment")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "members")

  /**
   * Looked up reflectively the first time an object arrives with missing keys, then reused;
   * volatile makes the stored reference visible to other threads. Threads racing here may each
   * look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<PromoEligibility>? = null

  public override fun fromJson(reader: JsonReader): PromoEligibility {
    // Slots backed by primitives start at false or 0 rather than null, because the reflective call
    // below cannot unbox null into a boolean or int parameter; reference slots may stay null while
    // their bits stay set.
    var eligible: Boolean? = false
    var investment: BigDecimal? = null
    var investmentRequired: BigDecimal? = null
    var investmentNeeded: BigDecimal? = null
    var members: Int? = 0
    var membersRequired: Int? = 0
    var membersNeeded: Int? = 0
    // Each bit still set marks a property that was absent and takes its default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null is rejected with an error naming both the property and the key, while an
          // absent key is allowed; a repeated key overwrites the earlier value.
          eligible = this.booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("eligible", "eligible", reader)
          // Clears bit 0; bit n stands for option n, so investment clears bit 1 (0xfffffffd) and
          // members_needed clears bit 6 (0xffffffbf).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          investment = this.bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("investment", "investment", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          investmentRequired = this.bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("investmentRequired", "investment_required", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          investmentNeeded = this.bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("investmentNeeded", "investment_needed", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          members = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members",
              "members", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          membersRequired = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membersRequired",
              "members_required", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          membersNeeded = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membersNeeded",
              "members_needed", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all seven low bits turns -1 into 0xffffff80. Example: if only eligible and members
    // arrive, bits 0 and 4 are cleared, leaving 0xffffffee, so the else branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All properties were present.
      return PromoEligibility(
          eligible = eligible as Boolean,
          investment = investment!!,
          investmentRequired = investmentRequired!!,
          investmentNeeded = investmentNeeded!!,
          members = members as Int,
          membersRequired = membersRequired as Int,
          membersNeeded = membersNeeded as Int
      )
    } else {
      // Some properties were absent; let the synthetic defaults constructor fill them in.
      val localConstructor: Constructor<PromoEligibility> = this.constructorRef
          ?: PromoEligibility::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The mask goes in as the extra int argument; the constructor applies the default for each
      // property whose bit is still set, so a missing investment becomes BigDecimal.ZERO.
      return localConstructor.newInstance(
          eligible,
          investment,
          investmentRequired,
          investmentNeeded,
          members,
          membersRequired,
          membersNeeded,
          mask0,
          null
      )
    }
  }

  /**
   * Default values are written like any others, since no key is skipped; a null value throws
   * instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: PromoEligibility?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eligible")
    this.booleanAdapter.toJson(writer, value_.eligible)
    writer.name("investment")
    this.bigDecimalAdapter.toJson(writer, value_.investment)
    writer.name("investment_required")
    this.bigDecimalAdapter.toJson(writer, value_.investmentRequired)
    writer.name("investment_needed")
    this.bigDecimalAdapter.toJson(writer, value_.investmentNeeded)
    writer.name("members")
    this.intAdapter.toJson(writer, value_.members)
    writer.name("members_required")
    this.intAdapter.toJson(writer, value_.membersRequired)
    writer.name("members_needed")
    this.intAdapter.toJson(writer, value_.membersNeeded)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PromoEligibility").append(')') }
}
