/*
 * Reads and writes ResetPasswordCodeRequest as a flat JSON object with the keys email, code,
 * password and password_confirmation, all through one shared String adapter. fromJson accepts the
 * keys in any order and collects each into a nullable local. It builds the object only after
 * endObject, so missing fields are detected once the whole object has been consumed. toJson writes
 * all four keys in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResetPasswordCodeRequest>() {
    /**
     * Option indices 0 to 3 match the branches of the when in fromJson, so reordering these names
     * means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "code", "password", "password_confirmation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ResetPasswordCodeRequest {
        var email: String? = null
        var code: String? = null
        var password: String? = null
        var passwordConfirmation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"code":"1","email":"a","extra":2} fills code and email and skips
            // extra. It then fails at construction because password and password_confirmation are
            // absent.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                3 ->
                    passwordConfirmation =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passwordConfirmation", "password_confirmation", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing here compares password with passwordConfirmation. A JSON null for any field
        // throws inside the loop, and an absent field throws here.
        return ResetPasswordCodeRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            passwordConfirmation =
                passwordConfirmation ?: throw Util.missingProperty("passwordConfirmation", "password_confirmation", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResetPasswordCodeRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("password_confirmation")
        stringAdapter.toJson(writer, value.passwordConfirmation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordCodeRequest)"
}
