/*
 * Converts PromoToday to and from JSON with Moshi by handing each property to a per-type adapter
 * resolved once in the constructor. Reading walks the object key by key, stores each value and
 * clears one bit in a mask for every key seen. It then builds the object through the primary
 * constructor when all ten keys arrived, or through the defaults constructor, which fills the
 * still-set bits from the declared defaults. Writing emits all ten keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoTodayJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoToday>() {
  /**
   * selectName returns the index into this list, so the order here must match the branch numbers
   * in fromJson; keys not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "can_create",
      "can_redeem", "has_redeemed_today", "eligibility", "my_code", "reward_range",
      "todays_winners", "top_leaders", "ad_unit_id")

  /**
   * One Boolean adapter serves all four flag fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  private val promoEligibilityAdapter: JsonAdapter<PromoEligibility> =
      moshi.adapter(PromoEligibility::class.java, emptySet(), "eligibility")

  private val nullablePromoCodeInfoAdapter: JsonAdapter<PromoCodeInfo?> =
      moshi.adapter(PromoCodeInfo::class.java, emptySet(), "myCode")

  private val promoRangeAdapter: JsonAdapter<PromoRange> =
      moshi.adapter(PromoRange::class.java, emptySet(), "rewardRange")

  private val listOfPromoWinnerAdapter: JsonAdapter<List<PromoWinner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoWinner::class.java),
          emptySet(), "todaysWinners")

  private val listOfPromoLeaderAdapter: JsonAdapter<List<PromoLeader>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoLeader::class.java),
          emptySet(), "topLeaders")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "adUnitId")

  @Volatile
  private var constructorRef: Constructor<PromoToday>? = null

  override fun fromJson(reader: JsonReader): PromoToday {
    // The flags start as false rather than null, but a missing key still gets its declared
    // default, because the mask, not these values, decides that.
    var enabled: Boolean? = false
    var canCreate: Boolean? = false
    var canRedeem: Boolean? = false
    var hasRedeemedToday: Boolean? = false
    var eligibility: PromoEligibility? = null
    var myCode: PromoCodeInfo? = null
    var rewardRange: PromoRange? = null
    var todaysWinners: List<PromoWinner>? = null
    var topLeaders: List<PromoLeader>? = null
    var adUnitId: String? = null
    // Starts with every bit set; bit n is cleared when option n is read, so any set bits among the
    // low ten mark absent keys.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped, not rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-nullable field throws here instead of falling back to the
          // default; a repeated key simply overwrites the earlier value.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          canCreate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canCreate",
              "can_create", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          canRedeem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canRedeem",
              "can_redeem", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          hasRedeemedToday = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasRedeemedToday",
              "has_redeemed_today", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          eligibility = promoEligibilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligibility",
              "eligibility", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          // my_code may be null in JSON; an explicit null is kept and counts as present.
          myCode = nullablePromoCodeInfoAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          rewardRange = promoRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardRange",
              "reward_range", reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          todaysWinners = listOfPromoWinnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("todaysWinners",
              "todays_winners", reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          topLeaders = listOfPromoLeaderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topLeaders",
              "top_leaders", reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          adUnitId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // All ten fields present: call the primary constructor directly.
    if (mask0 == 0xfffffc00.toInt()) {
      // The !! cannot fail here: every non-nullable field was either assigned a null-checked value
      // or, for the flags, initialised to false.
      return PromoToday(
        enabled = enabled!!,
        canCreate = canCreate!!,
        canRedeem = canRedeem!!,
        hasRedeemedToday = hasRedeemedToday!!,
        eligibility = eligibility!!,
        myCode = myCode,
        rewardRange = rewardRange!!,
        todaysWinners = todaysWinners!!,
        topLeaders = topLeaders!!,
        adUnitId = adUnitId,
      )
    }
    // Otherwise use the synthetic defaults constructor with the missing-field mask.
    val constructor = constructorRef ?:
        PromoToday::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, PromoEligibility::class.java,
        PromoCodeInfo::class.java, PromoRange::class.java, List::class.java, List::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
    // Example: JSON with only enabled and my_code leaves mask0 as -1 with bits 0 and 5 cleared
    // (0xffffffde), so the constructor takes those two values and uses defaults for the other
    // eight; the trailing null fills the marker parameter.
    return constructor.newInstance(
      enabled,
      canCreate,
      canRedeem,
      hasRedeemedToday,
      eligibility,
      myCode,
      rewardRange,
      todaysWinners,
      topLeaders,
      adUnitId,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromoToday?) {
    // A null PromoToday is rejected; wrapping the adapter with nullSafe() lets nulls through.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("can_create")
    booleanAdapter.toJson(writer, value_.canCreate)
    writer.name("can_redeem")
    booleanAdapter.toJson(writer, value_.canRedeem)
    writer.name("has_redeemed_today")
    booleanAdapter.toJson(writer, value_.hasRedeemedToday)
    writer.name("eligibility")
    promoEligibilityAdapter.toJson(writer, value_.eligibility)
    writer.name("my_code")
    nullablePromoCodeInfoAdapter.toJson(writer, value_.myCode)
    writer.name("reward_range")
    promoRangeAdapter.toJson(writer, value_.rewardRange)
    writer.name("todays_winners")
    listOfPromoWinnerAdapter.toJson(writer, value_.todaysWinners)
    writer.name("top_leaders")
    listOfPromoLeaderAdapter.toJson(writer, value_.topLeaders)
    writer.name("ad_unit_id")
    // A null my_code or ad_unit_id is written as a JSON null, which the writer drops together with
    // its key unless it is set to serialize nulls.
    nullableStringAdapter.toJson(writer, value_.adUnitId)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PromoToday").append(')')
    }
}
