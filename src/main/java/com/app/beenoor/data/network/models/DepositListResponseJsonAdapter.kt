/*
 * Reads and writes the deposit list envelope with keys success, data and meta, handing the list to
 * a List<DepositItem> adapter and meta to a nullable TransactionMeta adapter. Reading clears one
 * mask bit per key seen and calls the constructor directly only when all three keys appear;
 * otherwise the synthetic defaults constructor receives the mask.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepositListResponse>() {
    /**
     * Indexes 0 to 2 here match the mask bits 0 to 2 cleared in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("success", "data", "meta")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    private val listOfDepositItemAdapter: JsonAdapter<List<DepositItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DepositItem::class.java),
            emptySet(), "data")

    private val nullableTransactionMetaAdapter: JsonAdapter<TransactionMeta?> =
            moshi.adapter(TransactionMeta::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<DepositListResponse>? = null

    /**
     * Capacity 41 is the exact result length: a 21-character prefix, the 19-character type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DepositListResponse").append(')') }

    override fun fromJson(reader: JsonReader): DepositListResponse {
        var success: Boolean? = false
        var data_: List<DepositItem>? = null
        var meta: TransactionMeta? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
                            reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for data throws, while meta accepts null; a data key that is
                    // absent instead falls back to the default empty list.
                    data_ = listOfDepositItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    meta = nullableTransactionMetaAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0, 1 and 2 are all clear. Example: {"success":true} clears only
        // bit 0, leaving 0xfffffffe, so the reflective path builds the object with data =
        // emptyList() and meta = null from the class defaults.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DepositListResponse(
                success = success!!,
                data = data_!!,
                meta = meta
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<DepositListResponse> =
                    this.constructorRef ?: DepositListResponse::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        TransactionMeta::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Absent values arrive as false or null locals, but the set mask bits make the
            // constructor substitute the parameter defaults instead.
            return localConstructor.newInstance(success, data_, meta, mask, null)
        }
    }

    /**
     * Writes all three keys in fixed order; a null meta is written as JSON null or dropped
     * depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DepositListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        listOfDepositItemAdapter.toJson(writer, value_.data)
        writer.name("meta")
        nullableTransactionMetaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
