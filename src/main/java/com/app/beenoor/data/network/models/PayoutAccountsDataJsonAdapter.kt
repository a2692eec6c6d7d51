/*
 * Maps JSON objects with "accounts" and "max_accounts" keys to and from PayoutAccountsData for
 * Moshi. fromJson reads the keys in any order and clears one mask bit per key it sees. A missing
 * key falls back, through the reflected defaults constructor, to an empty list or a cap of 5.
 * toJson writes both keys from the value.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayoutAccountsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayoutAccountsData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("accounts", "max_accounts")

    private val listOfPayoutAccountAdapter: JsonAdapter<List<PayoutAccount>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PayoutAccount::class.java), emptySet(), "accounts")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "maxAccounts")

    @Volatile
    private var constructorRef: Constructor<PayoutAccountsData>? = null

    override fun fromJson(reader: JsonReader): PayoutAccountsData {
        // Stays null until accounts is read. The primary-constructor path's accounts!! holds
        // because bit 0 is cleared only after a non-null list is stored.
        var accounts: List<PayoutAccount>? = null
        // Only a placeholder. When max_accounts is absent, the mask makes the defaults constructor
        // use 5 instead of this 0.
        var maxAccounts: Int = 0
        var mask0 = -1
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, and its mask bit stays
        // cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    // A JSON null list throws instead of becoming empty. Only an absent key yields
                    // emptyList().
                    accounts = listOfPayoutAccountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accounts", "accounts", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    maxAccounts = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxAccounts", "max_accounts", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // Every field was read: use the primary constructor; otherwise let the defaults constructor fill the gaps.
        if (mask0 == -4) {
            return PayoutAccountsData(accounts = accounts!!, maxAccounts = maxAccounts)
        }
        var ctor = constructorRef
        if (ctor == null) {
            ctor = PayoutAccountsData::class.java.getDeclaredConstructor(
                List::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Example: {"accounts": []} clears only bit 0, leaving mask0 = -2. The call passes
        // maxAccounts 0 with bit 1 set, so the object ends up with maxAccounts = 5.
        return ctor.newInstance(accounts, maxAccounts, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PayoutAccountsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        listOfPayoutAccountAdapter.toJson(writer, value_.accounts)
        writer.name("max_accounts")
        intAdapter.toJson(writer, value_.maxAccounts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayoutAccountsData)"
}
