/*
 * Maps JSON objects with "success" and "data" keys to and from PayoutAccountsResponse for Moshi.
 * fromJson tracks which keys appeared in a two-bit mask. It uses the primary constructor when both
 * keys were present and otherwise uses the reflected defaults constructor, which is cached after
 * the first use. Nested data is handed to the PayoutAccountsData adapter that Moshi supplies.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayoutAccountsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayoutAccountsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "success")
    private val nullablePayoutAccountsDataAdapter: JsonAdapter<PayoutAccountsData?> =
        moshi.adapter(PayoutAccountsData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<PayoutAccountsResponse>? = null

    override fun fromJson(reader: JsonReader): PayoutAccountsResponse {
        // Placeholder only. If success is absent, the defaults constructor supplies the class
        // default, which is also false.
        var success: Boolean = false
        var data: PayoutAccountsData? = null
        // -1 has every bit set. Clearing bits 0 and 1 for the two keys gives -4 when both were
        // present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    // A JSON null for success throws a JsonDataException instead of counting as
                    // false.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success",
                        "success",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit JSON null for data is kept and still clears bit 1. Because the
                    // declared default is also null, a null data and an absent one give the same
                    // result.
                    data = nullablePayoutAccountsDataAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // Every field was read: use the primary constructor; otherwise let the defaults constructor fill the gaps.
        if (mask0 == -4) {
            return PayoutAccountsResponse(success = success, data = data)
        }
        var ctor = constructorRef
        if (ctor == null) {
            ctor = PayoutAccountsResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                PayoutAccountsData::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Example: {"data": {"accounts": []}} leaves mask0 = -3. Bit 0 is set, so success takes
        // its default false and data is the parsed object.
        return ctor.newInstance(success, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PayoutAccountsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        // A null data is passed to the nested adapter as is. How the writer then treats that null
        // depends on its settings.
        nullablePayoutAccountsDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayoutAccountsResponse)"
}
