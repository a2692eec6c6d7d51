/*
 * Converts JSON objects keyed deposits_enabled, currency, currency_symbol and methods to and from
 * DepositMethodsData, with one Moshi adapter per property type. fromJson reads the object once,
 * stores each known value and clears that property's bit in a mask. When all four keys arrive it
 * calls the primary constructor; otherwise it passes the mask to the Kotlin default-argument
 * constructor, which is found by reflection once and then cached. toJson writes the four keys back
 * in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositMethodsDataJsonAdapter(moshi: Moshi) : JsonAdapter<DepositMethodsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deposits_enabled", "currency", "currency_symbol", "methods")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "depositsEnabled")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "currency")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "currencySymbol")
    private val listOfDepositMethodAdapter: JsonAdapter<List<DepositMethod>> = moshi.adapter<List<DepositMethod>>(Types.newParameterizedType(List::class.java, DepositMethod::class.java), emptySet(), "methods")

    @Volatile
    private var constructorRef: Constructor<DepositMethodsData>? = null

    /**
     * A repeated key overwrites the earlier value, and unknown keys are skipped. An explicit null
     * for deposits_enabled, currency_symbol or methods throws via Util.unexpectedNull. A null
     * currency is accepted and still clears bit 1, so it replaces the default with null.
     */
    override fun fromJson(reader: JsonReader): DepositMethodsData {
        var depositsEnabled: Boolean? = false
        var currency: String? = null
        var currencySymbol: String? = null
        var methods: List<DepositMethod>? = null
        // Bits still set in mask0 mark properties missing from the JSON, which take their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    depositsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depositsEnabled", "deposits_enabled", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    currencySymbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencySymbol", "currency_symbol", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    methods = listOfDepositMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methods", "methods", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff0 only when bits 0 to 3 were all cleared, meaning every key
        // appeared. Example: {"deposits_enabled":true,"methods":[]} leaves mask0 = 0xfffffff6,
        // with bits 1 and 2 still set, so the constructor call below fills currency and
        // currencySymbol with their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return DepositMethodsData(
                depositsEnabled as Boolean,
                currency,
                currencySymbol as String,
                methods as List<DepositMethod>
            )
        }
        // The parameter types must match the Kotlin default-argument constructor: the four
        // properties, then the Int mask, then the marker type; the trailing null passed below
        // fills the marker slot.
        val localConstructor: Constructor<DepositMethodsData> = this.constructorRef
            ?: DepositMethodsData::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(depositsEnabled, currency, currencySymbol, methods, mask0, null)
    }

    /**
     * Keys are written in the same order as the options. currency goes through the nullable
     * adapter, so a null value reaches the writer as null instead of throwing.
     */
    override fun toJson(writer: JsonWriter, value_: DepositMethodsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deposits_enabled")
        booleanAdapter.toJson(writer, value_.depositsEnabled)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("currency_symbol")
        stringAdapter.toJson(writer, value_.currencySymbol)
        writer.name("methods")
        listOfDepositMethodAdapter.toJson(writer, value_.methods)
        writer.endObject()
    }

    /**
     * The builder capacity 40 equals the length of the label
     * GeneratedJsonAdapter(DepositMethodsData).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DepositMethodsData").append(')')
    }
}
