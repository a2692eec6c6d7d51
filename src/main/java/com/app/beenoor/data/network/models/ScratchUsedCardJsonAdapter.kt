/*
 * Converts ScratchUsedCard to and from JSON, mapping source_label and scratched_at to their
 * properties. fromJson collects each recognised key into a local variable and clears one bit per
 * key in a mask. It then calls the plain constructor when all six keys were present, or the cached
 * reflective defaults constructor otherwise. Only scratched_at tolerates JSON null; the other five
 * keys reject it. toJson writes every key in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ScratchUsedCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScratchUsedCard>() {
  /**
   * Positions 0 to 5 here are the branch numbers in fromJson, so reordering the names means
   * renumbering the branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "source", "source_label",
      "icon", "amount", "scratched_at")

  /**
   * One non-null String adapter serves uuid, source, source_label and icon.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * A separate nullable adapter lets scratched_at hold JSON null without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "scratchedAt")

  @Volatile
  private var constructorRef: Constructor<ScratchUsedCard>? = null

  public override fun fromJson(reader: JsonReader): ScratchUsedCard {
    var uuid: String? = null
    var source: String? = null
    var sourceLabel: String? = null
    var icon: String? = null
    var amount: BigDecimal? = null
    var scratchedAt: String? = null
    // Bit n stays set until key n is read; uuid is bit 0 and scratched_at is bit 5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          uuid = stringAdapter.fromJson(reader)
          if (uuid == null) {
            throw Util.unexpectedNull("uuid", "uuid", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          source = stringAdapter.fromJson(reader)
          if (source == null) {
            throw Util.unexpectedNull("source", "source", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sourceLabel = stringAdapter.fromJson(reader)
          if (sourceLabel == null) {
            // The error names both the property and its JSON key, sourceLabel and source_label.
            throw Util.unexpectedNull("sourceLabel", "source_label", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          icon = stringAdapter.fromJson(reader)
          if (icon == null) {
            throw Util.unexpectedNull("icon", "icon", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          amount = bigDecimalAdapter.fromJson(reader)
          if (amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // There is no null check here: an explicit null still clears bit 5, and because the
          // default is also null, the result matches an absent key.
          scratchedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, reached only when all six keys were read.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ScratchUsedCard(
          uuid = uuid!!,
          source = source!!,
          sourceLabel = sourceLabel!!,
          icon = icon!!,
          amount = amount!!,
          scratchedAt = scratchedAt
      )
    } else {
      // Example: a body holding only uuid and amount clears bits 0 and 4, giving mask 0xffffffee,
      // so source, sourceLabel and icon become empty strings and scratchedAt becomes null.
      val localConstructor = this.constructorRef ?:
          ScratchUsedCard::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, BigDecimal::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          uuid,
          source,
          sourceLabel,
          icon,
          amount,
          scratchedAt,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ScratchUsedCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("source_label")
    stringAdapter.toJson(writer, value_.sourceLabel)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("scratched_at")
    // Whether a null scratchedAt is actually emitted depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.scratchedAt)
    writer.endObject()
  }

  /**
   * Capacity 37 is a 21-character prefix, the 15-character type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ScratchUsedCard").append(')') }
}
