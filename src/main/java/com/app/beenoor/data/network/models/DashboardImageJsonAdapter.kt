/*
 * Reads and writes DashboardImage JSON, using one shared String adapter for both keys. fromJson
 * clears one mask bit for each key it reads. When both keys are present it calls the constructor
 * directly. Otherwise it calls the cached default-argument constructor through reflection, so a
 * missing key takes its Kotlin default. toJson always writes both keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DashboardImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "focal_point")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    @Volatile
    private var constructorRef: Constructor<DashboardImage>? = null

    override fun fromJson(reader: JsonReader): DashboardImage? {
        var url: String? = null
        var focalPoint: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for url throws instead of using the default; only a missing key
                    // yields the empty string.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    focalPoint = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("focalPoint", "focal_point", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has the two low bits cleared. Example: {"url":"a.png"} gives mask0 =
        // 0xfffffffe, so the reflective path fills focalPoint with "center".
        return if (mask0 == 0xfffffffc.toInt()) {
            DashboardImage(
                url = url!!,
                focalPoint = focalPoint!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: DashboardImage::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The bit still set for each unread key makes the constructor ignore the null passed
            // for it and use the default.
            localConstructor.newInstance(
                url,
                focalPoint,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DashboardImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("focal_point")
        stringAdapter.toJson(writer, value.focalPoint)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the resulting string.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DashboardImage").append(')') }
}
