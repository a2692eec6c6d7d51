/*
 * Converts WithdrawalItem objects to and from JSON objects with Moshi, mapping snake_case keys
 * such as net_amount onto the Kotlin properties. Reading walks the object key by key through the
 * options table and hands each value to a String, nullable String, BigDecimal or Boolean adapter.
 * It records in a bitmask which of the 19 properties appeared. When all of them appear, the
 * primary constructor is called directly. Otherwise a defaults constructor, found by reflection
 * and cached in constructorRef, receives the mask so that absent properties take their declared
 * defaults. Writing emits all 19 keys in the same order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class WithdrawalItemJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawalItem>() {
    /**
     * A name's position in this list is what selectName returns and is also its bit number in
     * mask0, so the order must match the when branches, the mask constants and the constructor
     * argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "reference_code", "amount", "fee", "net_amount", "method", "method_label",
        "account_name", "account_number", "bank_name", "channel", "channel_label",
        "status", "status_label", "rejection_reason", "can_cancel", "admin_note",
        "created_at", "processed_at")

    /**
     * Used for the required id and status_label; fromJson turns a null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by every optional string property, so a JSON null here yields a null value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "referenceCode")

    /**
     * One adapter serves amount, fee and net_amount, all three of which must be non-null.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Reads can_cancel, which is rejected in fromJson if it is null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "canCancel")

    /**
     * Holds the defaults constructor, looked up only on the first read that lacks a property.
     * Volatile so that other threads see the cached reference; concurrent first reads at worst
     * each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WithdrawalItem>? = null

    /**
     * Reads one JSON object. Unknown keys are skipped, a repeated key keeps its last value, and a
     * required key given as JSON null throws through Util.unexpectedNull, naming both the property
     * and the JSON key.
     */
    override fun fromJson(reader: JsonReader): WithdrawalItem {
        // Bit i stays set while property i is absent; missing ones fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        var id: String? = null
        var referenceCode: String? = null
        var amount: BigDecimal? = null
        var fee: BigDecimal? = null
        var netAmount: BigDecimal? = null
        var method: String? = null
        var methodLabel: String? = null
        var accountName: String? = null
        var accountNumber: String? = null
        var bankName: String? = null
        var channel: String? = null
        var channelLabel: String? = null
        var status: String? = null
        var statusLabel: String? = null
        var rejectionReason: String? = null
        // Starts as false rather than null, but this value is used only once bit 15 is cleared.
        // While the bit is set, the constructor substitutes the declared default.
        var canCancel: Boolean? = false
        var adminNote: String? = null
        var createdAt: String? = null
        var processedAt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // 0xfffffffe has every bit set except bit 0, so this marks id as present. Each
                    // branch below clears the bit equal to its option index; for example,
                    // 0xfffffffb clears bit 2 for amount.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    referenceCode = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // declared default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    amount = bigDecimalAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    fee = bigDecimalAdapter.fromJson(reader)
                    if (fee == null) {
                        throw Util.unexpectedNull("fee", "fee", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    netAmount = bigDecimalAdapter.fromJson(reader)
                    if (netAmount == null) {
                        throw Util.unexpectedNull("netAmount", "net_amount", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    method = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    methodLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    accountName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    accountNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    channel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    channelLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    // Unlike the nullable status beside it, status_label must be a non-null
                    // string.
                    statusLabel = stringAdapter.fromJson(reader)
                    if (statusLabel == null) {
                        throw Util.unexpectedNull("statusLabel", "status_label", reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    rejectionReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    canCancel = booleanAdapter.fromJson(reader)
                    if (canCancel == null) {
                        throw Util.unexpectedNull("canCancel", "can_cancel", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    adminNote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    processedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfff80000 has its low 19 bits clear, which happens only when all 19 keys were read, so
        // no defaults are needed. The !! casts cannot fail, because each required value was
        // null-checked when it was read.
        if (mask0 == 0xfff80000.toInt()) {
            return WithdrawalItem(id!!, referenceCode, amount!!, fee!!, netAmount!!, method, methodLabel,
                accountName, accountNumber, bankName, channel, channelLabel, status, statusLabel!!,
                rejectionReason, canCancel!!, adminNote, createdAt, processedAt)
        } else {
            // If admin_note (index 16) is missing, for example, bit 16 stays set and mask0 is
            // 0xfff90000, so this branch runs.
            val localConstructorRef = run {
                var tempLocalConstructorRef = this.constructorRef
                if (tempLocalConstructorRef == null) {
                    // The 19 property types are followed by the Int mask and the marker type,
                    // which is the shape of the constructor Kotlin emits for applying defaults.
                    // Boolean::class.java here is the primitive boolean.
                    val paramTypes: Array<Class<*>> = arrayOf(String::class.java,
                        String::class.java, BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Boolean::class.java, String::class.java,
                        String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                    tempLocalConstructorRef = WithdrawalItem::class.java.getDeclaredConstructor(*paramTypes) // java.lang.NoSuchMethodException
                    // The lookup is cached so that later reads with missing keys skip the
                    // reflection.
                    this.constructorRef = tempLocalConstructorRef
                }
                tempLocalConstructorRef
            }
            // 21 slots hold the 19 property values, the mask, and a null marker argument.
            val objArr = arrayOfNulls<Any>(21)
            val newInstance = localConstructorRef.newInstance(*objArr.also {
                it[0] = id
                it[1] = referenceCode
                it[2] = amount
                it[3] = fee
                it[4] = netAmount
                it[5] = method
                it[6] = methodLabel
                it[7] = accountName
                it[8] = accountNumber
                it[9] = bankName
                it[10] = channel
                it[11] = channelLabel
                it[12] = status
                it[13] = statusLabel
                it[14] = rejectionReason
                // When bit 15 is set, this false placeholder is ignored and the declared default
                // is used.
                it[15] = canCancel
                it[16] = adminNote
                it[17] = createdAt
                it[18] = processedAt
                // Every slot whose bit is still set is a placeholder that the constructor replaces
                // with that parameter's default.
                it[19] = mask0
                it[20] = null
            })
            return newInstance
        }
    }

    /**
     * Writes all 19 keys in the options order and hands null optional values to
     * nullableStringAdapter. A null item is rejected, so nullable values must go through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WithdrawalItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("reference_code")
        nullableStringAdapter.toJson(writer, value_.referenceCode)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("fee")
        bigDecimalAdapter.toJson(writer, value_.fee)
        writer.name("net_amount")
        bigDecimalAdapter.toJson(writer, value_.netAmount)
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
        writer.name("channel")
        nullableStringAdapter.toJson(writer, value_.channel)
        writer.name("channel_label")
        nullableStringAdapter.toJson(writer, value_.channelLabel)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("status_label")
        stringAdapter.toJson(writer, value_.statusLabel)
        writer.name("rejection_reason")
        nullableStringAdapter.toJson(writer, value_.rejectionReason)
        writer.name("can_cancel")
        // Boxed to match the Boolean-typed adapter.
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.canCancel))
        writer.name("admin_note")
        nullableStringAdapter.toJson(writer, value_.adminNote)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("processed_at")
        nullableStringAdapter.toJson(writer, value_.processedAt)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(WithdrawalItem)".
     */
    override fun toString(): String {
        val r = java.lang.StringBuilder()
        r.append("GeneratedJsonAdapter(")
        r.append("WithdrawalItem")
        r.append(')')
        return r.toString()
    }
}
