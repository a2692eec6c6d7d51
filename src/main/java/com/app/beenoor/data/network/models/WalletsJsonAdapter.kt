/*
 * Converts Wallets to and from a JSON object with four decimal balances, a nullable currency and a
 * currency_symbol. fromJson reads each key into a nullable local, clears one mask bit per key
 * read, and rejects JSON null for every field except currency. If all six keys were seen, it
 * builds Wallets directly. Otherwise it passes the mask to a reflected constructor, cached in
 * constructorRef, so the absent fields get their declared defaults. toJson writes all six keys in
 * the order of options.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class WalletsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Wallets>() {
    /**
     * Looked up on the first partial object and reused after that. Volatile publishes the stored
     * reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Wallets>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("total",
            "main", "profit", "referral", "currency", "currency_symbol")
  	
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "total")
    
    /**
     * currency and currencySymbol need separate adapters because only currency accepts a JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currency")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "currencySymbol")
    
    override fun fromJson(reader: JsonReader): Wallets {
        var total: BigDecimal? = null
        var main: BigDecimal? = null
        var profit: BigDecimal? = null
        var referral: BigDecimal? = null
        var currency: String? = null
        var currencySymbol: String? = null
        // Each bit cleared marks a property read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order of options. Index n clears bit 1 shl n, so currency_symbol
            // at index 5 clears 0x20.
            when (reader.selectName(options)) {
                0 -> {
                    total = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("total", "total", reader)
                    mask = mask and 1.inv()
                }
		
                1 -> {
                    main = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("main", "main", reader)
                    mask = mask and 2.inv()
                }
		
                2 -> {
                    profit = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("profit", "profit", reader)
                    mask = mask and 4.inv()
                }
		
                3 -> {
                    referral = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("referral", "referral", reader)
                    mask = mask and 8.inv()
                }
		
                4 -> {
                    // Unlike the other five fields, a JSON null is accepted here and still counts
                    // as read.
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
		
                5 -> {
                    currencySymbol = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currencySymbol", "currency_symbol",
                            reader)
                    mask = mask and 0x20.inv()
                }
                
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the six low bits of -1 leaves -64. The casts below rely on this path, where
        // every non-null field was assigned from its adapter.
        if (mask == -64) {
            return Wallets(
                        total = total as BigDecimal,
                        main = main as BigDecimal,
                        profit = profit as BigDecimal,
                        referral = referral as BigDecimal,
                        currency = currency,
                        currencySymbol = currencySymbol as String
                    )
        }
        // Missing properties fall back to the defaults of the synthetic constructor.
        val localConstructor = this.constructorRef
            ?: Wallets::class.java.getDeclaredConstructor(BigDecimal::class.java, BigDecimal::class.java,
                BigDecimal::class.java, BigDecimal::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: a body with only total and currency clears bits 0 and 4, so mask is -18. main,
        // profit, referral and currencySymbol then come from the defaults, and their null locals
        // are ignored.
        return localConstructor.newInstance(total, main, profit, referral, currency, currencySymbol, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Wallets?) {
        if (value_ == null) {
            throw	NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        bigDecimalAdapter.toJson(writer, value_.total)
        writer.name("main")
        bigDecimalAdapter.toJson(writer, value_.main)
        writer.name("profit")
        bigDecimalAdapter.toJson(writer, value_.profit)
        writer.name("referral")
        bigDecimalAdapter.toJson(writer, value_.referral)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
	
        writer.name("currency_symbol")
        stringAdapter.toJson(writer, value_.currencySymbol)
        writer.endObject()
    }

    /**
     * 29 is the length of the result: 21 for the prefix, 7 for Wallets and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
		append("GeneratedJsonAdapter(").append("Wallets").append(')')
	}
}
