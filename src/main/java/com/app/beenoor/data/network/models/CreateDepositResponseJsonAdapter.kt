/*
 * Converts CreateDepositResponse to and from JSON with Moshi. fromJson reads success, message and
 * data through per-type adapters and records each key seen in a bit mask. It uses the direct
 * constructor when all three keys appeared and otherwise the reflective defaults constructor,
 * which it caches in a volatile field. Unknown keys are skipped, and a repeated key keeps its last
 * value.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateDepositResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateDepositResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "message")

    private val nullableCreateDepositDataAdapter: JsonAdapter<CreateDepositData?> = moshi.adapter<CreateDepositData>(CreateDepositData::class.java, emptySet(), "dataOrNull")

    @Volatile
    private var constructorRef: Constructor<CreateDepositResponse>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("CreateDepositResponse").append(')') }

    override fun fromJson(reader: JsonReader): CreateDepositResponse {
        // Starts as false while the key is absent. If the key never appears, bit 0 stays set and
        // the constructor's default is used instead.
        var success: Boolean? = false
        var message: String? = null
        var dataOrNull: CreateDepositData? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    // A JSON null for success is rejected rather than defaulted, because the
                    // property is a non-null Boolean.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }

                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    dataOrNull = nullableCreateDepositDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three low bits cleared means every key appeared. Example: {"success":true} leaves
        // the mask at 0xfffffffe, so message and data take their defaults through reflection.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return CreateDepositResponse(success!!, message, dataOrNull)
        } else {
            var localConstructor: Constructor<CreateDepositResponse>? = constructorRef
            if (localConstructor == null) {
                // This is the parameter list of Kotlin's defaults constructor: the three
                // properties, then the int mask and the marker argument.
                localConstructor = CreateDepositResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, CreateDepositData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }

            return localConstructor.newInstance(success, message, dataOrNull, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateDepositResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableCreateDepositDataAdapter.toJson(writer, value.dataOrNull)
        writer.endObject()
    }
}
