/*
 * Converts WithdrawalCreatedData to and from a JSON object whose only recognized key is
 * withdrawal. fromJson hands that value to the WithdrawalItem adapter obtained from the Moshi
 * instance and skips every other key. If the key is missing, withdrawal stays null. toJson writes
 * the single key through the same adapter.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WithdrawalCreatedDataJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawalCreatedData>() {

    private val options = JsonReader.Options.of("withdrawal")

    private val nullableWithdrawalItemAdapter: JsonAdapter<WithdrawalItem?> = moshi.adapter(WithdrawalItem::class.java, emptySet(), "withdrawal")

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawalCreatedData)"

    override fun fromJson(reader: JsonReader): WithdrawalCreatedData {
        var withdrawal: WithdrawalItem? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, unlike required fields, so whatever the item adapter returns
                // is stored as is.
                0 -> withdrawal = nullableWithdrawalItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WithdrawalCreatedData(withdrawal)
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawalCreatedData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("withdrawal")
        nullableWithdrawalItemAdapter.toJson(writer, value_.withdrawal)
        writer.endObject()
    }
}
