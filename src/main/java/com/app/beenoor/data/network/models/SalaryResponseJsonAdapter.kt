/*
 * Converts JSON objects with the keys success, message and data to and from SalaryResponse values,
 * handing each value to an adapter taken from the Moshi instance. fromJson records in a bit mask
 * which keys it has read. When all three appeared, it calls the constructor directly; otherwise it
 * calls a reflectively found constructor that takes the mask, so absent properties get their
 * declared defaults. toJson writes the three keys in a fixed order. The reflective constructor is
 * looked up on first need and cached in constructorRef.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalaryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalaryResponse>() {
    /**
     * selectName returns the position of a key in this list, so the branches 0, 1 and 2 in
     * fromJson must stay in the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableSalaryStatusAdapter: JsonAdapter<SalaryStatus?> = moshi.adapter(SalaryStatus::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<SalaryResponse>? = null

    override fun fromJson(reader: JsonReader): SalaryResponse? {
        var success: Boolean? = false

        var message: String? = null

        var data: SalaryStatus? = null

        // Each set bit marks a property not yet read. The mask starts as all ones, and reading
        // success, message or data clears bit 0, 1 or 2; a repeated key overwrites the earlier
        // value.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()

                    // Unknown keys are dropped together with their values, so parsing carries on
                    // past them.
                    reader.skipValue()
                }

                0 -> {
                    success =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "success",
                            "success",
                            reader,
                        )

                    mask0 = mask0 and (0xfffffffeU.toInt())
                }

                // message
                1 -> {
                    // An explicit JSON null is stored and its bit is still cleared, so null takes
                    // the place of the constructor default.
                    message = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and (0xfffffffdU.toInt())
                }
                // data
                2 -> {
                    data = nullableSalaryStatusAdapter.fromJson(reader)

                    mask0 = mask0 and (0xfffffffbU.toInt())
                }
            }
        }

        reader.endObject()

        // 0xfffffff8 has bits 0 to 2 cleared, which means every key appeared. success!! cannot
        // fail here, because the success branch throws instead of storing null.
        return if (mask0 == 0xfffffff8U.toInt()) {
            SalaryResponse(
                success = success!!,
                message = message,
                data = data,
            )
        } else {
            // Example: {"success":true} leaves the mask at 0xfffffffe; bits 1 and 2 stay set, so
            // this constructor uses the defaults for message and data.
            val localConstructor: Constructor<SalaryResponse> =
                constructorRef ?: SalaryResponse::class.java
                    .getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, SalaryStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

            // The trailing null fills the marker parameter that sets this constructor apart from
            // the primary one.
            localConstructor.newInstance(
                success,
                message,
                data,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SalaryResponse?,
    ) {
        // Non-null values only; a nullable SalaryResponse must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("success")

        booleanAdapter.toJson(writer, value_.success)

        writer.name("message")

        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("data")

        nullableSalaryStatusAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    /**
     * 36 is the exact length of "GeneratedJsonAdapter(SalaryResponse)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SalaryResponse").append(')')
    }
}
