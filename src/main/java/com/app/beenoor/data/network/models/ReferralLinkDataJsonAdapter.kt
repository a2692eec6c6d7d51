/*
 * Converts ReferralLinkData to and from a JSON object with the keys referral_code, referral_link
 * and share_message, all decoded by one String adapter. fromJson records each key it reads by
 * clearing a bit in mask. It then calls the constructor directly, or, when some key was missing,
 * uses the cached reflective default-argument constructor so the class's empty-string defaults
 * apply. toJson writes the three properties under the same snake_case names.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReferralLinkDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralLinkData>() {

    /**
     * selectName returns the index of a key in this list, and the when branches and mask bits 0 to
     * 2 depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "referral_code",
        "referral_link",
        "share_message",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "referralCode",
    )

    @Volatile
    private var constructorRef: Constructor<ReferralLinkData>? = null

    override fun fromJson(reader: JsonReader): ReferralLinkData {
        reader.beginObject()
        var referralCode: String? = null
        var referralLink: String? = null
        var shareMessage: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Util.unexpectedNull gets both the property name and the JSON key so the
                    // error names each; a JSON null here throws instead of defaulting to "".
                    referralCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "referralCode",
                        "referral_code",
                        reader,
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    referralLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "referralLink",
                        "referral_link",
                        reader,
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    shareMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shareMessage",
                        "share_message",
                        reader,
                    )
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 were all cleared, so all three keys were read.
        if (mask == -8) {
            return ReferralLinkData(
                referralCode = referralCode!!,
                referralLink = referralLink!!,
                shareMessage = shareMessage!!,
            )
        } else {
            // Example: JSON with only referral_code gives mask -2, so bits 1 and 2 stay set and
            // the constructor fills referralLink and shareMessage with "". The lookup result is
            // cached in constructorRef after the first such call.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = ReferralLinkData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                referralCode,
                referralLink,
                shareMessage,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ReferralLinkData?,
    ) {
        if (value_ == null) {
            throw IllegalStateException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referral_code")
        stringAdapter.toJson(writer, value_.referralCode)
        writer.name("referral_link")
        stringAdapter.toJson(writer, value_.referralLink)
        writer.name("share_message")
        stringAdapter.toJson(writer, value_.shareMessage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReferralLinkData)"
    }
}
