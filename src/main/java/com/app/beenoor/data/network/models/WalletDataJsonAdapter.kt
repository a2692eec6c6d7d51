/*
 * Reads and writes WalletData as JSON with Moshi, handing the amount, the wallets object and the
 * freeze object to adapters obtained from the shared Moshi instance. fromJson records which of the
 * three keys appeared in a bit mask. When all three did, it calls the constructor directly;
 * otherwise it calls the cached defaults constructor, so missing keys take their declared
 * defaults. toJson writes the same three keys back in order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class WalletDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletData>() {
  /**
   * The index order here sets each key's mask bit: withdrawable 0x1, wallets 0x2, freeze 0x4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("withdrawable", "wallets",
      "freeze")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "withdrawable")

  private val nullableWalletsAdapter: JsonAdapter<Wallets?> =
      moshi.adapter(Wallets::class.java, emptySet(), "wallets")

  private val nullableWalletFreezeAdapter: JsonAdapter<WalletFreeze?> =
      moshi.adapter(WalletFreeze::class.java, emptySet(), "freeze")

  /**
   * Looked up once and reused; the volatile write lets other threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WalletData>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WalletData").append(')') }

  override fun fromJson(reader: JsonReader): WalletData {
    var withdrawable: BigDecimal? = null
    var wallets: Wallets? = null
    var freeze: WalletFreeze? = null
    // Each key read clears its bit from -1; bits still set at the end are the defaults to apply.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          withdrawable = this.bigDecimalAdapter.fromJson(reader)
          // A JSON null for withdrawable fails here instead of falling back to BigDecimal.ZERO,
          // which only a missing key gets.
          if (withdrawable == null) {
            throw Util.unexpectedNull("withdrawable", "withdrawable", reader)
          }
          mask = mask and 0x1.inv()
        }
        1 -> {
          wallets = this.nullableWalletsAdapter.fromJson(reader)
          // An explicit null clears the bit just like a real object, so null is passed as the
          // value, not as a default request.
          mask = mask and 0x2.inv()
        }
        2 -> {
          freeze = this.nullableWalletFreezeAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three keys were read. Example: {"withdrawable": 1.5} leaves 0xfffffffe,
    // so wallets and freeze come from their defaults through the reflective call.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WalletData(
        withdrawable = withdrawable!!,
        wallets = wallets,
        freeze = freeze
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WalletData> = this.constructorRef ?:
          WalletData::class.java.getDeclaredConstructor(BigDecimal::class.java, Wallets::class.java,
          WalletFreeze::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the declared property order, then the mask, then null for the marker
      // parameter.
      return localConstructor.newInstance(
        withdrawable,
        wallets,
        freeze,
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Refuses a null top-level value; the nested wallets and freeze objects are written by the
   * adapters Moshi supplied for their types.
   */
  override fun toJson(writer: JsonWriter, value: WalletData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("withdrawable")
    this.bigDecimalAdapter.toJson(writer, value.withdrawable)
    writer.name("wallets")
    this.nullableWalletsAdapter.toJson(writer, value.wallets)
    writer.name("freeze")
    this.nullableWalletFreezeAdapter.toJson(writer, value.freeze)
    writer.endObject()
  }
}
