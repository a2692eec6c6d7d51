/*
 * Converts RankTierRow to and from a nine-key JSON object through Moshi. fromJson routes each key
 * by its options index to the String, BigDecimal, Boolean or Float adapter, skips unknown keys,
 * and clears one bit of mask for each key it reads. If all nine keys were read, it calls the
 * constructor directly. Otherwise it passes mask to Kotlin's default-argument constructor, which
 * is found by reflection once and cached in constructorRef. toJson writes the nine keys under the
 * same names that options reads.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class RankTierRowJsonAdapter(moshi: Moshi) : JsonAdapter<RankTierRow>() {

    /**
     * The position of each key is the index that selectName returns, and both the when branches
     * and mask bits 0 to 8 rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tier",
        "label",
        "threshold",
        "reward",
        "reached",
        "claimed",
        "claimable",
        "progress",
        "claimed_at",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "tier",
    )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(
        BigDecimal::class.java,
        emptySet(),
        "threshold",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "reached")

    /**
     * This is the same String type as stringAdapter, kept apart because fromJson keeps its null
     * result for claimed_at instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "claimedAt",
    )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter<Float>(Float::class.java, emptySet(), "progress")

    /**
     * Set on the first fallback in fromJson and volatile so other threads see it; a race only
     * repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RankTierRow>? = null

    override fun fromJson(reader: JsonReader): RankTierRow {
        reader.beginObject()
        var tier: String? = null
        var label: String? = null
        var threshold: BigDecimal? = null
        var reward: BigDecimal? = null
        // Primitive fields start at false or 0f rather than null, so newInstance can unbox them
        // even when their key is missing.
        var reached: Boolean? = false
        var claimed: Boolean? = false
        var claimable: Boolean? = false
        var progress: Float? = 0f
        var claimedAt: String? = null
        // All bits start set, and reading options index n clears bit n, so any low bit still set
        // after the loop marks a key absent from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null throws here rather than taking the missing-key default, and
                    // a repeated key just overwrites the earlier value.
                    tier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tier",
                        "tier",
                        reader,
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "label",
                        "label",
                        reader,
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    threshold = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "threshold",
                        "threshold",
                        reader,
                    )
                    mask = mask and 4.inv()
                }

                3 -> {
                    reward = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reward",
                        "reward",
                        reader,
                    )
                    mask = mask and 8.inv()
                }

                4 -> {
                    reached =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reached",
                            "reached",
                            reader,
                        )
                    mask = mask and 16.inv()
                }

                5 -> {
                    claimed =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "claimed",
                            "claimed",
                            reader,
                        )
                    mask = mask and 32.inv()
                }

                6 -> {
                    claimable =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "claimable",
                            "claimable",
                            reader,
                        )
                    mask = mask and 64.inv()
                }

                7 -> {
                    progress = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "progress",
                        "progress",
                        reader,
                    )
                    mask = mask and 128.inv()
                }

                8 -> {
                    // This is the only key whose null is accepted, and it still clears bit 8, so
                    // an explicit null is passed on as null rather than treated as missing.
                    claimedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 to 8 cleared, meaning every key was read and each variable was
        // assigned, so the !! checks cannot fail.
        if (mask == -512) {
            return RankTierRow(
                tier = tier!!,
                label = label!!,
                threshold = threshold!!,
                reward = reward!!,
                reached = reached!!,
                claimed = claimed!!,
                claimable = claimable!!,
                progress = progress!!,
                claimedAt = claimedAt,
            )
        } else {
            // Example: JSON without progress and claimed_at leaves bits 7 and 8 set, so mask is
            // -128 and this path runs. The constructor found here takes the nine values, the mask
            // and a marker passed as null, and the set bits tell it which arguments to replace
            // with their defaults.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = RankTierRow::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                tier,
                label,
                threshold,
                reward,
                reached,
                claimed,
                claimable,
                progress,
                claimedAt,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RankTierRow?,
    ) {
        // Rejects a null value instead of writing JSON null; wrap the adapter with nullSafe() to
        // get that.
        if (value_ == null) {
            throw IllegalStateException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tier")
        stringAdapter.toJson(writer, value_.tier)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("threshold")
        bigDecimalAdapter.toJson(writer, value_.threshold)
        writer.name("reward")
        bigDecimalAdapter.toJson(writer, value_.reward)
        writer.name("reached")
        booleanAdapter.toJson(writer, value_.reached)
        writer.name("claimed")
        booleanAdapter.toJson(writer, value_.claimed)
        writer.name("claimable")
        booleanAdapter.toJson(writer, value_.claimable)
        writer.name("progress")
        floatAdapter.toJson(writer, value_.progress)
        // A null claimedAt is written as JSON null, which Moshi's writer drops along with the name
        // unless it is set to serialize nulls.
        writer.name("claimed_at")
        nullableStringAdapter.toJson(writer, value_.claimedAt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RankTierRow)"
    }
}
