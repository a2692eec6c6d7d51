/*
 * Converts CommunityMusic to and from JSON with Moshi, mapping snake_case keys such as
 * "position_ms" onto its properties. fromJson reads keys in any order into local variables and
 * clears one bit of a mask for each key it sees. If all nine keys appeared, it calls the primary
 * constructor directly. Otherwise it calls, through reflection, the constructor that takes that
 * mask and fills in defaults for the set bits; it looks that constructor up once and caches it in
 * a volatile field shared by all calls. toJson writes the nine keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityMusicJsonAdapter(
 moshi:
 Moshi
): JsonAdapter<CommunityMusic>() {
 /**
  * The position of each name here is the index selectName returns, so it must match the numbered
  * branches in fromJson; reordering one without the other would assign values to the wrong fields.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("enabled", "track", "position_ms", "seq", "votes", "votes_needed", "has_voted", "can_vote", "up_next")
 private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enabled")
 /**
  * This adapter is shared by "track" and "up_next"; a JSON null gives null instead of an error.
  */
 private val nullableCommunityTrackAdapter: JsonAdapter<CommunityTrack?> =
     moshi.adapter<CommunityTrack?>(CommunityTrack::class.java, emptySet(), "track")
 private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "positionMs")
 private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "votes")

 /**
  * Volatile so a constructor found by one thread is seen by others; two first calls racing may
  * both look it up and each store an equal value.
  */
 @Volatile
 private var constructorRef: Constructor<CommunityMusic>? = null

 override fun fromJson(reader: JsonReader): CommunityMusic {
  // Placeholders must be non-null, because the reflective call passes them to primitive
  // parameters; for keys never seen, the constructor ignores them and uses defaults.
  var enabled: Boolean? = false
  var track: CommunityTrack? = null
  var positionMs: Long? = 0L
  var seq: Long? = 0L
  var votes: Int? = 0
  var votesNeeded: Int? = 0
  var hasVoted: Boolean? = false
  var canVote: Boolean? = false
  var upNext: CommunityTrack? = null
  // Starts with all bits set; bit i is cleared when the key at options index i is read.
  var mask = -1
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    -1 -> {
     // Unknown keys are skipped, so extra fields in the payload do not fail parsing.
     reader.skipName()
     reader.skipValue()
    }

    0 -> {
     // An explicit JSON null for a non-null property throws JsonDataException, even though
     // omitting the key is allowed.
     enabled = booleanAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("enabled", "enabled", reader)
     mask = mask and (1 shl 0).inv()
    }

    1 -> {
     // A null track still counts as present: its bit is cleared, so no default replaces it.
     track = nullableCommunityTrackAdapter.fromJson(reader)
     mask = mask and (1 shl 1).inv()
    }

    2 -> {
     positionMs = longAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("positionMs", "position_ms", reader)
     mask = mask and (1 shl 2).inv()
    }

    3 -> {
     seq = longAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("seq", "seq", reader)
     mask = mask and (1 shl 3).inv()
    }

    4 -> {
     votes = intAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("votes", "votes", reader)
     mask = mask and (1 shl 4).inv()
    }

    5 -> {
     votesNeeded = intAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("votesNeeded", "votes_needed", reader)
     mask = mask and (1 shl 5).inv()
    }

    6 -> {
     hasVoted = booleanAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("hasVoted", "has_voted", reader)
     mask = mask and (1 shl 6).inv()
    }

    7 -> {
     canVote = booleanAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("canVote", "can_vote", reader)
     mask = mask and (1 shl 7).inv()
    }

    8 -> {
     upNext = nullableCommunityTrackAdapter.fromJson(reader)
     mask = mask and (1 shl 8).inv()
    }
   }
  }
  reader.endObject()
  // -512 is every bit set except bits 0 to 8, meaning all nine keys were read. If only "up_next"
  // is missing, bit 8 stays set and the mask is -256, so the else branch runs.
  if (mask == -512) {
   return CommunityMusic(
       enabled!!,
       track,
       positionMs!!,
       seq!!,
       votes!!,
       votesNeeded!!,
       hasVoted!!,
       canVote!!,
       upNext,
       )
  } else {
   @Suppress("UNCHECKED_CAST")
   var localConstructor = constructorRef
   if (localConstructor == null) {
    // The parameters are the nine properties in order, then the Int mask, then the marker type.
    localConstructor = CommunityMusic::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, CommunityTrack::class.java,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        CommunityTrack::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    this.constructorRef = localConstructor
   }
   return localConstructor.newInstance(
       enabled,
       track,
       positionMs,
       seq,
       votes,
       votesNeeded,
       hasVoted,
       canVote,
       upNext,
       mask,
       /* DefaultConstructorMarker */ null)
  }
 }

 /**
  * Whether null track or upNext values appear in the output depends on the writer's serializeNulls
  * setting.
  */
 override fun toJson(writer: JsonWriter, value_: CommunityMusic?) {
  if (value_ == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("enabled")
  booleanAdapter.toJson(writer, value_.enabled)
  writer.name("track")
  nullableCommunityTrackAdapter.toJson(writer, value_.track)
  writer.name("position_ms")
  longAdapter.toJson(writer, value_.positionMs)
  writer.name("seq")
  longAdapter.toJson(writer, value_.seq)
  writer.name("votes")
  intAdapter.toJson(writer, value_.votes)
  writer.name("votes_needed")
  intAdapter.toJson(writer, value_.votesNeeded)
  writer.name("has_voted")
  booleanAdapter.toJson(writer, value_.hasVoted)
  writer.name("can_vote")
  booleanAdapter.toJson(writer, value_.canVote)
  writer.name("up_next")
  nullableCommunityTrackAdapter.toJson(writer, value_.upNext)
  writer.endObject()
 }

 /**
  * 36 is the exact length: 21 for "GeneratedJsonAdapter(", 14 for the name, 1 for ")".
  */
 override fun toString(): String = buildString(36) {
  append("GeneratedJsonAdapter(")
  append("CommunityMusic")
  append(')')
 }
}
