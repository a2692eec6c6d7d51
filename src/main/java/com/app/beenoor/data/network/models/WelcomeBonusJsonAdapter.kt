/*
 * Converts WelcomeBonus to and from a JSON object with claimable, amount and blocked_by_device.
 * One boolean adapter serves both flags, and a BigDecimal adapter serves amount. JSON null is
 * rejected for all three. fromJson records the keys it reads in a bitmask. It uses the public
 * constructor only when all three keys were present; otherwise it uses a reflected constructor
 * that takes the mask, cached in constructorRef.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class WelcomeBonusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WelcomeBonus>() {
    /**
     * A cached reflection lookup, reused across calls. Volatile makes a stored value visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<WelcomeBonus>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("claimable",
            "amount", "blocked_by_device")
  	
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "claimable")
    
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")
    
    override fun fromJson(reader: JsonReader): WelcomeBonus {
        // The booleans start false and amount starts null. These placeholders reach the fallback
        // constructor, which ignores them wherever the mask bit is still set.
        var claimable: Boolean = false
        var amount: BigDecimal? = null
        var blockedByDevice: Boolean = false
        // Each bit cleared marks a property read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 clears bit value 1, index 1 clears 2, and index 2 clears 4. Unknown keys
            // leave the mask unchanged.
            when (reader.selectName(options)) {
                0 -> {
                    claimable = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("claimable", "claimable", reader)
                    mask = mask and 1.inv()
                }
		
                1 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and 2.inv()
                }
		
                2 -> {
                    blockedByDevice = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("blockedByDevice", "blocked_by_device",
                            reader)
                    mask = mask and 4.inv()
                }
                
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit values 1, 2 and 4 cleared is -8, meaning every key was read. amount was
        // therefore assigned, and the cast holds.
        if (mask == -8) {
            return WelcomeBonus(
                        claimable = claimable,
                        amount = amount as BigDecimal,
                        blockedByDevice = blockedByDevice
                    )
        }
        // Missing properties fall back to the defaults of the synthetic constructor.
        val localConstructor = this.constructorRef
            ?: WelcomeBonus::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                BigDecimal::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: if only amount is present, bit value 2 is cleared and mask is -3, so both flags
        // take their false defaults.
        return localConstructor.newInstance(claimable, amount, blockedByDevice, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: WelcomeBonus?) {
        if (value_ == null) {
            throw	NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("claimable")
        booleanAdapter.toJson(writer, value_.claimable)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("blocked_by_device")
        booleanAdapter.toJson(writer, value_.blockedByDevice)
        writer.endObject()
    }

    /**
     * 34 is the 21-character prefix, plus the 12 letters of WelcomeBonus, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("WelcomeBonus").append(')')
	}
}
