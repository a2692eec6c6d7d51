/*
 * Converts ReleaseDeviceRequest to and from a JSON object holding a single device_uuid string,
 * handing the string value to an adapter taken from the Moshi instance at construction.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReleaseDeviceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReleaseDeviceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "deviceUuid")

    override fun fromJson(reader: JsonReader): ReleaseDeviceRequest {
        var deviceUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 when the name matches device_uuid and -1 otherwise; unknown
            // keys are skipped together with their values, so extra fields in the input are
            // tolerated.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key is caught only after the
                // loop; if the key repeats, the last value wins.
                0 -> deviceUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceUuid", "device_uuid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReleaseDeviceRequest(
            deviceUuid = deviceUuid ?: throw Util.missingProperty("deviceUuid", "device_uuid", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReleaseDeviceRequest?,
    ) {
        // A null request is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("device_uuid")
        stringAdapter.toJson(writer, value.deviceUuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReleaseDeviceRequest)"
}
