/*
 * Converts WithdrawalListResponse to and from JSON with Moshi, reading success, data and meta
 * through separate adapters. fromJson tracks the three properties in a bitmask. When all three are
 * present it calls the constructor directly. Otherwise it uses a cached, reflectively found
 * defaults constructor, so missing keys get the data class defaults: false, an empty list and
 * null. toJson writes all three keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WithdrawalListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawalListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success",
        "data", "meta")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    /**
     * The parameterized List<WithdrawalItem> type makes Moshi build a list adapter whose elements
     * go through the adapter it resolves for WithdrawalItem.
     */
    private val listOfWithdrawalItemAdapter: JsonAdapter<List<WithdrawalItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WithdrawalItem::class.java), emptySet(), "data")

    private val nullableTransactionMetaAdapter: JsonAdapter<TransactionMeta?> =
        moshi.adapter(TransactionMeta::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<WithdrawalListResponse>? = null

    override fun fromJson(reader: JsonReader): WithdrawalListResponse {
        // Bit i stays set while property i is absent; missing ones fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        // The value false is used only if bit 0 is cleared; a missing key takes the declared
        // default instead.
        var success: Boolean? = false
        var data: List<WithdrawalItem>? = null
        var meta: TransactionMeta? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success",
                            reader)
                    }

                    // Unset the bit for this property, since we do have a value
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    data = listOfWithdrawalItemAdapter.fromJson(reader)
                    // A JSON null for data throws instead of falling back to the empty-list
                    // default.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }

                    // Unset the bit for this property, since we do have a value
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // meta may be null, and an explicit null still counts as present.
                    meta = nullableTransactionMetaAdapter.fromJson(reader)
                    // Unset the bit for this property, since we do have a value
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the low three bits clear, so it matches only when success, data and
        // meta all appeared. For {"success":true,"data":[]} the mask is 0xfffffffc, meta's bit 2
        // remains set, and this branch is skipped.
        if (mask0 == 0xfffffff8.toInt()) {
            return WithdrawalListResponse(
                success = success!!,
                data = data!!,
                meta = meta
            )
        } else {
            val localConstructorRef = run {
                var tempLocalConstructorRef = this.constructorRef
                if (tempLocalConstructorRef == null) {
                    // Primitive boolean, List, TransactionMeta, then the Int mask and the marker:
                    // the signature of the constructor that applies defaults.
                    val paramTypes: Array<Class<*>> =
                        arrayOf(java.lang.Boolean.TYPE, List::class.java, TransactionMeta::class.java,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                    tempLocalConstructorRef =
                        WithdrawalListResponse::class.java.getDeclaredConstructor(*paramTypes) // java.lang.NoSuchMethodException
                    this.constructorRef = tempLocalConstructorRef
                }
                tempLocalConstructorRef
            }
            // The trailing null fills the marker parameter. For an empty object {} the mask stays
            // -1, so every property takes its default.
            val newInstance = localConstructorRef.newInstance(success, data, meta,
                mask0, null)
            return newInstance
        }
    }

    /**
     * Always writes success, data and meta in that order, with a null meta passed to its nullable
     * adapter. A null response is rejected unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WithdrawalListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer,
            java.lang.Boolean.valueOf(value_.success))
        writer.name("data")
        listOfWithdrawalItemAdapter.toJson(writer, value_.data)
        writer.name("meta")
        nullableTransactionMetaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(WithdrawalListResponse)".
     */
    override fun toString(): String {
        val r = java.lang.StringBuilder()
        r.append("GeneratedJsonAdapter(")
        r.append("WithdrawalListResponse")
        r.append(')')
        return r.toString()
    }
}
