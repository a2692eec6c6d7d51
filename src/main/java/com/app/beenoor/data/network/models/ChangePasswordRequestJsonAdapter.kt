/*
 * Converts ChangePasswordRequest to and from JSON with Moshi streaming calls. fromJson matches
 * each key against a prebuilt options table, reads every value through one shared String adapter,
 * and builds the object only after the closing brace. toJson writes the three fields in fixed
 * order under their wire names. A JSON null or a missing key throws a Moshi exception, because the
 * class has no defaults.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordRequest>() {
    /**
     * The order here is the index selectName returns, so it must match the 0, 1 and 2 branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("current_password", "password", "password_confirmation")

    /**
     * One String adapter is shared by all three fields, since none of them carries a qualifier
     * annotation.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currentPassword")

    override fun toString(): String = "GeneratedJsonAdapter(ChangePasswordRequest)"

    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var currentPassword: String? = null
        var password: String? = null
        var passwordConfirmation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1, and its name and value are skipped; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> currentPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPassword", "current_password", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> passwordConfirmation = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passwordConfirmation", "password_confirmation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which raises missingProperty; an
        // explicit JSON null was already rejected inside the loop.
        return ChangePasswordRequest(
            currentPassword = currentPassword
                ?: throw Util.missingProperty("currentPassword", "current_password", reader),
            password = password
                ?: throw Util.missingProperty("password", "password", reader),
            passwordConfirmation = passwordConfirmation
                ?: throw Util.missingProperty("passwordConfirmation", "password_confirmation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_password")
        stringAdapter.toJson(writer, value_.currentPassword)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("password_confirmation")
        stringAdapter.toJson(writer, value_.passwordConfirmation)
        writer.endObject()
    }
}
