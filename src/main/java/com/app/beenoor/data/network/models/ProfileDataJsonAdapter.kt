/*
 * Maps JSON objects with "user" and "totals" keys to and from ProfileData for Moshi. fromJson
 * clears one mask bit per key it reads. Missing keys then fall back, through the reflected
 * defaults constructor, to UserData() and a null totalsOrNull. Nested objects go through the
 * adapters that Moshi supplies for UserData and LifetimeTotals.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user", "totals")

    private val userDataAdapter: JsonAdapter<UserData> =
        moshi.adapter(UserData::class.java, emptySet(), "user")
    /**
     * Bound to the JSON key "totals" but to the totalsOrNull property, not the non-null totals
     * getter.
     */
    private val nullableLifetimeTotalsAdapter: JsonAdapter<LifetimeTotals?> =
        moshi.adapter(LifetimeTotals::class.java, emptySet(), "totalsOrNull")

    @Volatile
    private var constructorRef: Constructor<ProfileData>? = null

    override fun fromJson(reader: JsonReader): ProfileData {
        var user: UserData? = null
        var totalsOrNull: LifetimeTotals? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    // A JSON null user throws, while an absent user later becomes UserData()
                    // through the defaults constructor.
                    user = userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    totalsOrNull = nullableLifetimeTotalsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // Every field was read: use the primary constructor; otherwise let the defaults constructor fill the gaps.
        if (mask0 == -4) {
            return ProfileData(user = user!!, totalsOrNull = totalsOrNull)
        }
        var ctor = constructorRef
        if (ctor == null) {
            ctor = ProfileData::class.java.getDeclaredConstructor(
                UserData::class.java,
                LifetimeTotals::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // Example: {"totals": null} clears only bit 1, leaving mask0 = -2. The user is then built
        // as UserData() and totalsOrNull stays null.
        return ctor.newInstance(user, totalsOrNull, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userDataAdapter.toJson(writer, value_.user)
        writer.name("totals")
        // Writes totalsOrNull rather than totals, so a profile read without totals is written back
        // with a null, not a default LifetimeTotals.
        nullableLifetimeTotalsAdapter.toJson(writer, value_.totalsOrNull)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileData)"
}
