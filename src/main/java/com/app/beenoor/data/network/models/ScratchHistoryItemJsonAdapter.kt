/*
 * Reads and writes a ScratchHistoryItem as a JSON object. fromJson matches each key against the
 * options table, reads its value with a field adapter and clears one bit in a mask for each field
 * it saw. If all five were seen it calls the plain constructor; otherwise it calls the Kotlin
 * defaults constructor through reflection, passing the mask so unset fields take their declared
 * defaults. toJson writes the same five keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ScratchHistoryItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScratchHistoryItem>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so the order must stay
     * in step with it and with the mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uuid",
            "amount",
            "source",
            "source_label",
            "scratched_at",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "uuid",
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "amount",
        )

    /**
     * Separate from stringAdapter because scratched_at may be an explicit JSON null, while the
     * other string keys may not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "scratchedAt",
        )

    /**
     * Reflective constructor, looked up on the first parse that lacks a field and reused after
     * that.
     */
    @Volatile
    private var constructorRef: Constructor<ScratchHistoryItem>? = null

    override fun fromJson(reader: JsonReader): ScratchHistoryItem {
        var uuid: String? = null
        var amount: BigDecimal? = null
        var source: String? = null
        var sourceLabel: String? = null
        var scratchedAt: String? = null
        // Starts with every bit set; bit n is cleared when the field at options index n is read. A
        // set bit later means "use the default".
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a non-null field throws, unlike an absent key, which
                    // falls back to the default.
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    sourceLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceLabel", "source_label", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    scratchedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra server
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All five fields were read: use the primary constructor, otherwise the defaults constructor fills the rest.
        if (mask == -32) {
            return ScratchHistoryItem(uuid = uuid!!, amount = amount!!, source = source!!, sourceLabel = sourceLabel!!, scratchedAt = scratchedAt)
        }

        // Example: if only uuid and amount arrive, mask is -1 & ~1 & ~2 = -4. Bits 2, 3 and 4 stay
        // set, so source, sourceLabel and scratchedAt take their defaults ("", "", null).
        val localConstructor = constructorRef ?: ScratchHistoryItem::class.java.getDeclaredConstructor(
            String::class.java,
            BigDecimal::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        return localConstructor.newInstance(
            uuid,
            amount,
            source,
            sourceLabel,
            scratchedAt,
            mask,
            null,
        )
    }

    /**
     * Always emits all five keys, passing scratchedAt to the nullable adapter even when it is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ScratchHistoryItem?) {
        value_?.let { value ->
            writer.beginObject()
            writer.name("uuid")
            stringAdapter.toJson(writer, value.uuid)
            writer.name("amount")
            bigDecimalAdapter.toJson(writer, value.amount)
            writer.name("source")
            stringAdapter.toJson(writer, value.source)
            writer.name("source_label")
            stringAdapter.toJson(writer, value.sourceLabel)
            writer.name("scratched_at")
            nullableStringAdapter.toJson(writer, value.scratchedAt)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ScratchHistoryItem").append(')')
    }
}
