/*
 * Converts the JSON error body of an API call to and from ApiErrorResponse using Moshi. fromJson
 * matches each name against options and reads each value through one of three delegate adapters.
 * It records in mask0 which of success and errors were seen, while code and message must appear
 * and be non-null. The mask then picks between a direct constructor call and the cached reflective
 * defaults constructor. toJson writes all four names back in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiErrorResponse>() {
    /**
     * selectName returns the index of the matched name, so this order fixes branches 0 to 3 in
     * fromJson; reordering it without changing the when branches would read values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "code",
            "message", "errors")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "success")

    /**
     * Shared by code and message; the ?: checks after each read turn a null result into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "errors")

    @Volatile
    private var constructorRef: Constructor<ApiErrorResponse>? = null

    public override fun fromJson(reader: JsonReader): ApiErrorResponse {
        // Starts as false so there is always a value to pass even when the key is absent; the mask
        // bit left set then makes the defaults constructor ignore it.
        var result: Boolean? = false
        reader.beginObject()
        // Bit 0 stands for success and bit 3 for errors, matching their constructor positions; a
        // read clears the bit, and a set bit makes Kotlin's defaults constructor use the declared
        // default.
        var mask0 = -1
        var code: String? = null
        var message: String? = null
        var errors: Map<String, List<String>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        // An explicit JSON null for success is an error rather than a missing key.
                        throw Util.unexpectedNull("success", "success", reader)
                    }

                    // $mask = $mask and 0x00000001.inv()
                    mask0=mask0 and 1.inv()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                }
                3 -> {
                    // A JSON null is accepted here and still counts as present, because bit 3 is
                    // cleared either way.
                    errors = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000008.inv()
                    mask0=mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, so the reader stays positioned on the next name.
                    reader.skipValue()
                }
                else->{

                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 3 cleared is -10, so this path runs only when both success and errors
        // were read; a body with only code and message leaves mask0 at -1 and takes the reflective
        // path.
        if (mask0 == -10) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiErrorResponse(
                success = result!!,
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                errors = errors
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<ApiErrorResponse> = this.constructorRef ?:
                ApiErrorResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, Map::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
                it }
        // Arguments follow the constructor order, then the mask, then null for the marker slot;
        // code and message have no mask bit, so they are checked again here.
        return localConstructor.newInstance(
            result,
            code ?: throw Util.missingProperty("code", "code", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            errors,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiErrorResponse?) {
        if (value_ == null) {
            // A null value is rejected here; nullSafe() is the wrapper that handles null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("errors")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 16 for
     * ApiErrorResponse and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ApiErrorResponse").append(')')
    }
}
