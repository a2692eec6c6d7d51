/*
 * Converts between JSON objects and ScratchIndex values, mapping snake_case keys such as
 * pending_count to the class's properties. Reading walks the object's keys once and hands each
 * value to a per-type adapter taken from Moshi when the adapter is built. Each key seen clears one
 * bit of a mask. When all nine keys arrive, the class is built directly; otherwise Kotlin's
 * default-argument constructor is looked up by reflection and cached, so absent keys take the
 * defaults declared in ScratchIndex. Writing emits all nine keys in one fixed order.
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
 * GeneratedJsonAdapter for [ScratchIndex].
 */
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType")
class ScratchIndexJsonAdapter(moshi: Moshi) : JsonAdapter<ScratchIndex>() {
    /**
     * The order of these keys fixes the index that selectName returns. That index must match the
     * when branches and the mask bit positions in fromJson; for example, expiry_days is index 4
     * and clears bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "pending_count",
        "cards",
        "reward_range",
        "expiry_days",
        "ad_unit_id",
        "tasks",
        "used_cards",
        "won_today"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")
    /**
     * The same int delegate serves both pendingCount and expiryDays.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pendingCount")
    private val listOfScratchCardAdapter: JsonAdapter<List<ScratchCard>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ScratchCard::class.java),
        emptySet(),
        "cards"
    )
    private val scratchRangeAdapter: JsonAdapter<ScratchRange> = moshi.adapter(ScratchRange::class.java, emptySet(), "rewardRange")
    /**
     * adUnitId is the only property here whose delegate result is not null-checked, so an explicit
     * JSON null is stored instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adUnitId")
    private val listOfScratchTaskAdapter: JsonAdapter<List<ScratchTask>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ScratchTask::class.java),
        emptySet(),
        "tasks"
    )
    private val listOfScratchUsedCardAdapter: JsonAdapter<List<ScratchUsedCard>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ScratchUsedCard::class.java),
        emptySet(),
        "usedCards"
    )
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "wonToday")

    /**
     * Holds the default-argument constructor after its first reflective lookup; Volatile makes the
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ScratchIndex>? = null

    override fun fromJson(reader: JsonReader): ScratchIndex {
        // These starting values are placeholders. For any key that never appears, its mask bit
        // stays set and the constructor substitutes the declared default, so a missing expiry_days
        // yields 1, not this 0.
        var enabled: Boolean? = false
        var pendingCount: Int? = 0
        var cards: List<ScratchCard>? = null
        var rewardRange: ScratchRange? = null
        var expiryDays: Int? = 0
        var adUnitId: String? = null
        var tasks: List<ScratchTask>? = null
        var usedCards: List<ScratchUsedCard>? = null
        var wonToday: BigDecimal? = null
        // All 32 bits start set, and only bits 0 to 8 are ever cleared.
        var mask: Int = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not listed in options is skipped together with its whole value, so
                    // extra fields in the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws; only a missing key
                    // gets the default. A repeated key overwrites the earlier value, and its bit
                    // is already clear.
                    enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and ((1 shl 0).inv())
                }
                1 -> {
                    pendingCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pendingCount", "pending_count", reader)
                    mask = mask and ((1 shl 1).inv())
                }
                2 -> {
                    cards = listOfScratchCardAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cards", "cards", reader)
                    mask = mask and ((1 shl 2).inv())
                }
                3 -> {
                    rewardRange = scratchRangeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rewardRange", "reward_range", reader)
                    mask = mask and ((1 shl 3).inv())
                }
                4 -> {
                    expiryDays = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiryDays", "expiry_days", reader)
                    mask = mask and ((1 shl 4).inv())
                }
                5 -> {
                    adUnitId = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 5).inv())
                }
                6 -> {
                    tasks = listOfScratchTaskAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tasks", "tasks", reader)
                    mask = mask and ((1 shl 6).inv())
                }
                7 -> {
                    usedCards = listOfScratchUsedCardAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usedCards", "used_cards", reader)
                    mask = mask and ((1 shl 7).inv())
                }
                8 -> {
                    wonToday = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wonToday", "won_today", reader)
                    mask = mask and ((1 shl 8).inv())
                }
            }
        }
        reader.endObject()
        // All nine fields present: no defaults needed
        if (mask == 0xFFFFFE00.toInt()) {
            // Every local was assigned from JSON on this path, so none of these casts can meet a
            // placeholder null.
            return ScratchIndex(
                enabled = enabled as Boolean,
                pendingCount = pendingCount as Int,
                cards = cards as List<ScratchCard>,
                rewardRange = rewardRange as ScratchRange,
                expiryDays = expiryDays as Int,
                adUnitId = adUnitId,
                tasks = tasks as List<ScratchTask>,
                usedCards = usedCards as List<ScratchUsedCard>,
                wonToday = wonToday as BigDecimal
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var ctor = constructorRef
            if (ctor == null) {
                // The parameter list mirrors Kotlin's default-argument constructor: the nine
                // properties, then one Int bitmask, then the marker type.
                ctor = ScratchIndex::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    ScratchRange::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Suppose the JSON holds only enabled and cards. Bits 0 and 2 are cleared, so the mask
            // is 0xFFFFFFFA. The set bits 1 and 3 to 8 make the constructor ignore the passed
            // placeholders and use defaults such as pendingCount 0, expiryDays 1 and wonToday
            // BigDecimal.ZERO. The trailing null fills the marker slot.
            return ctor.newInstance(
                enabled,
                pendingCount,
                cards,
                rewardRange,
                expiryDays,
                adUnitId,
                tasks,
                usedCards,
                wonToday,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ScratchIndex?) {
        // A null ScratchIndex cannot be written by this adapter; callers that need null output
        // must use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call, in the same order as options, using the same
        // delegates that fromJson reads with.
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("pending_count")
        intAdapter.toJson(writer, value.pendingCount)
        writer.name("cards")
        listOfScratchCardAdapter.toJson(writer, value.cards)
        writer.name("reward_range")
        scratchRangeAdapter.toJson(writer, value.rewardRange)
        writer.name("expiry_days")
        intAdapter.toJson(writer, value.expiryDays)
        writer.name("ad_unit_id")
        nullableStringAdapter.toJson(writer, value.adUnitId)
        writer.name("tasks")
        listOfScratchTaskAdapter.toJson(writer, value.tasks)
        writer.name("used_cards")
        listOfScratchUsedCardAdapter.toJson(writer, value.usedCards)
        writer.name("won_today")
        bigDecimalAdapter.toJson(writer, value.wonToday)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for
     * ScratchIndex and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ScratchIndex").append(')')
    }
}
