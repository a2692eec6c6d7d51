/*
 * Reads and writes ActiveColonyInfo as a JSON object with eight snake_case keys, handing each
 * value to an adapter obtained from the Moshi instance. fromJson walks the object once, records in
 * a bitmask which known keys it saw, and skips unknown keys. When all eight keys appear it calls
 * the ordinary constructor. Otherwise it calls a defaults-aware constructor, looked up by
 * reflection on first need and cached, so missing keys take the class's default values. toJson
 * always emits all eight keys in one fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ActiveColonyInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveColonyInfo>() {

    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "has_colony",
        "current",
        "all",
        "price",
        "count",
        "max_per_user",
        "purchase_enabled",
        "total_profit",
    )

    /**
     * These adapters are resolved once, when this adapter is built. The boolean, int and
     * BigDecimal adapters are each shared by two fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasColony")

    private val nullableColonyDetailsAdapter: JsonAdapter<ColonyDetails?> =
        moshi.adapter(ColonyDetails::class.java, emptySet(), "current")

    private val listOfColonyDetailsAdapter: JsonAdapter<List<ColonyDetails>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ColonyDetails::class.java),
            emptySet(),
            "all",
        )

    private val bigDecimalAdapter: JsonAdapter<java.math.BigDecimal> =
        moshi.adapter(java.math.BigDecimal::class.java, emptySet(), "price")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    /**
     * Holds the reflective constructor after its first lookup so later partial objects skip the
     * reflection. It stays null until some object arrives without all eight keys.
     */
    @Volatile
    private var constructorRef: Constructor<ActiveColonyInfo>? = null

    override fun fromJson(reader: JsonReader): ActiveColonyInfo {
        // Starts with every bit set, and each known key clears its own bit, from 0x1 for
        // has_colony up to 0x80 for total_profit. A bit still set in the low eight tells the
        // defaults-aware constructor to use that parameter's default. Example: an object lacking
        // only price ends as 0xFFFFFF08, which is -248.
        var hasColonyMask = -1
        var hasColony = false
        var current: ColonyDetails? = null
        var all: List<ColonyDetails>? = null
        var price: java.math.BigDecimal? = null
        var count = 0
        var maxPerUser = 0
        var purchaseEnabled = false
        var totalProfit: java.math.BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasColony =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasColony", "has_colony", reader)
                    hasColonyMask = hasColonyMask and 0x1.inv()
                }
                1 -> {
                    // Unlike the other fields, a JSON null is accepted for current and kept as
                    // null, and its bit is still cleared.
                    current = nullableColonyDetailsAdapter.fromJson(reader)
                    hasColonyMask = hasColonyMask and 0x2.inv()
                }
                2 -> {
                    all = listOfColonyDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("all", "all", reader)
                    hasColonyMask = hasColonyMask and 0x4.inv()
                }
                3 -> {
                    price = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                    hasColonyMask = hasColonyMask and 0x8.inv()
                }
                4 -> {
                    count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                    hasColonyMask = hasColonyMask and 0x10.inv()
                }
                5 -> {
                    maxPerUser = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxPerUser", "max_per_user", reader)
                    hasColonyMask = hasColonyMask and 0x20.inv()
                }
                6 -> {
                    purchaseEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseEnabled", "purchase_enabled", reader)
                    hasColonyMask = hasColonyMask and 0x40.inv()
                }
                7 -> {
                    totalProfit = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalProfit", "total_profit", reader)
                    hasColonyMask = hasColonyMask and 0x80.inv()
                }
                -1 -> {
                    // Keys not in options return -1 and are dropped along with their whole value,
                    // so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -256 is -1 with the low eight bits cleared, so every key was read. The non-null
        // assertions below then hold, because those fields throw on a JSON null rather than
        // staying null.
        if (hasColonyMask == -256) {
            return ActiveColonyInfo(
                hasColony = hasColony,
                current = current,
                all = all!!,
                price = price!!,
                count = count,
                maxPerUser = maxPerUser,
                purchaseEnabled = purchaseEnabled,
                totalProfit = totalProfit!!,
            )
        }

        // Finds the constructor that takes the eight values, then an Int bitmask of defaults to
        // apply, then a marker. The lookup runs only while constructorRef is unset.
        val localConstructor = constructorRef ?: run {
            @Suppress("UNCHECKED_CAST")
            val constructor = ActiveColonyInfo::class.java.getDeclaredConstructor(
                Boolean::class.java,
                ColonyDetails::class.java,
                List::class.java,
                java.math.BigDecimal::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                java.math.BigDecimal::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ) as Constructor<ActiveColonyInfo>
            constructorRef = constructor
            constructor
        }

        // The mask is passed unchanged, so any parameter whose key was missing gets its default,
        // replacing the null or zero held in the local. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            hasColony,
            current,
            all,
            price,
            count,
            maxPerUser,
            purchaseEnabled,
            totalProfit,
            hasColonyMask,
            null,
        )
    }

    /**
     * A null value throws instead of writing JSON null. current is still written, as null when
     * absent, so output always has all eight keys.
     */
    override fun toJson(writer: JsonWriter, value_: ActiveColonyInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("has_colony")
        booleanAdapter.toJson(writer, value_.hasColony)
        writer.name("current")
        nullableColonyDetailsAdapter.toJson(writer, value_.current)
        writer.name("all")
        listOfColonyDetailsAdapter.toJson(writer, value_.all)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value_.price)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("max_per_user")
        intAdapter.toJson(writer, value_.maxPerUser)
        writer.name("purchase_enabled")
        booleanAdapter.toJson(writer, value_.purchaseEnabled)
        writer.name("total_profit")
        bigDecimalAdapter.toJson(writer, value_.totalProfit)
        writer.endObject()
    }

    /**
     * The 38 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ActiveColonyInfo").append(')')
    }
}
