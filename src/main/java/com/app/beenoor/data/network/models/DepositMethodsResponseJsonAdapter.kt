/*
 * Reads and writes the success/data envelope as DepositMethodsResponse. fromJson records in a
 * bitmask which of the two keys appeared. With both keys present it calls the primary constructor;
 * otherwise it passes the mask to the reflected default-argument constructor, so absent keys take
 * their declared defaults. The nested data object goes through the adapter Moshi supplies for
 * DepositMethodsData.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositMethodsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DepositMethodsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "success")
    private val nullableDepositMethodsDataAdapter: JsonAdapter<DepositMethodsData?> = moshi.adapter<DepositMethodsData?>(DepositMethodsData::class.java, emptySet(), "dataOrNull")

    @Volatile
    private var constructorRef: Constructor<DepositMethodsResponse>? = null

    /**
     * An explicit null for success throws, but a null data is accepted. A repeated key keeps its
     * last value, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): DepositMethodsResponse {
        var success: Boolean? = false
        var dataOrNull: DepositMethodsData? = null
        // Bits still set in mask0 mark properties missing from the JSON, which take their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    dataOrNull = nullableDepositMethodsDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared. Example: {"success":true} leaves
        // 0xfffffffe, so the reflective path runs and dataOrNull gets its default, null.
        // {"data":null} alone leaves bit 0 set, so success becomes false.
        if (mask0 == 0xfffffffc.toInt()) {
            return DepositMethodsResponse(
                success as Boolean,
                dataOrNull
            )
        }
        // The constructor is looked up once and cached; the arguments are success, data, the Int
        // mask and a null marker.
        val localConstructor: Constructor<DepositMethodsResponse> = this.constructorRef
            ?: DepositMethodsResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                DepositMethodsData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(success, dataOrNull, mask0, null)
    }

    /**
     * data is written through the nullable adapter, so a null payload needs no special case here.
     */
    override fun toJson(writer: JsonWriter, value_: DepositMethodsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        nullableDepositMethodsDataAdapter.toJson(writer, value_.dataOrNull)
        writer.endObject()
    }

    /**
     * The capacity 44 equals the label's length.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DepositMethodsResponse").append(')')
    }
}
