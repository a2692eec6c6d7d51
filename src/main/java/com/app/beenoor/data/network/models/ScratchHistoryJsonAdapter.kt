/*
 * Reads and writes a ScratchHistory, made of a list of cards and a total amount, as a JSON object.
 * It uses the same scheme as the item adapter. Each key found clears a mask bit. A full object
 * goes to the plain constructor, and a partial one goes through a cached reflective defaults
 * constructor that gets the mask. Card elements are read and written by the list adapter Moshi
 * supplies for ScratchHistoryItem.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ScratchHistoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScratchHistory>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cards",
            "total_won",
        )

    /**
     * Moshi builds this list adapter from the parameterized type, so each element goes through the
     * adapter registered for ScratchHistoryItem.
     */
    private val listOfScratchHistoryItemAdapter: JsonAdapter<List<ScratchHistoryItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ScratchHistoryItem::class.java,
            ),
            emptySet(),
            "cards",
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "totalWon",
        )

    @Volatile
    private var constructorRef: Constructor<ScratchHistory>? = null

    override fun fromJson(reader: JsonReader): ScratchHistory {
        var cards: List<ScratchHistoryItem>? = null
        var totalWon: BigDecimal? = null
        // Bit 0 tracks cards and bit 1 tracks total_won. A bit still set after the loop marks a
        // field left to its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for cards throws instead of yielding an empty list; only a
                    // missing key leads to the default.
                    cards = listOfScratchHistoryItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    totalWon = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalWon", "total_won", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields were read: use the primary constructor, otherwise the defaults constructor fills the rest.
        if (mask == -4) {
            return ScratchHistory(cards = cards!!, totalWon = totalWon!!)
        }

        // Example: with only cards present, mask is -1 & ~1 = -2. Bit 1 stays set, so totalWon
        // comes from the constructor's default.
        val localConstructor = constructorRef ?: ScratchHistory::class.java.getDeclaredConstructor(
            List::class.java,
            BigDecimal::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        return localConstructor.newInstance(
            cards,
            totalWon,
            mask,
            null,
        )
    }

    /**
     * Writes both keys every time; a null value itself throws, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ScratchHistory?) {
        value_?.let { value ->
            writer.beginObject()
            writer.name("cards")
            listOfScratchHistoryItemAdapter.toJson(writer, value.cards)
            writer.name("total_won")
            bigDecimalAdapter.toJson(writer, value.totalWon)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ScratchHistory").append(')')
    }
}
