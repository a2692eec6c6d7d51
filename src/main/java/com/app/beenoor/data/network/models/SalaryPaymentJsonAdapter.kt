/*
 * Maps SalaryPayment to and from JSON, reading id, amount and team_investment as non-null values
 * and week and paid_at as nullable strings. Absent keys fall back to the same defaults the data
 * class declares, so only an explicit null on a non-null field is rejected. All three delegate
 * adapters are requested from the Moshi instance at construction, so that instance must be able to
 * supply one for BigDecimal.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SalaryPaymentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalaryPayment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "week", "amount", "team_investment", "paid_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "week")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): SalaryPayment {
        var id: String? = null
        var week: String? = null
        var amount: BigDecimal? = null
        var teamInvestment: BigDecimal? = null
        var paidAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"id":"7","week":null} yields id 7, a null week and paidAt, and zero for
            // amount and teamInvestment, while {"id":null} throws.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> week = nullableStringAdapter.fromJson(reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 ->
                    teamInvestment =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamInvestment", "team_investment", reader)
                4 -> paidAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks mirror the constructor defaults; changing one without the other makes
        // parsed objects differ from objects built directly.
        return SalaryPayment(
            id = id ?: "",
            week = week,
            amount = amount ?: BigDecimal.ZERO,
            teamInvestment = teamInvestment ?: BigDecimal.ZERO,
            paidAt = paidAt,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SalaryPayment?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("week")
        // A null week or paidAt is passed to the writer as JSON null, and whether the key is kept
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.week)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        writer.name("team_investment")
        bigDecimalAdapter.toJson(writer, value.teamInvestment)
        writer.name("paid_at")
        nullableStringAdapter.toJson(writer, value.paidAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SalaryPayment)"
}
