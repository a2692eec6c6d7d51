/*
 * Converts DepositMethod to and from JSON objects with Moshi. fromJson streams the object's keys
 * through options and reads each value with one of four delegate adapters built in the
 * constructor. It records which keys appeared in a bit mask. When every key appeared it calls the
 * primary constructor directly; otherwise it looks up the defaults-aware constructor once, caches
 * it in constructorRef, and lets the mask pick which properties take their defaults. toJson writes
 * all thirteen keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class DepositMethodJsonAdapter : JsonAdapter<DepositMethod> {
  /**
   * The order of these keys fixes the indices that selectName returns, and the when branches in
   * fromJson match them 0 through 12, so reordering one without the other sends values to the
   * wrong properties.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("code", "name", "logo", "account_name", "account_number", "bank_name",
      "branch_code", "iban", "instructions", "min_amount", "max_amount", "is_bank", "is_automatic")

  private val stringAdapter: JsonAdapter<String>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val bigDecimalAdapter: JsonAdapter<BigDecimal>

  private val booleanAdapter: JsonAdapter<Boolean>

  @Volatile
  private var constructorRef: Constructor<DepositMethod>? = null

  /**
   * The last argument names the property for error messages. Both String adapters are requested
   * the same way, so the non-null rule for code and name is enforced only by the checks in
   * fromJson.
   */
  constructor(moshi: Moshi) : super() {
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "code")
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "logo")
    this.bigDecimalAdapter = moshi.adapter(BigDecimal::class.java, emptySet(), "minAmount")
    this.booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "isBank")
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DepositMethod").append(')') }

  override fun fromJson(reader: JsonReader): DepositMethod {
    var code: String? = null
    var name: String? = null
    var logo: String? = null
    var accountName: String? = null
    var accountNumber: String? = null
    var bankName: String? = null
    var branchCode: String? = null
    var iban: String? = null
    var instructions: String? = null
    var minAmount: BigDecimal? = null
    var maxAmount: BigDecimal? = null
    // These start at false rather than null because the reflective call unboxes them into
    // primitive parameters, and unboxing null would fail even when the mask discards the value.
    var isBank: Boolean? = false
    var isAutomatic: Boolean? = false
    // Starts with every bit set, and each key read clears its own bit, from code at bit 0 to
    // is_automatic at bit 12. A bit still set among the low 13 therefore marks a missing key. A
    // duplicate key overwrites the value, and its bit stays cleared.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // code, nonnull String
        0 -> {
          // An explicit JSON null for a non-null property throws instead of falling back to the
          // default; only a missing key gets the default.
          code = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and (1.inv())}

        // name, nonnull String
        1 -> {
          name = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and (2.inv())}

        // logo, nullable String
        2 -> {
          // A JSON null here still clears the bit and stores null, which equals the default
          // anyway.
          logo = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())}

        // account_name, nullable String
        3 -> {
          accountName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())}

        // account_number, nullable String
        4 -> {
          accountNumber = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())}

        // bank_name, nullable String
        5 -> {
          bankName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())}

        // branch_code, nullable String
        6 -> {
          branchCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())}

        // iban, nullable String
        7 -> {
          iban = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())}

        // instructions, nullable String
        8 -> {
          instructions = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())}

        // min_amount, nonnull BigDecimal
        9 -> {
          minAmount = this.bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("minAmount", "min_amount", reader)
          mask0 = mask0 and (512.inv())}

        // max_amount, nonnull BigDecimal
        10 -> {
          maxAmount = this.bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maxAmount", "max_amount", reader)
          mask0 = mask0 and (1024.inv())}

        // is_bank, nonnull Boolean
        11 -> {
          isBank = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBank",
              "is_bank", reader)
          mask0 = mask0 and (2048.inv())}

        // is_automatic, nonnull Boolean
        12 -> {
          isAutomatic = this.booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isAutomatic", "is_automatic", reader)
          mask0 = mask0 and (4096.inv())}

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are consumed so the reader stays positioned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has only the low 13 bits clear, which means all 13 keys were present. For
    // example, a body that lacks only logo leaves mask0 at 0xffffe004, with bit 2 set, so the else
    // branch runs.
    if (mask0 == 0xffffe000.toInt()) {
      return DepositMethod(
        code = code!!,
        name = name!!,
        logo = logo,
        accountName = accountName,
        accountNumber = accountNumber,
        bankName = bankName,
        branchCode = branchCode,
        iban = iban,
        instructions = instructions,
        minAmount = minAmount!!,
        maxAmount = maxAmount!!,
        isBank = isBank!!,
        isAutomatic = isAutomatic!!
      )
    } else {
      // Missing fields are filled in by the synthetic defaults constructor, driven by mask0.
      val localConstructor: Constructor<DepositMethod> = this.constructorRef ?:
          DepositMethod::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, BigDecimal::class.java,
          BigDecimal::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Each set bit in mask0 tells the constructor to replace that argument with its default. A
      // missing min_amount therefore turns the null passed here into BigDecimal.ZERO, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(code,
          name, logo, accountName, accountNumber,
          bankName, branchCode, iban, instructions, minAmount, maxAmount,
          isBank, isAutomatic, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DepositMethod?) {
    // Null values are rejected here, and callers that need them wrap the adapter with nullSafe.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    // Every key is written in the same order as options, including nullable properties whose value
    // is null.
    writer.beginObject()
    writer.name("code")
    this.stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("logo")
    this.nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("account_name")
    this.nullableStringAdapter.toJson(writer, value_.accountName)
    writer.name("account_number")
    this.nullableStringAdapter.toJson(writer, value_.accountNumber)
    writer.name("bank_name")
    this.nullableStringAdapter.toJson(writer, value_.bankName)
    writer.name("branch_code")
    this.nullableStringAdapter.toJson(writer, value_.branchCode)
    writer.name("iban")
    this.nullableStringAdapter.toJson(writer, value_.iban)
    writer.name("instructions")
    this.nullableStringAdapter.toJson(writer, value_.instructions)
    writer.name("min_amount")
    this.bigDecimalAdapter.toJson(writer, value_.minAmount)
    writer.name("max_amount")
    this.bigDecimalAdapter.toJson(writer, value_.maxAmount)
    writer.name("is_bank")
    this.booleanAdapter.toJson(writer, value_.isBank)
    writer.name("is_automatic")
    this.booleanAdapter.toJson(writer, value_.isAutomatic)
    writer.endObject()
  }
}
