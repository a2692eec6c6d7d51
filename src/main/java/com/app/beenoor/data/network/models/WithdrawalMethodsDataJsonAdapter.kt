/*
 * Converts WithdrawalMethodsData to and from JSON through Moshi, handing each field to a per-type
 * adapter resolved once from the Moshi instance. Reading walks the object key by key and records
 * in a bitmask which of the twelve keys appeared. It rejects JSON null for non-nullable fields.
 * When every key appears it calls the primary constructor directly; otherwise it reflectively
 * calls the Kotlin default-arguments constructor with the mask, so absent fields take their
 * declared defaults. Writing emits all twelve keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress("DEPRECATION")
class WithdrawalMethodsDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<WithdrawalMethodsData>() {

  /**
   * Holds the default-arguments constructor after the first reflective lookup. It is volatile so
   * that a value cached by one thread is visible to others, and concurrent first reads may each
   * perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WithdrawalMethodsData>? = null

  /**
   * A key's position in this list is the index selectName returns, which is also its case number
   * and the mask bit it clears, so reordering names means reordering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("withdrawals_enabled",
      "freeze", "colony_block", "currency_symbol", "min_amount", "max_amount", "daily_limit",
      "fee_type", "fee_value", "available", "channels", "payout_accounts")

  /**
   * Adapters are shared by fields of the same type: stringAdapter serves currency_symbol and
   * fee_type, bigDecimalAdapter serves min_amount and available, and nullableBigDecimalAdapter
   * serves max_amount and daily_limit.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "withdrawalsEnabled")

  private val nullableWalletFreezeAdapter: JsonAdapter<WalletFreeze?> =
      moshi.adapter(WalletFreeze::class.java, emptySet(), "freeze")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "colonyBlock")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencySymbol")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "minAmount")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "maxAmount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "feeValue")

  private val listOfWithdrawalChannelAdapter: JsonAdapter<List<WithdrawalChannel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WithdrawalChannel::class.java),
          emptySet(), "channels")

  private val listOfPayoutAccountAdapter: JsonAdapter<List<PayoutAccount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PayoutAccount::class.java),
          emptySet(), "payoutAccounts")

  override fun toString(): String = "GeneratedJsonAdapter(WithdrawalMethodsData)"

  override fun fromJson(reader: JsonReader): WithdrawalMethodsData {
    // This is a placeholder for the primitive parameter. If the key is absent, its mask bit stays
    // set and the constructor substitutes the declared default true instead of this false.
    var withdrawalsEnabled: Boolean? = false
    var freeze: WalletFreeze? = null
    var colonyBlock: String? = null
    var currencySymbol: String? = null
    var minAmount: BigDecimal? = null
    var maxAmount: BigDecimal? = null
    var dailyLimit: BigDecimal? = null
    var feeType: String? = null
    // This is a placeholder for the primitive Double parameter, and the default-arguments
    // constructor ignores it whenever bit 8 is still set.
    var feeValue: Double? = 0.0
    var available: BigDecimal? = null
    var channels: List<WithdrawalChannel>? = null
    var payoutAccounts: List<PayoutAccount>? = null
    // Each bit still set marks a field absent from the JSON, to be filled by its default value
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the next key in options, or -1 for a key that is not listed.
      when (reader.selectName(options)) {
        0 -> {
          withdrawalsEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("withdrawalsEnabled", "withdrawals_enabled", reader)
          // Clears bit 0 only after a non-null value is read; a JSON null throws instead, so this
          // field never falls back to its default from an explicit null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Nullable fields accept JSON null and still clear their bit, so an explicit null is
          // stored as given rather than treated as absent.
          freeze = nullableWalletFreezeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          colonyBlock = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          currencySymbol = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("currencySymbol", "currency_symbol", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          minAmount = bigDecimalAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("minAmount", "min_amount", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          maxAmount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          dailyLimit = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          feeType = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("feeType", "fee_type", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          feeValue = doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("feeValue", "fee_value", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          available = bigDecimalAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("available", "available", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          channels = listOfWithdrawalChannelAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("channels", "channels", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          payoutAccounts = listOfPayoutAccountAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("payoutAccounts", "payout_accounts", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // For an unknown key the name is still pending after selectName, so both the name and
          // its whole value, including any nested object or array, are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Having all twelve keys present clears bits 0 through 11, leaving 0xfffff000. For example, if
    // only fee_value is missing, bit 8 survives, giving 0xfffff100, and the reflective path is
    // taken.
    return if (mask0 == 0xfffff000.toInt()) {
      WithdrawalMethodsData(withdrawalsEnabled!!, freeze, colonyBlock, currencySymbol!!, minAmount!!,
          maxAmount, dailyLimit, feeType!!, feeValue!!, available!!, channels!!, payoutAccounts!!)
    } else {
      // Looks up the synthetic constructor that Kotlin emits for default arguments: the twelve
      // field types, then the Int bitmask and the marker parameter. Boolean and Double use
      // primitive classes to match its signature.
      val localConstructor: Constructor<WithdrawalMethodsData> = this.constructorRef ?:
          WithdrawalMethodsData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              WalletFreeze::class.java, String::class.java, String::class.java, BigDecimal::class.java,
              BigDecimal::class.java, BigDecimal::class.java, String::class.java, Double::class.javaPrimitiveType,
              BigDecimal::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each mask bit still set makes the constructor ignore the argument passed in and use the
      // declared default; the trailing null fills the marker parameter.
      localConstructor.newInstance(withdrawalsEnabled, freeze, colonyBlock, currencySymbol, minAmount,
          maxAmount, dailyLimit, feeType, feeValue, available, channels, payoutAccounts, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: WithdrawalMethodsData?) {
    // Unlike reading, writing rejects a null object outright; callers must wrap the adapter with
    // nullSafe to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in declaration order whether or not they were present when read. Whether
    // null nullable fields appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("withdrawals_enabled")
    booleanAdapter.toJson(writer, value_.withdrawalsEnabled)
    writer.name("freeze")
    nullableWalletFreezeAdapter.toJson(writer, value_.freeze)
    writer.name("colony_block")
    nullableStringAdapter.toJson(writer, value_.colonyBlock)
    writer.name("currency_symbol")
    stringAdapter.toJson(writer, value_.currencySymbol)
    writer.name("min_amount")
    bigDecimalAdapter.toJson(writer, value_.minAmount)
    writer.name("max_amount")
    nullableBigDecimalAdapter.toJson(writer, value_.maxAmount)
    writer.name("daily_limit")
    nullableBigDecimalAdapter.toJson(writer, value_.dailyLimit)
    writer.name("fee_type")
    stringAdapter.toJson(writer, value_.feeType)
    writer.name("fee_value")
    doubleAdapter.toJson(writer, value_.feeValue)
    writer.name("available")
    bigDecimalAdapter.toJson(writer, value_.available)
    writer.name("channels")
    listOfWithdrawalChannelAdapter.toJson(writer, value_.channels)
    writer.name("payout_accounts")
    listOfPayoutAccountAdapter.toJson(writer, value_.payoutAccounts)
    writer.endObject()
  }
}
