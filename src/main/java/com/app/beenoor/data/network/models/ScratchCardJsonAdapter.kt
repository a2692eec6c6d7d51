/*
 * Reads and writes ScratchCard as a JSON object with Moshi, translating snake_case keys such as
 * source_label to the model's properties. fromJson decodes six non-null strings and one nullable
 * string, and clears one mask bit for each key it sees. A full set of keys goes straight to the
 * primary constructor. Anything less goes through a cached, reflectively found default-argument
 * constructor, which fills the gaps with empty strings or null. toJson emits all seven keys in a
 * fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScratchCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScratchCard>() {
    /**
     * Each key's position here is the value selectName returns and the branch number in fromJson;
     * these are JSON keys, not property names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uuid",
            "source",
            "source_label",
            "source_description",
            "icon",
            "earned_on",
            "from_name",
        )

    /**
     * Shared by all six non-null string fields; the name passed only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "uuid",
        )

    /**
     * Used only for from_name; fromJson stores its result without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "fromName",
        )

    /**
     * Cached default-argument constructor, set on first reflective lookup; concurrent first calls
     * may each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<ScratchCard>? = null

    override fun fromJson(reader: JsonReader): ScratchCard {
        reader.beginObject()
        // Each cleared bit marks a field read from JSON; set bits fall back to constructor defaults.
        var mask: Int = -1
        // Null means "not read yet"; the direct path's !! relies on a fully cleared mask proving
        // each of these was assigned.
        var uuid: String? = null
        var source: String? = null
        var sourceLabel: String? = null
        var sourceDescription: String? = null
        var icon: String? = null
        var earnedOn: String? = null
        var fromName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole so extra payload fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    uuid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "uuid",
                            "uuid",
                            reader,
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    source =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "source",
                            "source",
                            reader,
                        )
                    mask = mask and 2.inv()
                }

                2 -> {
                    // Rejects a JSON null. The error names both the property (sourceLabel) and the
                    // JSON key (source_label), which differ for the snake_case fields. A repeated
                    // key keeps its last value.
                    sourceLabel =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sourceLabel",
                            "source_label",
                            reader,
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    sourceDescription =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sourceDescription",
                            "source_description",
                            reader,
                        )
                    mask = mask and 8.inv()
                }

                4 -> {
                    icon =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "icon",
                            "icon",
                            reader,
                        )
                    mask = mask and 16.inv()
                }

                5 -> {
                    earnedOn =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "earnedOn",
                            "earned_on",
                            reader,
                        )
                    mask = mask and 32.inv()
                }

                6 -> {
                    // An explicit null is accepted and clears bit 6, ending the same as an absent
                    // key.
                    fromName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with bits 0 to 6 cleared, meaning all seven keys were read. Example: a
        // card missing icon and from_name ends with mask 0xffffffd0 (bits 4 and 6 set), so the
        // constructor path yields icon = "" and fromName = null.
        if (mask == 0xffffff80.toInt()) {
            return ScratchCard(
                uuid = uuid!!,
                source = source!!,
                sourceLabel = sourceLabel!!,
                sourceDescription = sourceDescription!!,
                icon = icon!!,
                earnedOn = earnedOn!!,
                fromName = fromName,
            )
        } else {
            // Seven String parameters, the last for nullable fromName, then the Int mask and the
            // marker class; the order must match the data class's properties.
            val localConstructor: Constructor<ScratchCard> =
                this.constructorRef ?: ScratchCard::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Unread fields arrive as null placeholders; their set mask bits make the constructor
            // use defaults, and the final null is the marker argument.
            return localConstructor.newInstance(
                uuid,
                source,
                sourceLabel,
                sourceDescription,
                icon,
                earnedOn,
                fromName,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ScratchCard?,
    ) {
        // Rejects null instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same snake_case names that fromJson matches, so output reads
        // back into an equal card.
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("source_label")
        stringAdapter.toJson(writer, value_.sourceLabel)
        writer.name("source_description")
        stringAdapter.toJson(writer, value_.sourceDescription)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("earned_on")
        stringAdapter.toJson(writer, value_.earnedOn)
        writer.name("from_name")
        nullableStringAdapter.toJson(writer, value_.fromName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScratchCard)"
}
