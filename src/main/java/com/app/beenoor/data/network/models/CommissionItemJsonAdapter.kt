/*
 * Reads and writes CommissionItem as a JSON object with snake_case keys, handing each value to a
 * Moshi adapter built once in the constructor. fromJson walks the object's keys, matches each one
 * by its position in options, and clears one bit of a presence mask per key found, skipping
 * unknown keys. When all eight keys were seen, it calls the primary constructor. Otherwise it
 * looks up a reflective constructor that takes the mask, so that fields missing from the JSON are
 * filled from their defaults. toJson writes every field back under the same keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class CommissionItemJsonAdapter(moshi: Moshi) : JsonAdapter<CommissionItem>() {

    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * numbered when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "source", "from_user", "level", "amount", "rate", "colony_price", "paid_at"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Used for source and paid_at, where a JSON null is kept as null; for id and from_user, a null
     * from stringAdapter is rejected by hand instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "source")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "level")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    /**
     * javaObjectType asks for the boxed Double, so a JSON null can come back as null rather than
     * needing a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "rate")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "colonyPrice")

    /**
     * Caches the reflective constructor; concurrent first calls may each look it up, and whichever
     * stores last leaves an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<CommissionItem>? = null

    @Suppress("NestedBlockDepth", "ComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): CommissionItem {
        var id: String? = null
        var source: String? = null
        var fromUser: String? = null
        // Starts at 0 rather than null because it reaches a primitive int parameter of the
        // reflective constructor when the key is absent, and null cannot be unboxed there.
        var level: Int? = 0
        var amount: BigDecimal? = null
        var rate: Double? = null
        var colonyPrice: BigDecimal? = null
        var paidAt: String? = null
        // All bits are set at first; bit n stands for option n, and reading that key clears it, so
        // any set bit among the low eight marks an absent field.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A required field that is present but null fails at once; an absent key is
                    // left to the constructor path below.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    fromUser = stringAdapter.fromJson(reader)
                    if (fromUser == null)
                        throw Util.unexpectedNull("fromUser", "from_user", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    level = intAdapter.fromJson(reader)
                    if (level == null) throw Util.unexpectedNull("level", "level", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    amount = bigDecimalAdapter.fromJson(reader)
                    if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    rate = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    colonyPrice = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    paidAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                -1 -> {
                    // Consumes the unknown key and its whole value, nested or not, so reading
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all eight bits cleared the mask is -1 with its low 8 bits zeroed, which is -256. If
        // only rate is missing, bit 5 stays set, giving -224, and the reflective path runs.
        if (mask == -256) {
            return CommissionItem(
                id = id!!,
                source = source,
                fromUser = fromUser!!,
                level = level!!,
                amount = amount!!,
                rate = rate,
                colonyPrice = colonyPrice,
                paidAt = paidAt
            )
        }
        // Some fields were absent: use the synthetic defaults constructor with the presence mask.
        val localConstructor: Constructor<CommissionItem> =
            this.constructorRef ?: CommissionItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                BigDecimal::class.java,
                Double::class.javaObjectType,
                BigDecimal::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask tell the constructor which arguments to replace with defaults; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(id, source, fromUser, level, amount, rate, colonyPrice, paidAt, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: CommissionItem?) {
        if (value_ == null) {
            // A null CommissionItem is rejected here; callers that need to write null must wrap
            // this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("source")
        // Null values go through the writer's null handling, so whether these keys appear depends
        // on its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("from_user")
        stringAdapter.toJson(writer, value_.fromUser)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("rate")
        nullableDoubleAdapter.toJson(writer, value_.rate)
        writer.name("colony_price")
        nullableBigDecimalAdapter.toJson(writer, value_.colonyPrice)
        writer.name("paid_at")
        nullableStringAdapter.toJson(writer, value_.paidAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommissionItem)"
}
