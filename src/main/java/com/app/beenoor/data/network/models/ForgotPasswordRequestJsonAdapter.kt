/*
 * Converts ForgotPasswordRequest to and from a JSON object with a single email string, using a
 * Moshi string adapter. Unknown names are skipped while reading.
 */
package com.app.beenoor.data.network.models

class ForgotPasswordRequestJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ForgotPasswordRequest>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("email")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "email")

  /**
   * A capacity of 43 equals the 21 + 21 + 1 characters of output.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordRequest").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): ForgotPasswordRequest {
    var result0: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null email fails at once, before the object is finished.
        0 -> result0 = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // email has no default, so an object lacking it throws a missing-property error after the
    // whole object has been consumed.
    return ForgotPasswordRequest(
        email = result0 ?: throw com.squareup.moshi.internal.Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ForgotPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
