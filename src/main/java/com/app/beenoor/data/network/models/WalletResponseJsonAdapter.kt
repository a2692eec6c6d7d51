/*
 * Reads and writes WalletResponse as a JSON object with the keys success and data. fromJson
 * records each key it reads in a bitmask. If both keys were read, it calls the public constructor;
 * if not, it calls a reflected constructor that takes the mask and caches it after the first
 * lookup. toJson always writes both keys, in the same order as options.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletResponse>() {
    /**
     * Set on the first fallback construction and reused after that. Volatile makes a reference
     * stored by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<WalletResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")
  	
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "success")
    
    private val nullableWalletDataAdapter: JsonAdapter<WalletData?> =
            moshi.adapter(WalletData::class.java, emptySet(), "data")
    
    override fun fromJson(reader: JsonReader): WalletResponse {
        var success: Boolean = false
        var data: WalletData? = null
        // Each bit cleared marks a property read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 is success and 1 is data. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("success", "success", reader)
                    mask = mask and 1.inv()
                }
		
                1 -> {
                    data = nullableWalletDataAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
		
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 gives -1 and -2 and -3 = -4, so this branch runs only when
        // both keys were read.
        if (mask == -4) {
            return WalletResponse(
                        success = success,
                        data = data
                    )
        }
        // Missing properties fall back to the defaults of the synthetic constructor.
        val localConstructor = this.constructorRef
            ?: WalletResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                WalletData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Set bits in mask mark the parameters that take their defaults. If only success was read,
        // mask is -2, bit 1 stays set, and data is defaulted.
        return localConstructor.newInstance(success, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: WalletResponse?) {
        if (value_ == null) {
            throw	NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
	
        writer.name("data")
        nullableWalletDataAdapter.toJson(writer, value_.data)
        
        writer.endObject()
    }

    /**
     * The capacity of 36 is the 21-character prefix, plus the 14 letters of WalletResponse, plus
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("WalletResponse").append(')')
	}
}
