/*
 * Converts WithdrawalChannel to and from a JSON object of six keys. fromJson reads each recognized
 * key into a nullable local through one of three shared adapters and skips unknown keys. After
 * endObject it builds the object, filling in any field that never appeared. Non-null fields throw
 * on an explicit JSON null even though an absent key is accepted. toJson passes all six fields to
 * the writer in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithdrawalChannelJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawalChannel>() {

    /**
     * Positions 0 to 5 here must match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "code",
        "name",
        "method",
        "is_wallet",
        "account_number_hint",
        "logo"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Requested for the primitive boolean type, matching the non-null isWallet property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isWallet")
    /**
     * Separate adapter for logo, the only field that accepts a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "logo")

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawalChannel)"

    override fun fromJson(reader: JsonReader): WithdrawalChannel {
        var code: String? = null
        var name: String? = null
        var method: String? = null
        // Kept nullable so a missing is_wallet can be detected and replaced by false.
        var isWallet: Boolean? = null
        var accountNumberHint: String? = null
        var logo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null throws here rather than falling back to the default
                // value.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> method = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("method", "method", reader)
                3 -> isWallet = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isWallet", "is_wallet", reader)
                4 -> accountNumberHint = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountNumberHint", "account_number_hint", reader)
                // Unlike the other keys, no null check is made, so a JSON null is stored as null.
                5 -> logo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent properties fall back to the class defaults
        return WithdrawalChannel(
            code = code ?: "",
            name = name ?: "",
            method = method ?: "",
            isWallet = isWallet ?: false,
            accountNumberHint = accountNumberHint ?: "",
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawalChannel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("is_wallet")
        booleanAdapter.toJson(writer, value_.isWallet)
        writer.name("account_number_hint")
        stringAdapter.toJson(writer, value_.accountNumberHint)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }
}
