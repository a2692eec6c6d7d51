/*
 * Converts PayoutAccount to and from JSON with Moshi's streaming API. fromJson matches each key
 * against a fixed option list and reads it with a string, nullable string or boolean adapter. It
 * rejects explicit null for non-null properties and clears that property's bit in an Int mask.
 * When all ten keys were read it calls the primary constructor; otherwise it passes the mask to
 * Kotlin's defaults constructor, cached after the first reflective lookup, so missing properties
 * get their declared defaults. toJson writes all ten keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayoutAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayoutAccount>() {

    /**
     * The order of these names fixes the index selectName returns and so each bit position below:
     * id is bit 0 and created_at is bit 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "channel", "channel_label", "is_wallet", "account_name", "account_number", "is_default",
        "is_available", "logo", "created_at"
    )

    /**
     * Shared by id, channel_label, account_name and account_number; a null result from it is
     * rejected by the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "channel")

    /**
     * Built from the primitive boolean type and shared by is_wallet, is_default and is_available.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaPrimitiveType!!, emptySet(), "isWallet")

    @Volatile
    private var constructorRef: Constructor<PayoutAccount>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PayoutAccount)") }

    override fun fromJson(reader: JsonReader): PayoutAccount? {
        var id: String? = null
        var channel: String? = null
        var channelLabel: String? = null
        // Starting values are placeholders: when a key is missing its bit stays set and the
        // defaults constructor replaces the value, so isAvailable still ends up true.
        var isWallet: Boolean? = false
        var accountName: String? = null
        var accountNumber: String? = null
        var isDefault: Boolean? = false
        var isAvailable: Boolean? = false
        var logo: String? = null
        var createdAt: String? = null
        // One bit per property; a bit is cleared once that property was read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a non-null property aborts parsing with an
                        // error naming both the Kotlin property and the JSON key.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // -2 is every bit except bit 0; each later case clears the next bit, so -3
                    // clears bit 1, -5 bit 2, up to -513 for bit 9.
                    mask = (mask and -2)
                }
                1 -> {
                    // channel, logo and created_at accept null, so no check follows.
                    channel = nullableStringAdapter.fromJson(reader)
                    mask = (mask and -3)
                }
                2 -> {
                    channelLabel = stringAdapter.fromJson(reader)
                    if (channelLabel == null) {
                        throw Util.unexpectedNull("channelLabel", "channel_label", reader)
                    }
                    mask = (mask and -5)
                }
                3 -> {
                    isWallet = booleanAdapter.fromJson(reader)
                    if (isWallet == null) {
                        throw Util.unexpectedNull("isWallet", "is_wallet", reader)
                    }
                    mask = (mask and -9)
                }
                4 -> {
                    accountName = stringAdapter.fromJson(reader)
                    if (accountName == null) {
                        throw Util.unexpectedNull("accountName", "account_name", reader)
                    }
                    mask = (mask and -17)
                }
                5 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    if (accountNumber == null) {
                        throw Util.unexpectedNull("accountNumber", "account_number", reader)
                    }
                    mask = (mask and -33)
                }
                6 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "is_default", reader)
                    }
                    mask = (mask and -65)
                }
                7 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                    if (isAvailable == null) {
                        throw Util.unexpectedNull("isAvailable", "is_available", reader)
                    }
                    mask = (mask and -129)
                }
                8 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask = (mask and -257)
                }
                9 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = (mask and -513)
                }
            }
        }

        reader.endObject()
        // -1024 has bits 0 to 9 all clear, meaning every key was present; a payload with only id
        // and channel leaves mask at -4 and takes the other branch.
        if (mask == -1024) {
            return PayoutAccount(
                id = id!!,
                channel = channel,
                channelLabel = channelLabel!!,
                isWallet = isWallet!!,
                accountName = accountName!!,
                accountNumber = accountNumber!!,
                isDefault = isDefault!!,
                isAvailable = isAvailable!!,
                logo = logo,
                createdAt = createdAt
            )
        } else {
            // Parameter types must match PayoutAccount's defaults constructor exactly: the ten
            // properties in order, then the Int mask and the marker.
            val constructor = constructorRef ?: run {
                val newConstructor = PayoutAccount::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = newConstructor
                newConstructor
            }
            // For each bit still set, the constructor ignores the placeholder passed here and uses
            // the declared default; the marker argument is null.
            return constructor.newInstance(
                id,
                channel,
                channelLabel,
                isWallet,
                accountName,
                accountNumber,
                isDefault,
                isAvailable,
                logo,
                createdAt,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PayoutAccount?) {
        // Null is refused rather than written; callers that need null support wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same JSON names and with the same adapters that fromJson
        // reads them with.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("channel")
        nullableStringAdapter.toJson(writer, value.channel)
        writer.name("channel_label")
        stringAdapter.toJson(writer, value.channelLabel)
        writer.name("is_wallet")
        booleanAdapter.toJson(writer, value.isWallet)
        writer.name("account_name")
        stringAdapter.toJson(writer, value.accountName)
        writer.name("account_number")
        stringAdapter.toJson(writer, value.accountNumber)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("is_available")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
