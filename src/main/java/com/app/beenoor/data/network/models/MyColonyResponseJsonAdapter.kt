/*
 * Reads and writes MyColonyResponse as a JSON object with keys success and data, passing data to
 * the MyColonyData adapter obtained from Moshi. fromJson tracks which keys appeared in a two-bit
 * mask and calls the plain constructor only when both did. Otherwise a cached reflective defaults
 * constructor fills in the missing values.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyColonyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyColonyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    private val nullableMyColonyDataAdapter: JsonAdapter<MyColonyData?> =
        moshi.adapter(MyColonyData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<MyColonyResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MyColonyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MyColonyResponse {
        // success starts non-null because the defaults constructor takes a primitive boolean, and
        // newInstance cannot receive null for it.
        var success: Boolean? = false
        var dataVal: MyColonyData? = null
        // Bit 0x01 marks success and bit 0x02 marks data; a cleared bit means the key was read,
        // even when data was JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // body do not fail parsing.
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("success", "success", reader)
                    mask = (mask and 0x01.inv())
                }
                1 -> {
                    dataVal = nullableMyColonyDataAdapter.fromJson(reader)
                    mask = (mask and 0x02.inv())
                }
            }
        }
        reader.endObject()
        // Example: a body with only success leaves bit 0x02 set, giving mask 0xfffffffe rather
        // than 0xfffffffc, so the defaults constructor supplies data.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MyColonyResponse(
                success = success as Boolean,
                data = dataVal
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MyColonyResponse> =
                this.constructorRef ?: MyColonyResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    MyColonyData::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The arguments follow the lookup order above: the two properties, then the mask, then
            // null for the marker parameter.
            return localConstructor.newInstance(
                success,
                dataVal,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyColonyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        nullableMyColonyDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
