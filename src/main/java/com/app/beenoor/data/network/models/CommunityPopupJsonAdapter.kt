/*
 * Reads and writes CommunityPopup JSON, mapping "cooldown_minutes" to cooldownMinutes. Each of the
 * four keys that is read clears a mask bit. If all four are present, the primary constructor is
 * used. Otherwise a reflectively found defaults constructor, cached in constructorRef, gets the
 * mask and fills in the declared defaults for unseen keys. toJson always writes all four keys.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityPopupJsonAdapter(
 moshi:
 Moshi
): JsonAdapter<CommunityPopup>() {
 private val options: JsonReader.Options = JsonReader.Options.of("enabled", "title", "body", "cooldown_minutes")
 private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enabled")
 /**
  * Non-null adapter shared by title and body, so a JSON null in either throws.
  */
 private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")
 private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "cooldownMinutes")

 @Volatile
 private var constructorRef: Constructor<CommunityPopup>? = null

 override fun fromJson(reader: JsonReader): CommunityPopup {
  var enabled: Boolean? = false
  // title and body may start null because their parameters are references; the direct constructor
  // path is only taken when both were read, so the non-null assertions there hold.
  var title: String? = null
  var body: String? = null
  // This 0 is only a placeholder; when the key is missing, the mask makes the constructor use the
  // declared default of 5.
  var cooldownMinutes: Int? = 0
  var mask = -1
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    -1 -> {
     reader.skipName()
     reader.skipValue()
    }

    0 -> {
     enabled = booleanAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("enabled", "enabled", reader)
     mask = mask and (1 shl 0).inv()
    }

    1 -> {
     title = stringAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("title", "title", reader)
     mask = mask and (1 shl 1).inv()
    }

    2 -> {
     body = stringAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("body", "body", reader)
     mask = mask and (1 shl 2).inv()
    }

    3 -> {
     cooldownMinutes = intAdapter.fromJson(reader) ?:
         throw Util.unexpectedNull("cooldownMinutes", "cooldown_minutes", reader)
     mask = mask and (1 shl 3).inv()
    }
   }
  }
  reader.endObject()
  // -16 means bits 0 to 3 are cleared. With only "enabled" and "title" present, the mask is -4, so
  // the reflective path fills body with "" and cooldownMinutes with 5.
  if (mask == -16) {
   return CommunityPopup(
       enabled!!,
       title!!,
       body!!,
       cooldownMinutes!!,
       )
  } else {
   @Suppress("UNCHECKED_CAST")
   var localConstructor = constructorRef
   if (localConstructor == null) {
    // Two Int parameters follow the strings: first cooldownMinutes, then the mask.
    localConstructor = CommunityPopup::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    this.constructorRef = localConstructor
   }
   return localConstructor.newInstance(
       enabled,
       title,
       body,
       cooldownMinutes,
       mask,
       /* DefaultConstructorMarker */ null)
  }
 }

 /**
  * Throws on a null value; the caller must wrap the adapter with nullSafe() to write JSON null.
  */
 override fun toJson(writer: JsonWriter, value_: CommunityPopup?) {
  if (value_ == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("enabled")
  booleanAdapter.toJson(writer, value_.enabled)
  writer.name("title")
  stringAdapter.toJson(writer, value_.title)
  writer.name("body")
  stringAdapter.toJson(writer, value_.body)
  writer.name("cooldown_minutes")
  intAdapter.toJson(writer, value_.cooldownMinutes)
  writer.endObject()
 }

 /**
  * The capacity matches the text: 21 + 14 + 1 = 36 characters.
  */
 override fun toString(): String = buildString(36) {
  append("GeneratedJsonAdapter(")
  append("CommunityPopup")
  append(')')
 }
}
