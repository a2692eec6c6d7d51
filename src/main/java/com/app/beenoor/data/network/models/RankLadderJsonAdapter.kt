/*
 * Converts RankLadder objects to and from JSON objects with the keys investment, next_tier,
 * progress, claimable_count and tiers. Each value is handed to a per-type Moshi adapter that is
 * built once in the constructor. While reading, fromJson records which keys it saw in a bitmask.
 * It then either calls the constructor directly or calls Kotlin's synthetic defaults constructor
 * by reflection. toJson writes all five keys in a fixed order.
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

/**
 * Generated Moshi adapter for [RankLadder].
 */
@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
class RankLadderJsonAdapter(moshi: Moshi) : JsonAdapter<RankLadder>() {
    /**
     * selectName returns indices 0 to 4 in this order, and the when branches in fromJson depend on
     * them, so reordering these names means changing the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("investment",
            "next_tier",
            "progress",
            "claimable_count",
            "tiers")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "investment")

    /**
     * Only next_tier uses a nullable adapter, so a JSON null is accepted there, while a null for
     * any other key makes fromJson throw through Util.unexpectedNull.
     */
    private val nullableRankTierSummaryAdapter: JsonAdapter<RankTierSummary?> =
            moshi.adapter(RankTierSummary::class.java, emptySet(), "nextTier")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "progress")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "claimableCount")

    private val listOfRankTierRowAdapter: JsonAdapter<List<RankTierRow>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RankTierRow::class.java),
            emptySet(), "tiers")

    /**
     * Holds the reflective constructor, which is looked up on the first read that misses a key and
     * reused after that; Volatile makes a value written by one thread visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RankLadder>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RankLadder)"

    override fun fromJson(reader: JsonReader): RankLadder {
        // The five low bits start set, bit 0 for investment up to bit 4 for tiers, and each is
        // cleared when its key is read; a bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        var investment: BigDecimal? = null
        var nextTier: RankTierSummary? = null
        // These primitives start as placeholder zeros; when their key is absent, the bit left set
        // means the defaults constructor ignores the zero passed in.
        var progress: Float = 0f
        var claimableCount: Int = 0
        var tiers: List<RankTierRow>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    investment = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("investment", "investment", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null still counts as present and clears bit 1, so the
                    // constructor receives null rather than a default.
                    nextTier = nullableRankTierSummaryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    progress = floatAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("progress", "progress", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    claimableCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("claimableCount", "claimable_count", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    tiers = listOfRankTierRowAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tiers", "tiers", reader)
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
        // The mask equals 0xffffffe0 only when all five bits were cleared, meaning every key
        // appeared; for example, a body missing only tiers leaves bit 4 set, gives 0xfffffff0, and
        // takes the reflective branch.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RankLadder(
                investment = investment as BigDecimal,
                nextTier = nextTier,
                progress = progress,
                claimableCount = claimableCount,
                tiers = tiers as List<RankTierRow>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RankLadder> = this.constructorRef ?:
                RankLadder::class.java.getDeclaredConstructor(BigDecimal::class.java,
                    RankTierSummary::class.java, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask goes into the trailing int parameter and the marker slot gets null,
            // matching the parameter list looked up above.
            return localConstructor.newInstance(
                investment,
                nextTier,
                progress,
                claimableCount,
                tiers,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A name is written before each value, and a null RankLadder is rejected instead of being
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RankLadder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("investment")
        bigDecimalAdapter.toJson(writer, value.investment)
        writer.name("next_tier")
        nullableRankTierSummaryAdapter.toJson(writer, value.nextTier)
        writer.name("progress")
        floatAdapter.toJson(writer, value.progress)
        writer.name("claimable_count")
        intAdapter.toJson(writer, value.claimableCount)
        writer.name("tiers")
        listOfRankTierRowAdapter.toJson(writer, value.tiers)
        writer.endObject()
    }
}
