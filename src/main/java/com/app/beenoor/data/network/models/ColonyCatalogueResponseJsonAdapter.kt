/*
 * Converts ColonyCatalogueResponse to and from JSON, mapping the "data" key to the dataOrNull
 * property and handing the nested object to the ColonyCatalogueData adapter that Moshi supplies.
 * fromJson tracks in a bit mask which of the two keys appeared and uses the defaults constructor
 * when one is missing. The fallback getter data is never read or written here; only dataOrNull is.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.ToStringHelper
import unnamed.illegalState

class ColonyCatalogueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ColonyCatalogueResponse>() {

    /**
     * Index 1 is "data", the JSON name of dataOrNull.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    private val nullableColonyCatalogueDataAdapter: JsonAdapter<ColonyCatalogueData?> = moshi.adapter(ColonyCatalogueData::class.java, emptySet(), "dataOrNull")

    @Volatile
    private var constructorRef: Constructor<ColonyCatalogueResponse>? = null

    override fun fromJson(reader: JsonReader): ColonyCatalogueResponse? {
        when (reader) {
            else -> {
                reader.beginObject()
                // Bit 0 stands for success and bit 1 for dataOrNull.
                var mask0 = -1
                var success: Boolean? = false
                var dataOrNull: ColonyCatalogueData? = null
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }

                        0 -> {
                            success = booleanAdapter.fromJson(reader)
                            // success rejects JSON null, while data accepts it.
                            if (success == null) {
                                throw Util.unexpectedNull("success", "success", reader)
                            }
                            mask0 = mask0 and 0xfffffffe.toInt()
                        }

                        1 -> {
                            // A JSON null here clears bit 1 and leaves dataOrNull null, so callers
                            // reading data then get an empty catalogue.
                            dataOrNull = nullableColonyCatalogueDataAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffffffd.toInt()
                        }
                    }
                }
                reader.endObject()
                // 0xfffffffc has both low bits cleared, so both keys were seen.
                return if (mask0 == 0xfffffffc.toInt()) {
                    ColonyCatalogueResponse(success!!, dataOrNull)
                } else {
                    // Example: {"success": true} alone leaves mask 0xfffffffd, so the defaults
                    // constructor supplies dataOrNull's default of null.
                    val localConstructor = constructorRef ?: ColonyCatalogueResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, ColonyCatalogueData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                    localConstructor.newInstance(success, dataOrNull, mask0, null)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ColonyCatalogueResponse?) {
        value_ ?: illegalState("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        // Writes the stored dataOrNull rather than the fallback, so a missing catalogue goes out
        // as null, not as an empty object.
        nullableColonyCatalogueDataAdapter.toJson(writer, value_.dataOrNull)
        writer.endObject()
    }

    override fun toString(): String = ToStringHelper.describe(45, "GeneratedJsonAdapter(ColonyCatalogueResponse)")
}
