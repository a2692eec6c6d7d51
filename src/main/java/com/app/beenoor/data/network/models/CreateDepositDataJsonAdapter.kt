/*
 * Converts CreateDepositData to and from JSON with Moshi, and hands each field to an adapter
 * obtained from the Moshi instance. fromJson records which keys appeared in a bit mask. When every
 * key appeared it calls the constructor directly; otherwise it calls Kotlin's defaults constructor
 * through reflection, so absent fields get their declared defaults. toJson writes both keys in
 * fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateDepositDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateDepositData>() {
    /**
     * The index order here is the order selectName reports, so 0 means deposit and 1 means
     * payment_url in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deposit", "payment_url")

    private val nullableDepositItemAdapter: JsonAdapter<DepositItem?> = moshi.adapter<DepositItem>(DepositItem::class.java, emptySet(), "deposit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "paymentUrl")

    @Volatile
    private var constructorRef: Constructor<CreateDepositData>? = null

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("CreateDepositData").append(')') }

    override fun fromJson(reader: JsonReader): CreateDepositData {
        var deposit: DepositItem? = null
        var paymentUrl: String? = null
        // All bits start set, and each key read clears its own bit, so a bit still set marks a
        // parameter whose default must apply. An explicit JSON null still clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deposit = nullableDepositItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    paymentUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both keys appeared. Example: a body
        // with only deposit leaves 0xfffffffe, so the reflective path runs and paymentUrl takes
        // its default.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return CreateDepositData(deposit, paymentUrl = paymentUrl,)
        } else {
            var localConstructor: Constructor<CreateDepositData>? = constructorRef
            if (localConstructor == null) {
                localConstructor = CreateDepositData::class.java.getDeclaredConstructor(DepositItem::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }

            return localConstructor.newInstance(deposit, paymentUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateDepositData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deposit")
        nullableDepositItemAdapter.toJson(writer, value.deposit)
        writer.name("payment_url")
        nullableStringAdapter.toJson(writer, value.paymentUrl)
        writer.endObject()
    }
}
