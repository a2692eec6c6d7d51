/*
 * Converts WithdrawalRequest to and from a JSON object of five string fields, using snake_case
 * keys for the three multi-word properties. A single String adapter from Moshi serves every field.
 * Reading rejects a JSON null for any field as soon as it is read, and after the object ends it
 * rejects any field that never appeared, so all five keys are required and unknown keys are
 * skipped. Writing emits all five keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithdrawalRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawalRequest>() {
  /**
   * Each key's position here is the case number used in fromJson, so a change in order must be
   * matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "amount",
      "account_name", "account_number", "idempotency_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channel")

  /**
   * The capacity of 39 is the exact length: 21 characters for the prefix, 17 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WithdrawalRequest").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawalRequest {
    var channel: String? = null
    var amount: String? = null
    var accountName: String? = null
    var accountNumber: String? = null
    var idempotencyKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, because each branch
      // simply reassigns its local variable.
      when (reader.selectName(options)) {
        0 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        1 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> accountName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountName",
            "account_name", reader)
        3 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "accountNumber", "account_number", reader)
        4 -> idempotencyKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "idempotencyKey", "idempotency_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: turns a key that never appeared into a missing-property error naming both the Kotlin
    // property and its JSON key, since a local variable can still be null only when its key was
    // absent.
    return WithdrawalRequest(
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        accountName = accountName ?: throw Util.missingProperty("accountName", "account_name",
            reader),
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber",
            "account_number", reader),
        idempotencyKey = idempotencyKey ?: throw Util.missingProperty("idempotencyKey",
            "idempotency_key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WithdrawalRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key names written here match the options list, so output from toJson reads back through
    // fromJson.
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("account_name")
    stringAdapter.toJson(writer, value_.accountName)
    writer.name("account_number")
    stringAdapter.toJson(writer, value_.accountNumber)
    writer.name("idempotency_key")
    stringAdapter.toJson(writer, value_.idempotencyKey)
    writer.endObject()
  }
}
