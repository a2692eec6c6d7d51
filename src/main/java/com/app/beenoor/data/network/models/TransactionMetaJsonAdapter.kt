/*
 * Converts TransactionMeta to and from JSON for Moshi. fromJson reads the seven keys in any order,
 * skips unknown keys, and clears one bit of mask0 for each key it finds. When every key came, it
 * calls the constructor directly. Otherwise it passes mask0 to the defaults constructor, so the
 * absent keys take the class's defaults. That constructor is looked up once by reflection and kept
 * in constructorRef. toJson always writes all seven keys, in the same order as options.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Parses the paging info of the money lists. Bit n of mask0 stays set while key n is absent. */
public class TransactionMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TransactionMeta>() {
  /**
   * The index selectName returns for a key is its place in this list, and bit n of mask0 belongs
   * to index n, so the two orders must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("has_more", "current_page",
      "last_page", "per_page", "from", "to", "total")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMore")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "currentPage")

  /**
   * Only from and to may be null in the JSON; a null for any other key throws through
   * unexpectedNull.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "from")

  /**
   * Volatile, so a constructor found on one thread is seen by the others; a race can at worst look
   * it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<TransactionMeta>? = null

  public override fun fromJson(reader: JsonReader): TransactionMeta {
    // Primitive slots start as false and 0; while their bit stays set the default is used.
    var hasMore: Boolean? = false
    var currentPage: Int? = 0
    var lastPage: Int? = 0
    var perPage: Int? = 0
    var from: Int? = null
    var to: Int? = null
    var total: Int? = 0
    // All 32 bits start set and only the low seven are ever cleared, so a body with every key ends
    // at 0xffffff80 (-128).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
              "has_more", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
              "current_page", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
              "last_page", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
              "per_page", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          from = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          to = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a body without from and to clears bits 0–3 and 6 only, leaving 0xffffffb0 rather
    // than -128, so the defaults path below runs.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TransactionMeta(
          hasMore = hasMore!!,
          currentPage = currentPage!!,
          lastPage = lastPage!!,
          perPage = perPage!!,
          from = from,
          to = to,
          total = total!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which will apply the defaults
      this.constructorRef ?: TransactionMeta::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and the marker. A primitive
      // slot whose bit is still set passes the false or 0 set above, which the defaults
      // constructor replaces.
      constructorRef!!.newInstance(hasMore, currentPage, lastPage, perPage, from, to, total, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TransactionMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_more")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("current_page")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("last_page")
    intAdapter.toJson(writer, value_.lastPage)
    writer.name("per_page")
    intAdapter.toJson(writer, value_.perPage)
    writer.name("from")
    // A null from or to goes through nullableIntAdapter; whether it appears as a JSON null depends
    // on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableIntAdapter.toJson(writer, value_.to)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TransactionMeta").append(')') }
}
