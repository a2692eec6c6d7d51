/*
 * Converts a community config object, with keys buttons_enabled, buttons and popup, to
 * CommunityConfig and back, delegating the button list and the popup to adapters from Moshi.
 * fromJson reads keys in any order, ignores unknown ones and clears a mask bit for each key. A
 * complete object goes straight to the constructor, while a partial one goes through a cached
 * reflective defaults constructor that fills in false, an empty list or CommunityPopup(). An
 * explicit null for any of the three keys fails the read, whereas a missing key gets its default.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunityConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buttons_enabled", "buttons", "popup")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "buttonsEnabled")

    private val listOfCommunityButtonAdapter: JsonAdapter<List<CommunityButton>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommunityButton::class.java),
            emptySet(), "buttons")

    private val communityPopupAdapter: JsonAdapter<CommunityPopup> =
        moshi.adapter(CommunityPopup::class.java, emptySet(), "popup")

    @Volatile
    private var constructorRef: Constructor<CommunityConfig>? = null

    override fun fromJson(reader: JsonReader): CommunityConfig {
        var buttonsEnabled: Boolean = false
        var mask0 = -1
        // Nullable only to stand for not yet read; the class itself never holds null in these
        // fields.
        var buttons: List<CommunityButton>? = null
        var popup: CommunityPopup? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    buttonsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonsEnabled",
                        "buttons_enabled", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // A null for buttons throws rather than falling back to emptyList, which only
                    // a missing key gets.
                    buttons = listOfCommunityButtonAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("buttons", "buttons", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    popup = communityPopupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popup",
                        "popup", reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object with buttons_enabled true and an empty popup, mask0 is -1 and ~1 and ~4 =
        // -6 (0xfffffffa); bit 2 stays set, so buttons takes its empty-list default.
        if (mask0 == 0xfffffff8.toInt()) {
            return CommunityConfig(
                buttonsEnabled = buttonsEnabled,
                buttons = buttons!!,
                popup = popup!!
            )
        } else {
            val localConstructor: Constructor<CommunityConfig> = this.constructorRef ?:
                CommunityConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                List::class.java, CommunityPopup::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor ignores the null passed for an unread field, because that field's
            // mask bit selects its default.
            return localConstructor.newInstance(buttonsEnabled, buttons, popup, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CommunityConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttons_enabled")
        booleanAdapter.toJson(writer, value.buttonsEnabled)
        writer.name("buttons")
        listOfCommunityButtonAdapter.toJson(writer, value.buttons)
        writer.name("popup")
        communityPopupAdapter.toJson(writer, value.popup)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("CommunityConfig").append(')') }
}
