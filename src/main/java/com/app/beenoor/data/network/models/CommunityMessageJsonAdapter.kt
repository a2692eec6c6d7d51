/*
 * Converts CommunityMessage objects to and from JSON objects with Moshi, mapping the snake_case
 * JSON names onto the Kotlin properties. Reading walks the object once and matches each name
 * against a fixed option list. Each value is handed to a per-type adapter, and a bit mask records
 * which fields were seen. That mask then decides between calling the primary constructor directly
 * and calling a reflective defaults constructor that is looked up once and cached. Writing emits
 * every property in the same fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class CommunityMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommunityMessage>() {
    /**
     * The order of these names matters: selectName returns a name's position, the when branches in
     * fromJson switch on that position, and the same position is the bit cleared in _mask, so
     * inserting a name shifts all later branches and bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "channel",
        "sender_type", "sender_name", "sender_username", "is_staff", "is_mine", "body",
        "under_review", "attachment_url", "attachment_type", "attachment_width", "attachment_height",
        "attachment_duration", "mentions", "mentions_me", "reply_to", "created_at")

    /**
     * One adapter per value type is shared by every property of that type; the third argument only
     * names a property for Moshi's error reporting, which is why the String? adapter below says
     * channel yet also serves body and created_at.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channel")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isStaff")

    /**
     * javaObjectType requests the boxed Integer adapter so that a JSON null can come back as null
     * for width, height and duration.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "attachmentWidth")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "mentions")

    private val nullableCommunityReplyQuoteAdapter: JsonAdapter<CommunityReplyQuote?> =
        moshi.adapter(CommunityReplyQuote::class.java, emptySet(), "replyTo")

    @Volatile
    private var constructorRef: Constructor<CommunityMessage>? = null

    override fun fromJson(reader: JsonReader): CommunityMessage {
        // Starts with every bit set; bit i stands for the field at options index i and is cleared
        // when that field is read, so a bit still set after the loop marks a field absent from the
        // JSON.
        var _mask = -1
        reader.beginObject()
        var id: String? = null
        var channel: String? = null
        var senderType: String? = null
        var senderName: String? = null
        var senderUsername: String? = null
        // These false values are placeholders: if the name never appears, its bit stays set and
        // the defaults constructor uses the property's declared default instead.
        var isStaff: Boolean? = false
        var isMine: Boolean? = false
        var body: String? = null
        var underReview: Boolean? = false
        var attachmentUrl: String? = null
        var attachmentType: String? = null
        var attachmentWidth: Int? = null
        var attachmentHeight: Int? = null
        var attachmentDuration: Int? = null
        var mentions: List<String>? = null
        var mentionsMe: Boolean? = false
        var replyTo: CommunityReplyQuote? = null
        var createdAt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are consumed along with their value of whatever shape,
                    // so extra fields from the server are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for id fails here with an error naming both spellings; an id
                    // missing from the JSON is not caught here and only leaves bit 0 set.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // Nullable fields clear their bit even when the JSON value is null, so an
                    // explicit null is kept and overrides any declared default.
                    channel = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    senderType = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    senderName = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
                4 -> {
                    senderUsername = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffef.toInt()
                }
                5 -> {
                    isStaff = booleanAdapter.fromJson(reader)
                    // The Boolean fields may not be null: a null result aborts the parse with an
                    // error naming the Kotlin property and its JSON name.
                    if (isStaff == null) {
                        throw Util.unexpectedNull("isStaff", "is_staff", reader)
                    }
                    _mask = _mask and 0xffffffdf.toInt()
                }
                6 -> {
                    isMine = booleanAdapter.fromJson(reader)
                    if (isMine == null) {
                        throw Util.unexpectedNull("isMine", "is_mine", reader)
                    }
                    _mask = _mask and 0xffffffbf.toInt()
                }
                7 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffff7f.toInt()
                }
                8 -> {
                    underReview = booleanAdapter.fromJson(reader)
                    if (underReview == null) {
                        throw Util.unexpectedNull("underReview", "under_review", reader)
                    }
                    _mask = _mask and 0xfffffeff.toInt()
                }
                9 -> {
                    attachmentUrl = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffdff.toInt()
                }
                10 -> {
                    attachmentType = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffbff.toInt()
                }
                11 -> {
                    attachmentWidth = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    attachmentHeight = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0xffffefff.toInt()
                }
                13 -> {
                    attachmentDuration = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0xffffdfff.toInt()
                }
                14 -> {
                    mentions = nullableListOfStringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffbfff.toInt()
                }
                15 -> {
                    mentionsMe = booleanAdapter.fromJson(reader)
                    if (mentionsMe == null) {
                        throw Util.unexpectedNull("mentionsMe", "mentions_me", reader)
                    }
                    _mask = _mask and 0xffff7fff.toInt()
                }
                16 -> {
                    replyTo = nullableCommunityReplyQuoteAdapter.fromJson(reader)
                    _mask = _mask and 0xfffeffff.toInt()
                }
                17 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffdffff.toInt()
                }
            }
        }
        reader.endObject()
        // With 18 fields, clearing bits 0 to 17 leaves 0xfffc0000. For example, an object holding
        // only id and body clears bits 0 and 7, giving 0xffffff7e, so the else branch runs.
        if (_mask == 0xfffc0000.toInt()) {
            // Every field was present, so the primary constructor can be called directly.
            @Suppress("RedundantArrayConstructorCall")
            return CommunityMessage(
                id = id as String,
                channel = channel,
                senderType = senderType,
                senderName = senderName,
                senderUsername = senderUsername,
                isStaff = isStaff as Boolean,
                isMine = isMine as Boolean,
                body = body,
                underReview = underReview as Boolean,
                attachmentUrl = attachmentUrl,
                attachmentType = attachmentType,
                attachmentWidth = attachmentWidth,
                attachmentHeight = attachmentHeight,
                attachmentDuration = attachmentDuration,
                mentions = mentions,
                mentionsMe = mentionsMe as Boolean,
                replyTo = replyTo,
                createdAt = createdAt
            )
        } else {
            // The defaults constructor takes the 18 property values, then the mask as an int, then
            // a marker parameter; for each set mask bit it replaces the argument with that
            // property's declared default. The nullable Int properties match boxed Integer
            // parameters, hence javaObjectType.
            val localConstructor = this.constructorRef ?:
            CommunityMessage::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.java, Boolean::class.java, String::class.java, Boolean::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
                Boolean::class.java, CommunityReplyQuote::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            // The trailing null fills the marker parameter; fields missing from the JSON get their
            // defaults, while fields that were read, nulls included, keep the parsed values.
            return localConstructor.newInstance(id, channel, senderType, senderName, senderUsername,
                    isStaff, isMine, body, underReview, attachmentUrl, attachmentType,
                    attachmentWidth, attachmentHeight, attachmentDuration, mentions, mentionsMe,
                    replyTo, createdAt, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CommunityMessage?) {
        // A null top-level value is rejected instead of being written as JSON null; nullable call
        // sites need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nullable ones included; whether a null appears as null or is
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("channel")
        nullableStringAdapter.toJson(writer, value.channel)
        writer.name("sender_type")
        nullableStringAdapter.toJson(writer, value.senderType)
        writer.name("sender_name")
        nullableStringAdapter.toJson(writer, value.senderName)
        writer.name("sender_username")
        nullableStringAdapter.toJson(writer, value.senderUsername)
        writer.name("is_staff")
        booleanAdapter.toJson(writer, value.isStaff)
        writer.name("is_mine")
        booleanAdapter.toJson(writer, value.isMine)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("under_review")
        booleanAdapter.toJson(writer, value.underReview)
        writer.name("attachment_url")
        nullableStringAdapter.toJson(writer, value.attachmentUrl)
        writer.name("attachment_type")
        nullableStringAdapter.toJson(writer, value.attachmentType)
        writer.name("attachment_width")
        nullableIntAdapter.toJson(writer, value.attachmentWidth)
        writer.name("attachment_height")
        nullableIntAdapter.toJson(writer, value.attachmentHeight)
        writer.name("attachment_duration")
        nullableIntAdapter.toJson(writer, value.attachmentDuration)
        writer.name("mentions")
        nullableListOfStringAdapter.toJson(writer, value.mentions)
        writer.name("mentions_me")
        booleanAdapter.toJson(writer, value.mentionsMe)
        writer.name("reply_to")
        nullableCommunityReplyQuoteAdapter.toJson(writer, value.replyTo)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    /**
     * The capacity of 38 fits exactly: 21 characters of prefix, 16 for the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CommunityMessage").append(')')
    }
}
