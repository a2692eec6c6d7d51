/*
 * Converts DashboardData to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object once, matches keys by index against the options table, hands each value to a per-type
 * adapter, and clears one mask bit for every key it reads. When all eight keys were read it calls
 * the primary constructor. Otherwise it passes the mask to Kotlin's default-argument constructor,
 * found by reflection and cached, so absent properties get their declared defaults. toJson writes
 * all eight keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DashboardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardData>() {
    /**
     * The order of these names fixes the index selectName returns, so it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "wallets", "colony",
        "referral", "bonus_status", "welcome_bonus", "notifications_count", "recent_transactions")

    private val nullableUserDataAdapter: JsonAdapter<UserData?> = moshi.adapter(UserData::class.java,
        emptySet(), "user")

    private val nullableWalletsAdapter: JsonAdapter<Wallets?> = moshi.adapter(Wallets::class.java,
        emptySet(), "walletsOrNull")

    private val nullableActiveColonyInfoAdapter: JsonAdapter<ActiveColonyInfo?> =
        moshi.adapter(ActiveColonyInfo::class.java, emptySet(), "colonyOrNull")

    private val nullableReferralSummaryAdapter: JsonAdapter<ReferralSummary?> =
        moshi.adapter(ReferralSummary::class.java, emptySet(), "referralOrNull")

    private val nullableBonusStatusAdapter: JsonAdapter<BonusStatus?> =
        moshi.adapter(BonusStatus::class.java, emptySet(), "bonusStatus")

    private val nullableWelcomeBonusAdapter: JsonAdapter<WelcomeBonus?> =
        moshi.adapter(WelcomeBonus::class.java, emptySet(), "welcomeBonusOrNull")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "notificationsCount")

    private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
        emptySet(), "recentTransactions")

    @Volatile
    private var constructorRef: Constructor<DashboardData>? = null

    override fun fromJson(reader: JsonReader): DashboardData? {
        var user: UserData? = null
        var walletsOrNull: Wallets? = null
        var colonyOrNull: ActiveColonyInfo? = null
        var referralOrNull: ReferralSummary? = null
        var bonusStatus: BonusStatus? = null
        var welcomeBonusOrNull: WelcomeBonus? = null
        // Starts at 0 rather than null so the reflective call never gets null for the primitive
        // int parameter when the key is absent; the still-set mask bit then makes the constructor
        // use the declared default.
        var notificationsCount: Int? = 0
        var recentTransactions: List<Transaction>? = null
        // Bit i stays set while the property at options index i is unread; -1 has every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    user = nullableUserDataAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null keeps the
                    // property null rather than falling back to its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    walletsOrNull = nullableWalletsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    colonyOrNull = nullableActiveColonyInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    referralOrNull = nullableReferralSummaryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    bonusStatus = nullableBonusStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    welcomeBonusOrNull = nullableWelcomeBonusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // An explicit null is rejected with the exception from Util.unexpectedNull,
                    // naming both the property and the JSON key; only an absent key lets the
                    // default 0 apply.
                    notificationsCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("notificationsCount", "notifications_count",
                            reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    recentTransactions = listOfTransactionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("recentTransactions", "recent_transactions",
                            reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when the eight low bits are all cleared, meaning every key was read.
        // Example: a payload with just user and notifications_count leaves mask0 = 0xffffffbe, so
        // it takes the reflective branch.
        return if (mask0 == 0xffffff00.toInt()) {
            DashboardData(
                user = user,
                walletsOrNull = walletsOrNull,
                colonyOrNull = colonyOrNull,
                referralOrNull = referralOrNull,
                bonusStatus = bonusStatus,
                welcomeBonusOrNull = welcomeBonusOrNull,
                notificationsCount = notificationsCount!!,
                recentTransactions = recentTransactions!!
            )
        } else {
            // The synthetic constructor takes the eight properties, then the int mask, then a
            // marker parameter; these types must follow the data class's constructor or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                DashboardData::class.java.getDeclaredConstructor(
                    UserData::class.java,
                    Wallets::class.java,
                    ActiveColonyInfo::class.java,
                    ReferralSummary::class.java,
                    BonusStatus::class.java,
                    WelcomeBonus::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set mask bits make the constructor ignore the matching arguments and use defaults,
            // so the null placeholders for unread keys are discarded; the trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                user,
                walletsOrNull,
                colonyOrNull,
                referralOrNull,
                bonusStatus,
                welcomeBonusOrNull,
                notificationsCount,
                recentTransactions,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the raw OrNull fields, not the defaulting getters, so a section that was null is not
     * serialized as a default object; whether a null is written or its name dropped follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: DashboardData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableUserDataAdapter.toJson(writer, value.user)
        writer.name("wallets")
        nullableWalletsAdapter.toJson(writer, value.walletsOrNull)
        writer.name("colony")
        nullableActiveColonyInfoAdapter.toJson(writer, value.colonyOrNull)
        writer.name("referral")
        nullableReferralSummaryAdapter.toJson(writer, value.referralOrNull)
        writer.name("bonus_status")
        nullableBonusStatusAdapter.toJson(writer, value.bonusStatus)
        writer.name("welcome_bonus")
        nullableWelcomeBonusAdapter.toJson(writer, value.welcomeBonusOrNull)
        writer.name("notifications_count")
        intAdapter.toJson(writer, value.notificationsCount)
        writer.name("recent_transactions")
        listOfTransactionAdapter.toJson(writer, value.recentTransactions)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the string built here.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DashboardData").append(')') }
}
