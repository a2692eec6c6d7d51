/*
 * Converts JSON objects to and from Transaction values for Moshi. fromJson reads keys in any order
 * and finds each key by its index in options. It passes each value to one of four delegate
 * adapters and records in a bit mask which keys appeared. The mask then decides between a direct
 * constructor call and a reflective call to Kotlin's defaults constructor, which is cached in
 * constructorRef. toJson writes the eleven keys back in a fixed order with the same delegates.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class TransactionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Transaction>() {
    /**
     * Looked up on the first decode that has a key missing, then reused. Concurrent first calls
     * may each do the lookup, and whichever result is stored works the same.
     */
    @Volatile
    private var constructorRef: Constructor<Transaction>? = null

    /**
     * Order matters: selectName returns the index of the matched key here, and both the branches
     * and the mask bits 0 to 10 in fromJson follow this order, so inserting a key means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "transaction_id",
        "type", "type_label", "icon", "amount", "is_credit", "currency", "status",
        "description", "created_at")

    /**
     * Delegate for keys whose values may be null; the third argument is the property name Moshi
     * reports if the adapter lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Same String type as above, but fromJson treats a null result as an error, so an explicit
     * null for type_label or icon is rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "typeLabel")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isCredit")

    override fun fromJson(reader: JsonReader): Transaction {
        // Every bit starts set and each key read clears its own bit, so a bit still set after the
        // loop marks a property absent from the JSON, which the defaults constructor then fills.
        var mask0 = -1
        var id: String? = null
        var transactionId: String? = null
        var type: String? = null
        var typeLabel: String? = null
        var icon: String? = null
        var amount: BigDecimal? = null
        // Starts as false rather than null because the reflective call passes it into a primitive
        // boolean slot, where null would fail; if is_credit is absent, bit 6 stays set and the
        // declared default is used instead.
        var isCredit: Boolean? = false
        var currency: String? = null
        var status: String? = null
        var description: String? = null
        var createdAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and clears its bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored and clears the bit, so the property becomes
                    // null rather than its default; only an absent key gets the default.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    typeLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeLabel",
                        "type_label", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                        "icon", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    // Like typeLabel, icon and isCredit, amount must not be null when present.
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    isCredit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCredit",
                        "is_credit", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has bits 0 to 10 clear, so this holds only when all eleven keys were read;
        // with only currency missing, for example, the mask is 0xfffff880 and the reflective
        // branch runs. The !! casts cannot fail here because each of those keys either threw on
        // null or stored a value.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Transaction(
                id = id,
                transactionId = transactionId,
                type = type,
                typeLabel = typeLabel!!,
                icon = icon!!,
                amount = amount!!,
                isCredit = isCredit!!,
                currency = currency,
                status = status,
                description = description,
                createdAt = createdAt
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Transaction> = this.constructorRef ?:
                Transaction::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    BigDecimal::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask naming which
            // parameters take defaults, then null for the marker parameter.
            return localConstructor.newInstance(
                id,
                transactionId,
                type,
                typeLabel,
                icon,
                amount,
                isCredit,
                currency,
                status,
                description,
                createdAt,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Nulls are rejected rather than written; callers wanting a JSON null must use the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: Transaction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven keys are written in options order; whether null-valued keys appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("transaction_id")
        nullableStringAdapter.toJson(writer, value.transactionId)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("type_label")
        stringAdapter.toJson(writer, value.typeLabel)

        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)

        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)

        writer.name("is_credit")
        booleanAdapter.toJson(writer, value.isCredit)

        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)

        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 characters of prefix, 11 of class name, one parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Transaction").append(')')
    }
}
