/*
 * Reads and writes RankTierSummary as a JSON object with the keys tier, label, threshold and
 * reward. fromJson decodes each known key with the String or BigDecimal adapter and clears that
 * key's bit in mask. After the object closes, mask decides between the plain constructor and
 * Kotlin's default-argument constructor, which is looked up once by reflection and kept in
 * constructorRef. toJson writes the four keys back in the same order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class RankTierSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<RankTierSummary>() {

    /**
     * The index order here is what selectName returns, and the when branches and mask bits 0 to 3
     * assume it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tier",
        "label",
        "threshold",
        "reward",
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

    @Volatile
    private var constructorRef: Constructor<RankTierSummary>? = null

    override fun fromJson(reader: JsonReader): RankTierSummary {
        reader.beginObject()
        var tier: String? = null
        var label: String? = null
        var threshold: BigDecimal? = null
        var reward: BigDecimal? = null
        // Starts with every bit set; tier clears bit 0, label bit 1, threshold bit 2 and reward
        // bit 3.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for any of the four keys throws, so it never falls back to
                    // the declared default the way a missing key does.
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
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning all keys were present, so every
        // variable is assigned and the !! checks cannot fail.
        if (mask == -16) {
            return RankTierSummary(
                tier = tier!!,
                label = label!!,
                threshold = threshold!!,
                reward = reward!!,
            )
        } else {
            // Example: {"tier":"gold"} leaves mask at -2, so this path runs. The default
            // constructor receives label, threshold and reward as null with bits 1 to 3 set, and
            // replaces them with "", ZERO and ZERO.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = RankTierSummary::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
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
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RankTierSummary?,
    ) {
        // Writing a null value throws; wrap the adapter with nullSafe() to emit JSON null instead.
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
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RankTierSummary)"
    }
}
