/*
 * Reads and writes WithdrawalByAccountRequest as a JSON object with three required string fields.
 * fromJson matches each key against the options table, gathers values into nullable locals and
 * skips unknown keys. Only after the object closes does it check that every field appeared. toJson
 * writes all three names in a fixed order through the one shared string adapter.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithdrawalByAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawalByAccountRequest>() {

    /**
     * Index order here drives the when branches in fromJson: 0 is payout_account_id, 1 is amount
     * and 2 is idempotency_key.
     */
    private val options = JsonReader.Options.of(
        "payout_account_id",
        "amount",
        "idempotency_key"
    )

    /**
     * One String adapter serves all three fields, since each is a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "payoutAccountId")

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawalByAccountRequest)"

    override fun fromJson(reader: JsonReader): WithdrawalByAccountRequest {
        var payoutAccountId: String? = null
        var amount: String? = null
        var idempotencyKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected right here, while an absent key is caught only
                // after endObject.
                0 -> payoutAccountId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payoutAccountId", "payout_account_id", reader)
                1 -> amount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> idempotencyKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("idempotencyKey", "idempotency_key", reader)
                -1 -> {
                    // Drops an unrecognized key together with its whole value, nested or not, so
                    // extra server fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked left to right, so {"amount":"5"} fails on payoutAccountId before
        // idempotencyKey is looked at.
        return WithdrawalByAccountRequest(
            payoutAccountId ?: throw Util.missingProperty("payoutAccountId", "payout_account_id", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            idempotencyKey ?: throw Util.missingProperty("idempotencyKey", "idempotency_key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawalByAccountRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payout_account_id")
        stringAdapter.toJson(writer, value_.payoutAccountId)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("idempotency_key")
        stringAdapter.toJson(writer, value_.idempotencyKey)
        writer.endObject()
    }
}
