/*
 * Converts between JSON and ReferralSummary, which holds two nullable strings, three integer
 * invite counts and a BigDecimal total. fromJson reads the object key by key into locals and
 * clears one presence bit for each recognised key. When all six keys appear it constructs the
 * object directly; otherwise it uses a reflective constructor, looked up once and cached, that
 * takes the mask and applies the property defaults to unseen keys. toJson writes all six keys in
 * declaration order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ReferralSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReferralSummary>() {

    @Volatile
    private var constructorRef: Constructor<ReferralSummary>? = null

    /**
     * Positions 0 to 5 are the when branch indices in fromJson, so reordering one list without the
     * other sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "link",
        "total_invites",
        "successful_invites",
        "pending_invites",
        "total_earnings"
    )

    /**
     * Shared by code and link, and a JSON null is accepted for both.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalInvites")
    /**
     * Needs a BigDecimal adapter registered on the Moshi instance.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalEarnings")

    override fun fromJson(reader: JsonReader): ReferralSummary {
        var code: String? = null
        var link: String? = null
        var totalInvites = 0
        var successfulInvites = 0
        var pendingInvites = 0
        var totalEarnings: BigDecimal? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Bit 0 is cleared even for a null value; because the default is also null,
                    // the result is the same as a missing key.
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // A null count throws; only a missing key yields the default of 0.
                    totalInvites = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalInvites", "total_invites", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    successfulInvites = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("successfulInvites", "successful_invites", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    pendingInvites = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pendingInvites", "pending_invites", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // A null total throws instead of becoming BigDecimal.ZERO.
                    totalEarnings = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalEarnings", "total_earnings", reader)
                    mask = mask and 0x20.inv()
                }

                -1 -> {
                    // Unknown keys are skipped whole, nested objects included, because skipValue
                    // consumes the full value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing six bits gives -1 & ~0x3F = -64; any missing key leaves its bit set, so the
        // mask differs and the reflective path is taken.
        if (mask == -64) {
            return ReferralSummary(
                code = code,
                link = link,
                totalInvites = totalInvites,
                successfulInvites = successfulInvites,
                pendingInvites = pendingInvites,
                totalEarnings = totalEarnings!!
            )
        }

        // Missing fields fall back to the class defaults via the synthetic default constructor.
        val localConstructor: Constructor<ReferralSummary> = constructorRef
            ?: ReferralSummary::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                BigDecimal::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // For example, if only total_invites and total_earnings are present, the mask is -1 & ~4 &
        // ~0x20 = -37. Its set bits 0, 1, 3 and 4 make code and link null and the other two counts
        // 0.
        return localConstructor.newInstance(
            code,
            link,
            totalInvites,
            successfulInvites,
            pendingInvites,
            totalEarnings,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReferralSummary?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every key is always written, but whether null code and link values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("total_invites")
        intAdapter.toJson(writer, value_.totalInvites)
        writer.name("successful_invites")
        intAdapter.toJson(writer, value_.successfulInvites)
        writer.name("pending_invites")
        intAdapter.toJson(writer, value_.pendingInvites)
        writer.name("total_earnings")
        bigDecimalAdapter.toJson(writer, value_.totalEarnings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReferralSummary)"
}
