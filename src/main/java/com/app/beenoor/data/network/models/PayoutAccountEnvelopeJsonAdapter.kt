/*
 * Reads and writes the account wrapper with Moshi's streaming reader and writer, handing the inner
 * object to Moshi's PayoutAccount adapter. fromJson records in a bit mask whether the account key
 * appeared; if it did not, the result is built through Kotlin's defaults constructor, found once
 * by reflection and then cached.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayoutAccountEnvelopeJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutAccountEnvelope>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account")

    private val nullablePayoutAccountAdapter: JsonAdapter<PayoutAccount?> =
        moshi.adapter<PayoutAccount?>(PayoutAccount::class.java, emptySet(), "account")

    @Volatile
    private var constructorRef: Constructor<PayoutAccountEnvelope>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(PayoutAccountEnvelope)") }

    override fun fromJson(reader: JsonReader): PayoutAccountEnvelope {
        var account: PayoutAccount? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, whose name
            // and value are skipped so the reader stays in step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    account = nullablePayoutAccountAdapter.fromJson(reader)
                    // Clearing bit 0 marks account as read; a repeated key simply overwrites the
                    // earlier value.
                    mask = (mask and -2)
                }
            }
        }
        reader.endObject()

        // All fields present: no defaults needed, call the primary constructor directly.
        if (mask == -2) {
            return PayoutAccountEnvelope(account = account)
        }

        // Reached only when account was absent: mask is still -1, so the defaults constructor
        // applies the declared default of null.
        return (constructorRef ?: PayoutAccountEnvelope::class.java.getDeclaredConstructor(
            PayoutAccount::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply { constructorRef = this })
            .newInstance(account, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PayoutAccountEnvelope?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("account")
        nullablePayoutAccountAdapter.toJson(writer, value.account)
        writer.endObject()
    }
}
