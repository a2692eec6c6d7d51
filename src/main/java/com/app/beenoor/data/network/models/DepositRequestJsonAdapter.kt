/*
 * Converts DepositRequest to and from a JSON object with the string keys amount, method and
 * idempotency_key, using a single String adapter for all three. Unlike the response adapters,
 * there are no defaults. fromJson collects the three values, then throws via Util.missingProperty
 * for any key it never saw. toJson writes all three keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DepositRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DepositRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "method", "idempotency_key")
    /**
     * One adapter serves all three properties because each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "amount")

    /**
     * Explicit nulls throw via Util.unexpectedNull; unknown keys are skipped, and a repeated key
     * keeps its last value. Example: {"amount":"10","method":"card"} fails on the missing
     * idempotency_key.
     */
    override fun fromJson(reader: JsonReader): DepositRequest {
        var amount: String? = null
        var method: String? = null
        var idempotencyKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                2 -> idempotencyKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idempotencyKey", "idempotency_key", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DepositRequest(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            method ?: throw Util.missingProperty("method", "method", reader),
            idempotencyKey ?: throw Util.missingProperty("idempotencyKey", "idempotency_key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DepositRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("idempotency_key")
        stringAdapter.toJson(writer, value_.idempotencyKey)
        writer.endObject()
    }

    /**
     * The capacity 36 equals the label's length.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DepositRequest").append(')')
    }
}
