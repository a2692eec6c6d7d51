/*
 * Converts PromoReward to and from a JSON object with keys "amount", "band", "tier",
 * "creator_name" and "wallet". amount uses a BigDecimal adapter, and the four text fields share
 * one string adapter. fromJson rejects an explicit JSON null for any key, skips unknown keys and
 * records the keys it saw in a mask. With all five keys it calls the primary constructor.
 * Otherwise the cached mask-taking constructor fills each missing property with its declared
 * default. toJson always writes all five keys in declaration order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * JSON adapter for {@link com.app.beenoor.data.network.models.PromoReward}.
 */
public class PromoRewardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoReward>() {
  /**
   * Positions map to mask bits: amount 0, band 1, tier 2, creator_name 3, wallet 4. The property
   * creatorName is read from the JSON key creator_name.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("amount", "band", "tier", "creator_name", "wallet")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * This single adapter serves band, tier, creatorName and wallet. The "band" argument only names
   * the field for the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "band")

  @Volatile
  private var constructorRef: Constructor<PromoReward>? = null

  public override fun fromJson(reader: JsonReader): PromoReward {
    var amount: BigDecimal? = null
    var band: String? = null
    var tier: String? = null
    var creatorName: String? = null
    var wallet: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          band = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("band", "band",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tier", "tier",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // The error gets the property name and the JSON key separately because only this field
          // has differing names.
          creatorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorName",
              "creator_name", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          wallet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wallet", "wallet",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the low five bits cleared, one per property. With only amount and band
    // present, the mask is 0xfffffffc, so tier, creatorName and wallet take their empty-string
    // defaults in the else branch.
    if (mask0 == 0xffffffe0.toInt()) {
      return PromoReward(
          amount = amount!!,
          band = band!!,
          tier = tier!!,
          creatorName = creatorName!!,
          wallet = wallet!!
      )
    } else {
      // Missing properties fall back to the defaults through the synthetic constructor
      val localConstructor: Constructor<PromoReward> = this.constructorRef
          ?: PromoReward::class.java.getDeclaredConstructor(BigDecimal::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Arguments follow property order, then the mask, then null for the marker parameter. They
      // must match the parameter types looked up above.
      return localConstructor.newInstance(amount, band, tier, creatorName, wallet, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: PromoReward?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("band")
    stringAdapter.toJson(writer, value.band)
    writer.name("tier")
    stringAdapter.toJson(writer, value.tier)
    writer.name("creator_name")
    stringAdapter.toJson(writer, value.creatorName)
    writer.name("wallet")
    stringAdapter.toJson(writer, value.wallet)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PromoReward").append(')') }
}
