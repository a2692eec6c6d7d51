/*
 * Converts JSON objects to and from SalaryStatus values using the twelve snake_case keys in
 * options, handing each value to a per-type adapter taken from the Moshi instance. One adapter
 * instance serves every property of its type. fromJson clears one mask bit per key it reads and
 * throws on a JSON null for a non-nullable property. It then calls the primary constructor when
 * all twelve keys were seen, or otherwise a reflectively found constructor that takes the mask, so
 * missing properties get the defaults declared on SalaryStatus. toJson writes all twelve keys in
 * the order of options.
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

class SalaryStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalaryStatus>() {
    /**
     * selectName returns the index in this list, 0 to 11, and both the when branches and the bit
     * each branch clears depend on this order. These are the JSON keys, not the Kotlin property
     * names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "enabled",
            "team_investment",
            "eligible",
            "requires_own_colony",
            "eligibility_reason",
            "current_tier",
            "next_tier",
            "progress",
            "next_payday",
            "tiers",
            "history",
            "total_earned",
        )

    /**
     * Shared by enabled, eligible and requiresOwnColony.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    /**
     * Shared by teamInvestment and totalEarned.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "teamInvestment")

    /**
     * Shared by eligibilityReason and nextPayday; currentTier and nextTier likewise share the
     * SalaryTier adapter below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eligibilityReason")

    private val nullableSalaryTierAdapter: JsonAdapter<SalaryTier?> = moshi.adapter(SalaryTier::class.java, emptySet(), "currentTier")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "progress")

    /**
     * Built for the parameterized type List<SalaryTier>, so the element adapter is known even
     * though generics are erased at runtime.
     */
    private val nullableListOfSalaryTierAdapter: JsonAdapter<List<SalaryTier>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SalaryTier::class.java),
            emptySet(),
            "tiers",
        )

    private val nullableListOfSalaryPaymentAdapter: JsonAdapter<List<SalaryPayment>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SalaryPayment::class.java),
            emptySet(),
            "history",
        )

    @Volatile
    private var constructorRef: Constructor<SalaryStatus>? = null

    override fun fromJson(reader: JsonReader): SalaryStatus? {
        // These starting values matter only on the direct constructor path, and there every one
        // has been overwritten. On the fallback path, a property whose bit is still set gets its
        // declared default, so requiresOwnColony ends up true when its key is absent even though
        // it starts false here.
        var enabled: Boolean? = false

        var teamInvestment: BigDecimal? = null

        var eligible: Boolean? = false

        var requiresOwnColony: Boolean? = false

        var eligibilityReason: String? = null

        var currentTier: SalaryTier? = null

        var nextTier: SalaryTier? = null

        var progress: Float? = 0f

        var nextPayday: String? = null

        var tiers: List<SalaryTier>? = null

        var history: List<SalaryPayment>? = null

        var totalEarned: BigDecimal? = null

        // Bit i, counted from the lowest, stands for the key at index i in options and stays set
        // until that key is read.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()

                    reader.skipValue()
                }

                // enabled
                0 -> {
                    // A JSON null for a non-nullable property throws instead of falling back to
                    // the default; the exception names both the property and the JSON key.
                    enabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "enabled",
                            "enabled",
                            reader,
                        )

                    mask0 = mask0 and (0xfffffffeU.toInt())
                }

                // team_investment
                1 -> {
                    teamInvestment =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "teamInvestment",
                            "team_investment",
                            reader,
                        )

                    mask0 = mask0 and (0xfffffffdU.toInt())
                }

                // eligible
                2 -> {
                    eligible =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "eligible",
                            "eligible",
                            reader,
                        )

                    mask0 = mask0 and (0xfffffffbU.toInt())
                }

                // requires_own_colony
                3 -> {
                    requiresOwnColony =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requiresOwnColony",
                            "requires_own_colony",
                            reader,
                        )

                    mask0 = mask0 and (0xfffffff7U.toInt())
                }

                // eligibility_reason
                4 -> {
                    // For nullable properties a JSON null is stored and the bit is cleared, so an
                    // explicit null replaces the default.
                    eligibilityReason = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (0xffffffefU.toInt())
                }

                // current_tier
                5 -> {
                    currentTier = nullableSalaryTierAdapter.fromJson(reader)

                    mask0 = mask0 and (0xffffffdfU.toInt())
                }

                // next_tier
                6 -> {
                    nextTier = nullableSalaryTierAdapter.fromJson(reader)

                    mask0 = mask0 and (0xffffffbfU.toInt())
                }

                // progress
                7 -> {
                    progress =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "progress",
                            "progress",
                            reader,
                        )

                    // Index 7 clears bit 7: 0xffffff7f is all ones except 0x80.
                    mask0 = mask0 and (0xffffff7fU.toInt())
                }

                // next_payday
                8 -> {
                    nextPayday = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (0xfffffeffU.toInt())
                }

                // tiers
                9 -> {
                    tiers = nullableListOfSalaryTierAdapter.fromJson(reader)

                    mask0 = mask0 and (0xfffffdffU.toInt())
                }

                // history
                10 -> {
                    history = nullableListOfSalaryPaymentAdapter.fromJson(reader)

                    mask0 = mask0 and (0xfffffbffU.toInt())
                }

                // total_earned
                11 -> {
                    totalEarned =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalEarned",
                            "total_earned",
                            reader,
                        )

                    mask0 = mask0 and (0xfffff7ffU.toInt())
                }
            }
        }

        reader.endObject()

        // 0xfffff000 has bits 0 to 11 cleared, which happens only when all twelve keys appeared.
        // The !! calls cannot fail then, because each non-nullable branch throws instead of
        // storing null.
        return if (mask0 == 0xfffff000.toInt()) {
            SalaryStatus(
                enabled = enabled!!,
                teamInvestment = teamInvestment!!,
                eligible = eligible!!,
                requiresOwnColony = requiresOwnColony!!,
                eligibilityReason = eligibilityReason,
                currentTier = currentTier,
                nextTier = nextTier,
                progress = progress!!,
                nextPayday = nextPayday,
                tiers = tiers,
                history = history,
                totalEarned = totalEarned!!,
            )
        } else {
            // The parameter list gives the twelve properties in order, then the int mask and the
            // marker type; the List parameters are raw because of erasure. Example:
            // {"enabled":true,"progress":0.5} leaves the mask at 0xffffff7e, so every other
            // property takes its default, for example teamInvestment becomes BigDecimal.ZERO.
            val localConstructor: Constructor<SalaryStatus> =
                constructorRef ?: SalaryStatus::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        BigDecimal::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        SalaryTier::class.java,
                        SalaryTier::class.java,
                        Float::class.javaPrimitiveType,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        BigDecimal::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }

            // The mask decides which arguments are replaced by defaults, and the final null fills
            // the marker parameter.
            val localInstance =
                localConstructor.newInstance(
                    enabled,
                    teamInvestment,
                    eligible,
                    requiresOwnColony,
                    eligibilityReason,
                    currentTier,
                    nextTier,
                    progress,
                    nextPayday,
                    tiers,
                    history,
                    totalEarned,
                    mask0,
                    null,
                )
            localInstance
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SalaryStatus?,
    ) {
        // Non-null values only; a nullable SalaryStatus must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in the same order and with the same names as options, so fromJson reads this
        // output back with every bit cleared.
        writer.beginObject()

        writer.name("enabled")

        booleanAdapter.toJson(writer, value_.enabled)

        writer.name("team_investment")

        bigDecimalAdapter.toJson(writer, value_.teamInvestment)

        writer.name("eligible")

        booleanAdapter.toJson(writer, value_.eligible)

        writer.name("requires_own_colony")

        booleanAdapter.toJson(writer, value_.requiresOwnColony)

        writer.name("eligibility_reason")

        nullableStringAdapter.toJson(writer, value_.eligibilityReason)

        writer.name("current_tier")

        nullableSalaryTierAdapter.toJson(writer, value_.currentTier)

        writer.name("next_tier")

        nullableSalaryTierAdapter.toJson(writer, value_.nextTier)

        writer.name("progress")

        floatAdapter.toJson(writer, value_.progress)

        writer.name("next_payday")

        nullableStringAdapter.toJson(writer, value_.nextPayday)

        writer.name("tiers")

        nullableListOfSalaryTierAdapter.toJson(writer, value_.tiers)

        writer.name("history")

        nullableListOfSalaryPaymentAdapter.toJson(writer, value_.history)

        writer.name("total_earned")

        bigDecimalAdapter.toJson(writer, value_.totalEarned)

        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(SalaryStatus)".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SalaryStatus").append(')')
    }
}
