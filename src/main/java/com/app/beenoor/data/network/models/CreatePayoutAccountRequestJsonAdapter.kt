/*
 * Converts CreatePayoutAccountRequest to and from JSON with Moshi. The class declares no defaults,
 * so fromJson needs no bit mask. It collects each key into a nullable local and rejects JSON nulls
 * as they are read. After the object ends, it throws for any key that never appeared. toJson
 * writes all four keys in fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePayoutAccountRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreatePayoutAccountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "account_name", "account_number", "is_default")

    /**
     * One String adapter is shared by the three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "channel")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("CreatePayoutAccountRequest").append(')') }

    /**
     * The locals are nullable so that a key that never appeared can be told apart from a value
     * that was read.
     */
    override fun fromJson(reader: JsonReader): CreatePayoutAccountRequest {
        var channel: String? = null
        var accountName: String? = null
        var accountNumber: String? = null
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channel = stringAdapter.fromJson(reader)
                    // Util.unexpectedNull names both the Kotlin property and the JSON key, so a
                    // null account_name reports accountName and account_name.
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                }
                1 -> {
                    accountName = stringAdapter.fromJson(reader)
                    if (accountName == null) {
                        throw Util.unexpectedNull("accountName", "account_name", reader)
                    }
                }
                2 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    if (accountNumber == null) {
                        throw Util.unexpectedNull("accountNumber", "account_number", reader)
                    }
                }
                3 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "is_default", reader)
                    }
                }
                -1 -> {
                    // Keys outside options yield -1. Their name and value are consumed so that
                    // reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so the first absent one throws. Example:
        // {"channel":"x","is_default":true} fails on accountName. A repeated key keeps its last
        // value.
        return CreatePayoutAccountRequest(
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            accountName = accountName ?: throw Util.missingProperty("accountName", "account_name", reader),
            accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "account_number", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "is_default", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreatePayoutAccountRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every call writes all four keys, since none of the properties can be null.
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("account_name")
        stringAdapter.toJson(writer, value.accountName)
        writer.name("account_number")
        stringAdapter.toJson(writer, value.accountNumber)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }
}
