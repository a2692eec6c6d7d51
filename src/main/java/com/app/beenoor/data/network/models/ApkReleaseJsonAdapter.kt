/*
 * Converts ApkRelease release metadata to and from JSON using Moshi, mapping snake_case keys such
 * as build_number onto the model's fields. fromJson reads each known key through a nullable
 * String, nullable Int or Boolean adapter and clears one bit of mask0 for every constructor
 * parameter it sees. When all seven keys were read, it calls the constructor directly. Otherwise
 * it passes the mask to the cached synthetic defaults constructor, which fills in the declared
 * defaults for the keys that were missing. toJson writes all seven keys in the same order as
 * options.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApkReleaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApkRelease>() {
    /**
     * The index of each name here is the branch number in fromJson and also the bit position in
     * mask0, so version is bit 0 and checksum_sha256 is bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "build_number", "url",
            "size", "mandatory_update", "release_notes", "checksum_sha256")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "version")

    /**
     * The boxed Integer type is used so a JSON null can be read as a null buildNumber.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "buildNumber")

    /**
     * Only mandatory_update uses this adapter, and its result is checked for null in fromJson
     * because the field is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "mandatoryUpdate")

    @Volatile
    private var constructorRef: Constructor<ApkRelease>? = null

    public override fun fromJson(reader: JsonReader): ApkRelease {
        // Holds the declared default of false until the key is read, so the direct constructor
        // path never sees an unset value.
        var mandatoryUpdate: Boolean = false
        reader.beginObject()
        // Each of bits 0 to 6 starts set and is cleared when the matching key is read, even if its
        // value is JSON null.
        var mask0 = -1

        var version: String? = null
        var buildNumber: Int? = null
        var url: String? = null
        var size: String? = null
        var releaseNotes: String? = null
        var checksumSha256: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000001.inv()
                    mask0=mask0 and 1.inv()
                }
                1 -> {
                    buildNumber = nullableIntAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000002.inv()
                    mask0=mask0 and 2.inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000004.inv()
                    mask0=mask0 and 4.inv()
                }
                3 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000008.inv()
                    mask0=mask0 and 8.inv()
                }
                4 -> {
                    // An explicit null is an error for this key, while an absent key falls back to
                    // false through the mask.
                    mandatoryUpdate = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mandatoryUpdate", "mandatory_update",
                            reader)
                    // $mask = $mask and 0x00000010.inv()
                    mask0=mask0 and 0x00000010.inv()
                }
                5 -> {
                    releaseNotes = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000020.inv()
                    mask0=mask0 and 0x00000020.inv()
                }
                6 -> {
                    checksumSha256 = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0x00000040.inv()
                    mask0=mask0 and 0x00000040.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else->{

                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -128, which is -1 with bits 0 to 6 cleared, so every key was present. If
        // only version and build_number arrive, mask0 is -4; bits 2 to 6 stay set, and the
        // defaults constructor supplies url, size, mandatoryUpdate, releaseNotes and
        // checksumSha256.
        if (mask0 == 0xFFFFFF80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApkRelease(
                version = version,
                buildNumber = buildNumber,
                url = url,
                size = size,
                mandatoryUpdate = mandatoryUpdate,
                releaseNotes = releaseNotes,
                checksumSha256 = checksumSha256
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<ApkRelease> = this.constructorRef ?:
                ApkRelease::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
                it }
        // The arguments are the seven fields in declaration order, then the mask, then null for
        // the DefaultConstructorMarker parameter that the lookup above requires.
        return localConstructor.newInstance(
            version,
            buildNumber,
            url,
            size,
            mandatoryUpdate,
            releaseNotes,
            checksumSha256,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApkRelease?) {
        if (value_ == null) {
            // A null value is rejected here; nullSafe() is the wrapper that handles null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written on each call, and null fields are handed to the nullable adapters
        // rather than skipped.
        writer.beginObject()
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("build_number")
        nullableIntAdapter.toJson(writer, value_.buildNumber)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("mandatory_update")
        booleanAdapter.toJson(writer, value_.mandatoryUpdate)
        writer.name("release_notes")
        nullableStringAdapter.toJson(writer, value_.releaseNotes)
        writer.name("checksum_sha256")
        nullableStringAdapter.toJson(writer, value_.checksumSha256)
        writer.endObject()
    }

    /**
     * 32 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 10 for
     * ApkRelease and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ApkRelease").append(')')
    }
}
