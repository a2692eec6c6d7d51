/*
 * Converts SalaryTier to and from a JSON object with Moshi. fromJson walks the object's keys and
 * matches each against a fixed name table. It decodes each value with a per-type delegate adapter
 * and records which fields arrived in a bit mask. When all five fields were read it calls the
 * primary constructor directly; otherwise it uses Kotlin's default-argument constructor, found by
 * reflection and cached, and passes the mask so missing fields take their declared defaults.
 * toJson writes all five keys in a fixed order and refuses a null value.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class SalaryTierJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalaryTier>() {
    /**
     * Names match by position: selectName returns 0 for min through 4 for remaining, and those
     * indexes are the when branches in fromJson, so reordering this list alone would mix up
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "min",
            "salary",
            "reached",
            "current",
            "remaining",
        )

    /**
     * One BigDecimal delegate serves both min and salary; the name passed only labels the lookup.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "min",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "reached",
        )

    /**
     * Same BigDecimal lookup but typed nullable; fromJson stores its result without a null check.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "remaining",
        )

    /**
     * Default-argument constructor, looked up on first need and then reused; concurrent first
     * calls may each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<SalaryTier>? = null

    override fun fromJson(reader: JsonReader): SalaryTier {
        reader.beginObject()
        // Each cleared bit marks a field read from JSON; set bits fall back to constructor defaults.
        var mask: Int = -1
        // A null here only means "not read yet"; the direct constructor path uses !! because a
        // fully cleared mask proves min and salary were assigned.
        var min: BigDecimal? = null
        var salary: BigDecimal? = null
        // Placeholder: if the key never arrives, its mask bit stays set and the constructor
        // substitutes the declared default instead.
        var reached: Boolean = false
        var current: Boolean = false
        var remaining: BigDecimal? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the payload do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws instead of falling back to the default; only an absent
                    // key gets the default. A repeated key overwrites the earlier value.
                    min =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "min",
                            "min",
                            reader,
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    salary =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "salary",
                            "salary",
                            reader,
                        )
                    mask = mask and 2.inv()
                }

                2 -> {
                    reached =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reached",
                            "reached",
                            reader,
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    current =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "current",
                            "current",
                            reader,
                        )
                    mask = mask and 8.inv()
                }

                4 -> {
                    // An explicit null still clears bit 4 and leaves remaining null, the same
                    // result as an absent key.
                    remaining = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, so this holds only when all five keys
        // were read. Example: JSON with just min and salary leaves mask at 0xfffffffc, taking the
        // reflective path where reached, current and remaining get their defaults.
        if (mask == 0xffffffe0.toInt()) {
            return SalaryTier(
                min = min!!,
                salary = salary!!,
                reached = reached,
                current = current,
                remaining = remaining,
            )
        } else {
            // Parameters are the five properties in declaration order, then the Int mask and the
            // marker class that Kotlin appends to a constructor with default arguments.
            val localConstructor: Constructor<SalaryTier> =
                this.constructorRef ?: SalaryTier::class.java.getDeclaredConstructor(
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Unread fields are passed as null or false but ignored, because their set mask bits
            // make the constructor use defaults; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                min,
                salary,
                reached,
                current,
                remaining,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SalaryTier?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in declared order, remaining included even when null.
        writer.beginObject()
        writer.name("min")
        bigDecimalAdapter.toJson(writer, value_.min)
        writer.name("salary")
        bigDecimalAdapter.toJson(writer, value_.salary)
        writer.name("reached")
        booleanAdapter.toJson(writer, value_.reached)
        writer.name("current")
        booleanAdapter.toJson(writer, value_.current)
        writer.name("remaining")
        nullableBigDecimalAdapter.toJson(writer, value_.remaining)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SalaryTier)"
}
