/*
 * Maps PurchaseRequest to and from a JSON object with the snake_case keys product_id and
 * idempotency_key, plus amount. fromJson reads the keys in any order and skips unknown ones. Its
 * bit mask tracks only amount, the one parameter with a default; the two required strings are
 * checked for presence after the object closes. A cached reflective constructor handles the case
 * where amount was left out.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseRequest>() {
    private val options = JsonReader.Options.of("product_id", "idempotency_key", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseRequest)"

    override fun fromJson(reader: JsonReader): PurchaseRequest {
        reader.beginObject()
        var productId: String? = null
        var idempotencyKey: String? = null
        var amount: String? = null
        // Only bit 2, for amount, is ever cleared; the required fields have no default, so they
        // are not tracked here.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws unexpectedNull at once, while a key that never appears
                    // is caught later by missingProperty.
                    productId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "product_id", reader)
                }
                1 -> {
                    idempotencyKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("idempotencyKey", "idempotency_key", reader)
                }
                2 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFFB is -1 with bit 2 cleared, meaning amount was present, even as an explicit
        // null.
        return if (mask0 == 0xFFFF_FFFB.toInt()) {
            PurchaseRequest(
                productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
                idempotencyKey = idempotencyKey ?: throw Util.missingProperty("idempotencyKey", "idempotency_key", reader),
                amount = amount,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor: java.lang.reflect.Constructor<PurchaseRequest> =
                this.constructorRef ?: PurchaseRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: a body with only product_id and idempotency_key leaves the mask at -1, so
            // bit 2 tells the constructor to use amount's default of null. A missing required key
            // still throws before this call.
            constructor.newInstance(
                productId ?: throw Util.missingProperty("productId", "product_id", reader),
                idempotencyKey ?: throw Util.missingProperty("idempotencyKey", "idempotency_key", reader),
                amount,
                mask0,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<PurchaseRequest>? = null

    override fun toJson(
        writer: JsonWriter,
        value: PurchaseRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("idempotency_key")
        stringAdapter.toJson(writer, value.idempotencyKey)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
