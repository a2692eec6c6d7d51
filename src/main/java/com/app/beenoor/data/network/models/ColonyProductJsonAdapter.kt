/*
 * Converts ColonyProduct to and from a flat JSON object with Moshi, one shared value adapter per
 * Kotlin type. fromJson matches each key against a fixed name table and parses the value with the
 * matching adapter. It then clears one bit of mask0 for every property it sees. At the end it
 * calls the primary constructor if all 24 properties were present, and otherwise calls a reflected
 * defaults constructor, which it caches in constructorRef. toJson writes all 24 properties back in
 * the same order under the same snake_case names, so its output can be read back by fromJson.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ColonyProductJsonAdapter(moshi: Moshi) : JsonAdapter<ColonyProduct>() {
    /**
     * The position of a name here is the index that selectName returns, and index i pairs with bit
     * 1 shl i in mask0; for example "price" is index 7, so it clears bit 0x80. Reordering this
     * list means changing the when branches and the bit constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "name",
        "tagline", "description", "badge", "image", "price", "has_price_range", "min_price",
        "max_price", "daily_profit", "first_profit", "profit_mode", "daily_rate",
        "cycle_hours", "duration_cycles", "max_per_user", "owned_by_user",
        "remaining_for_user", "is_featured", "is_sold_out", "total_active", "can_purchase")

    /**
     * Shared by id and name, which are both required; the last argument is only the first property
     * using this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by slug, tagline, description, badge, image and profit_mode, where a JSON null is
     * accepted as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "slug")

    /**
     * Shared by price, min_price, max_price, daily_profit and first_profit; a null from it is
     * rejected by the callers.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "price")

    /**
     * A primitive Boolean type, so a JSON null comes back as null and the callers turn it into an
     * error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasPriceRange")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "dailyRate")

    /**
     * Primitive Int for cycle_hours, duration_cycles, max_per_user and total_active.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "cycleHours")

    /**
     * The boxed Int type lets owned_by_user and remaining_for_user hold JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ownedByUser")

    /**
     * Filled on the first fromJson call that lacks a property. Volatile makes a stored constructor
     * visible to other threads; if two threads race, both look up an equal constructor and one
     * wins.
     */
    @Volatile
    private var constructorRef: Constructor<ColonyProduct>? = null

    /**
     * The primitive locals start as 0 or false only as placeholders. The defaults constructor
     * ignores any argument whose mask bit is still set.
     */
    override fun fromJson(reader: JsonReader): ColonyProduct {
        var id: String? = null
        var slug: String? = null
        var name: String? = null
        var tagline: String? = null
        var description: String? = null
        var badge: String? = null
        var image: String? = null
        var price: BigDecimal? = null
        var hasPriceRange: Boolean = false
        var minPrice: BigDecimal? = null
        var maxPrice: BigDecimal? = null
        var dailyProfit: BigDecimal? = null
        var firstProfit: BigDecimal? = null
        var profitMode: String? = null
        var dailyRate: Double = 0.0
        var cycleHours: Int = 0
        var durationCycles: Int = 0
        var maxPerUser: Int = 0
        var ownedByUser: Int? = null
        var remainingForUser: Int? = null
        var isFeatured: Boolean = false
        var isSoldOut: Boolean = false
        var totalActive: Int = 0
        var canPurchase: Boolean = false
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        // Throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index in options of a matching name, or -1 for any other key.
            when (reader.selectName(options)) {
            0 -> {
                // An explicit null on a required key throws a JsonDataException naming both the
                // property and the JSON key; an absent key instead falls through to the default.
                id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                mask0 = mask0 and 0x1.inv()
            }
            1 -> {
                // A JSON null still clears the bit, so "slug": null yields null even if the class
                // default differs.
                slug = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x2.inv()
            }
            2 -> {
                name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                mask0 = mask0 and 0x4.inv()
            }
            3 -> {
                tagline = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x8.inv()
            }
            4 -> {
                description = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x10.inv()
            }
            5 -> {
                badge = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x20.inv()
            }
            6 -> {
                image = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x40.inv()
            }
            7 -> {
                price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                mask0 = mask0 and 0x80.inv()
            }
            8 -> {
                // The JSON key and the Kotlin name differ here, and both go into the error
                // message.
                hasPriceRange = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPriceRange", "has_price_range", reader)
                mask0 = mask0 and 0x100.inv()
            }
            9 -> {
                minPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice", "min_price", reader)
                mask0 = mask0 and 0x200.inv()
            }
            10 -> {
                maxPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrice", "max_price", reader)
                mask0 = mask0 and 0x400.inv()
            }
            11 -> {
                dailyProfit = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyProfit", "daily_profit", reader)
                mask0 = mask0 and 0x800.inv()
            }
            12 -> {
                firstProfit = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstProfit", "first_profit", reader)
                mask0 = mask0 and 0x1000.inv()
            }
            13 -> {
                profitMode = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x2000.inv()
            }
            14 -> {
                dailyRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyRate", "daily_rate", reader)
                mask0 = mask0 and 0x4000.inv()
            }
            15 -> {
                cycleHours = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cycleHours", "cycle_hours", reader)
                mask0 = mask0 and 0x8000.inv()
            }
            16 -> {
                durationCycles = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationCycles", "duration_cycles", reader)
                mask0 = mask0 and 0x10000.inv()
            }
            17 -> {
                maxPerUser = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPerUser", "max_per_user", reader)
                mask0 = mask0 and 0x20000.inv()
            }
            18 -> {
                ownedByUser = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x40000.inv()
            }
            19 -> {
                remainingForUser = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x80000.inv()
            }
            20 -> {
                isFeatured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFeatured", "is_featured", reader)
                mask0 = mask0 and 0x100000.inv()
            }
            21 -> {
                isSoldOut = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSoldOut", "is_sold_out", reader)
                mask0 = mask0 and 0x200000.inv()
            }
            22 -> {
                totalActive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalActive", "total_active", reader)
                mask0 = mask0 and 0x400000.inv()
            }
            23 -> {
                canPurchase = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canPurchase", "can_purchase", reader)
                mask0 = mask0 and 0x800000.inv()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Drops the value of an unknown key, including any nested object or array, so
                // parsing continues at the next key.
                reader.skipValue()
            }
            }
        }
        // Throws if the object is not closed here.
        reader.endObject()
        // All 24 properties present: call the constructor directly.
        if (mask0 == 0xff000000.toInt()) {
            // The 24 branches clear only the low 24 bits, so when every key was present the mask
            // equals 0xff000000. If badge were missing, bit 0x20 would stay set, the mask would be
            // 0xff000020, and control would skip this call. The !! cannot fail on this path,
            // because each required value was either read as non-null or threw.
            return ColonyProduct(
                id = id!!,
                slug = slug,
                name = name!!,
                tagline = tagline,
                description = description,
                badge = badge,
                image = image,
                price = price!!,
                hasPriceRange = hasPriceRange,
                minPrice = minPrice!!,
                maxPrice = maxPrice!!,
                dailyProfit = dailyProfit!!,
                firstProfit = firstProfit!!,
                profitMode = profitMode,
                dailyRate = dailyRate,
                cycleHours = cycleHours,
                durationCycles = durationCycles,
                maxPerUser = maxPerUser,
                ownedByUser = ownedByUser,
                remainingForUser = remainingForUser,
                isFeatured = isFeatured,
                isSoldOut = isSoldOut,
                totalActive = totalActive,
                canPurchase = canPurchase
            )
        }
        // Otherwise use the synthetic defaults constructor so missing properties get their default values.
        val localConstructor: Constructor<ColonyProduct> = this.constructorRef
            ?: ColonyProduct::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                BigDecimal::class.java,
                Boolean::class.javaPrimitiveType,
                BigDecimal::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes mask0 and then null for the marker parameter. Each bit still set tells
        // ColonyProduct to use its own default for that parameter in place of the placeholder.
        return localConstructor.newInstance(
            id,
            slug,
            name,
            tagline,
            description,
            badge,
            image,
            price,
            hasPriceRange,
            minPrice,
            maxPrice,
            dailyProfit,
            firstProfit,
            profitMode,
            dailyRate,
            cycleHours,
            durationCycles,
            maxPerUser,
            ownedByUser,
            remainingForUser,
            isFeatured,
            isSoldOut,
            totalActive,
            canPurchase,
            mask0,
            null
        )
    }

    /**
     * Writing a null ColonyProduct throws; nullable slots must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ColonyProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written just before its value. Whether pairs holding a null are kept or
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("tagline")
        nullableStringAdapter.toJson(writer, value_.tagline)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value_.price)
        writer.name("has_price_range")
        booleanAdapter.toJson(writer, value_.hasPriceRange)
        writer.name("min_price")
        bigDecimalAdapter.toJson(writer, value_.minPrice)
        writer.name("max_price")
        bigDecimalAdapter.toJson(writer, value_.maxPrice)
        writer.name("daily_profit")
        bigDecimalAdapter.toJson(writer, value_.dailyProfit)
        writer.name("first_profit")
        bigDecimalAdapter.toJson(writer, value_.firstProfit)
        writer.name("profit_mode")
        nullableStringAdapter.toJson(writer, value_.profitMode)
        writer.name("daily_rate")
        // Written as a JSON number through the primitive Double adapter.
        doubleAdapter.toJson(writer, value_.dailyRate)
        writer.name("cycle_hours")
        intAdapter.toJson(writer, value_.cycleHours)
        writer.name("duration_cycles")
        intAdapter.toJson(writer, value_.durationCycles)
        writer.name("max_per_user")
        intAdapter.toJson(writer, value_.maxPerUser)
        writer.name("owned_by_user")
        nullableIntAdapter.toJson(writer, value_.ownedByUser)
        writer.name("remaining_for_user")
        nullableIntAdapter.toJson(writer, value_.remainingForUser)
        writer.name("is_featured")
        booleanAdapter.toJson(writer, value_.isFeatured)
        writer.name("is_sold_out")
        booleanAdapter.toJson(writer, value_.isSoldOut)
        writer.name("total_active")
        intAdapter.toJson(writer, value_.totalActive)
        writer.name("can_purchase")
        booleanAdapter.toJson(writer, value_.canPurchase)
        // Closes the object opened above, so the writer is left at the same nesting depth it
        // started at.
        writer.endObject()
    }

    /**
     * The text is "GeneratedJsonAdapter(ColonyProduct)", whose length is exactly 35, matching the
     * builder's initial capacity.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ColonyProduct").append(')')
    }
}
