/*
 * Moshi adapter that decodes and encodes TransactionListResponse with the same scheme as
 * TransactionJsonAdapter. Keys are matched by index and recorded in a three-bit presence mask.
 * When any key is missing, a cached reflective defaults constructor builds the result. Elements of
 * data go through the List<Transaction> adapter that Moshi supplies, and meta goes through a
 * nullable TransactionMeta adapter.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransactionListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionListResponse>() {
    @Volatile
    private var constructorRef: Constructor<TransactionListResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "meta")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
        emptySet(), "data")

    private val nullableTransactionMetaAdapter: JsonAdapter<TransactionMeta?> =
        moshi.adapter(TransactionMeta::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): TransactionListResponse {
        var mask0 = -1
        // false is a placeholder for the primitive parameter; when success is absent, bit 0 stays
        // set and the declared default false is used.
        var success: Boolean? = false
        var data: List<Transaction>? = null
        var meta: TransactionMeta? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // An explicit null for data throws, whereas an absent data key leaves bit 1
                    // set and yields the default empty list.
                    data = listOfTransactionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // meta accepts an explicit null, which clears bit 2 and is passed on as null.
                    meta = nullableTransactionMetaAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 clear, so only a body with all three keys goes direct;
        // {"success":true,"data":[]} leaves the mask at 0xfffffffc, so meta falls back to its
        // default null.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TransactionListResponse(
                success = success!!,
                data = data!!,
                meta = meta
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TransactionListResponse> = this.constructorRef ?:
                TransactionListResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    List::class.java, TransactionMeta::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask's set bits tell the defaults constructor which of success, data and meta to
            // replace with their declared defaults.
            return localConstructor.newInstance(
                success,
                data,
                meta,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null values throw; wrap the adapter with nullSafe for nullable output.
     */
    override fun toJson(writer: JsonWriter, value: TransactionListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)

        writer.name("data")
        listOfTransactionAdapter.toJson(writer, value.data)

        writer.name("meta")
        nullableTransactionMetaAdapter.toJson(writer, value.meta)

        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 for the prefix, 23 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TransactionListResponse").append(')')
    }
}
