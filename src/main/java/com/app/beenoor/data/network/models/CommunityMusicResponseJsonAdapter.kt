/*
 * Reads and writes CommunityMusicResponse JSON and hands the nested "data" object to a delegate
 * adapter for CommunityMusic. Each of the three keys that is read clears a mask bit. When all
 * three keys appear, the primary constructor is called directly. Otherwise the cached,
 * reflectively found defaults constructor receives the mask, and any missing key takes its
 * declared default.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityMusicResponseJsonAdapter(
 moshi:
 Moshi
): JsonAdapter<CommunityMusicResponse>() {
 private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "data")
 private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "success")
 private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "message")
 /**
  * The delegate parses the whole nested "data" object; a JSON null there yields null data without
  * error.
  */
 private val nullableCommunityMusicAdapter: JsonAdapter<CommunityMusic?> =
     moshi.adapter<CommunityMusic?>(CommunityMusic::class.java, emptySet(), "data")

 @Volatile
 private var constructorRef: Constructor<CommunityMusicResponse>? = null

 override fun fromJson(reader: JsonReader): CommunityMusicResponse {
  // Placeholder kept non-null for the primitive parameter of the reflective call.
  var success: Boolean? = false
  var message: String? = null
  var data: CommunityMusic? = null
  var mask = -1
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    -1 -> {
     reader.skipName()
     reader.skipValue()
    }

    0 -> {
     // success is non-null: an explicit null throws, while an absent key falls back to false.
     success = booleanAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("success", "success", reader)
     mask = mask and (1 shl 0).inv()
    }

    1 -> {
     message = nullableStringAdapter.fromJson(reader)
     mask = mask and (1 shl 1).inv()
    }

    2 -> {
     data = nullableCommunityMusicAdapter.fromJson(reader)
     mask = mask and (1 shl 2).inv()
    }
   }
  }
  reader.endObject()
  // -8 means bits 0 to 2 are cleared, so all keys were read. For {"success":true} alone the mask
  // is -2, and the reflective path sets message and data to null by default.
  if (mask == -8) {
   return CommunityMusicResponse(
       success!!,
       message,
       data,
       )
  } else {
   @Suppress("UNCHECKED_CAST")
   var localConstructor = constructorRef
   if (localConstructor == null) {
    // The parameters are Boolean, String, CommunityMusic, the Int mask, then the marker.
    localConstructor = CommunityMusicResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        String::class.java, CommunityMusic::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    this.constructorRef = localConstructor
   }
   return localConstructor.newInstance(
       success,
       message,
       data,
       mask,
       /* DefaultConstructorMarker */ null)
  }
 }

 /**
  * Throws on a null value instead of writing JSON null; a nullable adapter needs nullSafe().
  */
 override fun toJson(writer: JsonWriter, value_: CommunityMusicResponse?) {
  if (value_ == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("success")
  booleanAdapter.toJson(writer, value_.success)
  writer.name("message")
  nullableStringAdapter.toJson(writer, value_.message)
  writer.name("data")
  nullableCommunityMusicAdapter.toJson(writer, value_.data)
  writer.endObject()
 }

 override fun toString(): String = buildString(44) {
  append("GeneratedJsonAdapter(")
  append("CommunityMusicResponse")
  append(')')
 }
}
