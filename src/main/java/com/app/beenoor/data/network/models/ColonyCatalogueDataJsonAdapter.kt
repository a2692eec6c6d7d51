/*
 * Converts ColonyCatalogueData to and from a JSON object with five snake_case keys, using one
 * delegate adapter per value type, including a List<ColonyProduct> adapter built with
 * Types.newParameterizedType. fromJson reads the keys in any order and clears one mask bit for
 * each key it sees. It builds the object through the primary constructor when every key arrived,
 * or otherwise through Kotlin's defaults constructor, so the data class's declared defaults fill
 * the gaps. toJson always emits all five keys in declaration order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects
import unnamed.ToStringHelper
import unnamed.illegalState

class ColonyCatalogueDataJsonAdapter(moshi: Moshi) : JsonAdapter<ColonyCatalogueData>() {

    /**
     * selectName returns these indices, and branches 0 to 4 and mask bits 0 to 4 follow the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "currency_symbol", "purchase_enabled", "products", "total_owned")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Same String type as nullableStringAdapter but used for a non-null field, so a JSON null is
     * caught by the check in branch 1.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currencySymbol")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "purchaseEnabled")

    private val listOfColonyProductAdapter: JsonAdapter<List<ColonyProduct>> = moshi.adapter(Types.newParameterizedType(List::class.java, ColonyProduct::class.java), emptySet(), "products")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalOwned")

    /**
     * Holds the defaults constructor after its first reflective lookup, so later partial objects
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<ColonyCatalogueData>? = null

    override fun fromJson(reader: JsonReader): ColonyCatalogueData? {
        when (reader) {
            else -> {
                reader.beginObject()
                // A set bit i means the parameter at position i was absent and takes its declared
                // default.
                var mask0 = -1
                var currency: String? = null
                var currencySymbol: String? = null
                // These starting values are only placeholders: a missing key leaves its bit set,
                // and the defaults constructor then uses the declared default instead of the
                // passed value.
                var purchaseEnabled: Boolean? = false
                var products: List<ColonyProduct>? = null
                var totalOwned: Int? = 0
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }

                        0 -> {
                            // currency is the only field that accepts JSON null; a null here
                            // clears bit 0 and the value stays null.
                            currency = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffffffe.toInt()
                        }

                        1 -> {
                            currencySymbol = stringAdapter.fromJson(reader)
                            if (currencySymbol == null) {
                                // Rejects JSON null with a JsonDataException naming both the
                                // property and the JSON key, so an explicit null never reaches the
                                // non-null field.
                                throw Util.unexpectedNull("currencySymbol", "currency_symbol", reader)
                            }
                            mask0 = mask0 and 0xfffffffd.toInt()
                        }

                        2 -> {
                            purchaseEnabled = booleanAdapter.fromJson(reader)
                            if (purchaseEnabled == null) {
                                throw Util.unexpectedNull("purchaseEnabled", "purchase_enabled", reader)
                            }
                            mask0 = mask0 and 0xfffffffb.toInt()
                        }

                        3 -> {
                            products = listOfColonyProductAdapter.fromJson(reader)
                            // An empty JSON array passes and yields an empty list; only null is
                            // refused.
                            if (products == null) {
                                throw Util.unexpectedNull("products", "products", reader)
                            }
                            mask0 = mask0 and 0xfffffff7.toInt()
                        }

                        4 -> {
                            totalOwned = intAdapter.fromJson(reader)
                            if (totalOwned == null) {
                                throw Util.unexpectedNull("totalOwned", "total_owned", reader)
                            }
                            mask0 = mask0 and 0xffffffef.toInt()
                        }
                    }
                }
                reader.endObject()
                // 0xffffffe0 means bits 0 through 4 are all cleared, so all five keys appeared.
                return if (mask0 == 0xffffffe0.toInt()) {
                    // The null checks above already ran for these values; requireNotNull and !!
                    // only narrow the types.
                    ColonyCatalogueData(currency, requireNotNull(currencySymbol), purchaseEnabled!!, requireNotNull(products), totalOwned!!)
                } else {
                    // Example: {"products": [], "total_owned": 3} leaves mask 0xffffffe7, so
                    // currency becomes null, currencySymbol "Rs." and purchaseEnabled false from
                    // the declared defaults. The parameter list mirrors the five properties,
                    // followed by the Int mask and the marker, and must change whenever the
                    // constructor does.
                    val localConstructor = constructorRef ?: ColonyCatalogueData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                    localConstructor.newInstance(currency, currencySymbol, purchaseEnabled, products, totalOwned, mask0, null)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ColonyCatalogueData?) {
        // illegalState cannot return here, since value_ is used as non-null below.
        value_ ?: illegalState("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("currency_symbol")
        stringAdapter.toJson(writer, value_.currencySymbol)
        writer.name("purchase_enabled")
        booleanAdapter.toJson(writer, value_.purchaseEnabled)
        writer.name("products")
        // Each element is written by the ColonyProduct adapter that Moshi supplied for the
        // parameterized list.
        listOfColonyProductAdapter.toJson(writer, value_.products)
        writer.name("total_owned")
        intAdapter.toJson(writer, value_.totalOwned)
        writer.endObject()
    }

    override fun toString(): String = ToStringHelper.describe(41, "GeneratedJsonAdapter(ColonyCatalogueData)")
}
