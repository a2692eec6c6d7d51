/*
 * Converts DepositItem to and from JSON objects with snake_case keys, handing each value to a
 * String, nullable String, BigDecimal or Boolean adapter obtained from the Moshi instance at
 * construction. Reading walks the object's keys, stores each recognised value in a local variable
 * and clears one bit of an int mask per key seen. When all sixteen keys arrive, the data class
 * constructor is called directly. Otherwise a reflectively found synthetic constructor receives
 * the mask so Kotlin fills in defaults for the missing parameters. Writing emits all sixteen keys
 * in one fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class DepositItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepositItem>() {
    /**
     * The position of each name here is the index selectName returns and also the bit number
     * cleared in the mask, so reordering names means renumbering both the when branches and the
     * mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "reference_code", "amount", "method", "method_label", "account_name", "account_number",
            "bank_name", "status", "status_label", "payment_reference", "admin_note", "expires_at",
            "created_at", "payment_url", "is_automatic")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by every nullable string property; a JSON null simply yields null for those fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "referenceCode")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isAutomatic")

    /**
     * Filled on the first read that lacks a key and reused afterwards; the volatile marker makes a
     * stored reference visible to other threads using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<DepositItem>? = null

    /**
     * The capacity 33 equals the result's length: a 21-character prefix, the 11-character type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("DepositItem").append(')') }

    override fun fromJson(reader: JsonReader): DepositItem {
        var id: String? = null
        var referenceCode: String? = null
        var amount: BigDecimal? = null
        var method: String? = null
        var methodLabel: String? = null
        var accountName: String? = null
        var accountNumber: String? = null
        var bankName: String? = null
        var status: String? = null
        var statusLabel: String? = null
        var paymentReference: String? = null
        var adminNote: String? = null
        var expiresAt: String? = null
        var createdAt: String? = null
        var paymentUrl: String? = null
        var isAutomatic: Boolean? = false
        // Starts with all 32 bits set; bit n is cleared when option n is read, so after a complete
        // object the low 16 bits are zero.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1; a repeated key overwrites the earlier value and clears an
            // already cleared bit, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The non-null fields id, amount, status_label and is_automatic throw through
                    // Util.unexpectedNull on a JSON null, naming both the Kotlin property and the
                    // JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // Clears bit 0; each later branch clears the bit matching its option index,
                    // for example 0xfffffffd clears bit 1.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    referenceCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    method = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    methodLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    accountName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    accountNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    statusLabel = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("statusLabel", "status_label", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    paymentReference = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    adminNote = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    expiresAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    paymentUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    isAutomatic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutomatic",
                            "is_automatic", reader)
                    mask = mask and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object with every key gives mask 0xffff0000 and takes this direct path; if
        // is_automatic is absent, bit 15 stays set, mask is 0xffff8000, and the reflective branch
        // runs instead. The non-null assertions hold because a required variable is non-null
        // whenever its bit was cleared.
        if (mask == 0xffff0000.toInt()) {
            return DepositItem(
                id = id!!,
                referenceCode = referenceCode,
                amount = amount!!,
                method = method,
                methodLabel = methodLabel,
                accountName = accountName,
                accountNumber = accountNumber,
                bankName = bankName,
                status = status,
                statusLabel = statusLabel!!,
                paymentReference = paymentReference,
                adminNote = adminNote,
                expiresAt = expiresAt,
                createdAt = createdAt,
                paymentUrl = paymentUrl,
                isAutomatic = isAutomatic!!,
            )
        } else {
            // The parameter types mirror the sixteen properties in order, then append the int mask
            // and the DefaultConstructorMarker type that Kotlin adds to a constructor with default
            // arguments.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<DepositItem> =
                    this.constructorRef ?: DepositItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        BigDecimal::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Absent fields are passed as their initial local values (null, or false for
            // isAutomatic), but each set bit in mask tells the synthetic constructor to ignore
            // that argument and use the parameter's default; the final null fills the marker
            // parameter.
            return localConstructor.newInstance(id, referenceCode, amount, method, methodLabel,
                    accountName, accountNumber, bankName, status, statusLabel, paymentReference,
                    adminNote, expiresAt, createdAt, paymentUrl, isAutomatic, mask, null)
        }
    }

    /**
     * A null value is rejected rather than written as JSON null; callers needing that must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DepositItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options; whether keys holding null appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("reference_code")
        nullableStringAdapter.toJson(writer, value_.referenceCode)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value_.method)
        writer.name("method_label")
        nullableStringAdapter.toJson(writer, value_.methodLabel)
        writer.name("account_name")
        nullableStringAdapter.toJson(writer, value_.accountName)
        writer.name("account_number")
        nullableStringAdapter.toJson(writer, value_.accountNumber)
        writer.name("bank_name")
        nullableStringAdapter.toJson(writer, value_.bankName)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("status_label")
        stringAdapter.toJson(writer, value_.statusLabel)
        writer.name("payment_reference")
        nullableStringAdapter.toJson(writer, value_.paymentReference)
        writer.name("admin_note")
        nullableStringAdapter.toJson(writer, value_.adminNote)
        writer.name("expires_at")
        nullableStringAdapter.toJson(writer, value_.expiresAt)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("payment_url")
        nullableStringAdapter.toJson(writer, value_.paymentUrl)
        writer.name("is_automatic")
        booleanAdapter.toJson(writer, value_.isAutomatic)
        writer.endObject()
    }
}
