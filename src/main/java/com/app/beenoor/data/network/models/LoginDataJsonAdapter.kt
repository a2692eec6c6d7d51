/*
 * Converts LoginData to and from JSON for Moshi. fromJson walks the object's names, stores each
 * recognised value and clears its mask bit, and skips unknown names. With all four names seen it
 * calls the constructor directly; otherwise it reflectively calls the cached defaults constructor,
 * so missing fields take the defaults declared in LoginData. token, token_type and user accept
 * JSON null, while is_first_login must be a boolean. toJson writes all four names in a fixed
 * order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "token_type",
            "is_first_login", "user")

    /**
     * Shared by token and token_type; because it is nullable it returns null for a JSON null
     * instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "token")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isFirstLogin")

    /**
     * Nested user objects are handed to whatever adapter the Moshi instance supplies for UserData.
     */
    private val nullableUserDataAdapter: JsonAdapter<UserData?> =
            moshi.adapter(UserData::class.java, emptySet(), "user")

    /**
     * Cached after the first lookup, so later calls with missing fields skip the reflective
     * search.
     */
    @Volatile
    private var constructorRef: Constructor<LoginData>? = null

    override fun fromJson(reader: JsonReader): LoginData {
        var token: String? = null
        var tokenType: String? = null
        // false is only a placeholder: if the name is absent the mask bit stays set and the
        // declared default is used.
        var isFirstLogin: Boolean? = false
        var user: UserData? = null
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null here still clears the bit, so the direct constructor
                    // receives null; because the default is also null, the result matches an
                    // absent name.
                    token = nullableStringAdapter.fromJson(reader)

                    // $mask = $mask and 0xfffffffe.toInt()
                    mask = mask and 1.inv()
                }
                1 -> {
                    tokenType = nullableStringAdapter.fromJson(reader)

                    // $mask = $mask and 0xfffffffd.toInt()
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Unlike the other three fields, this one throws on a JSON null.
                    isFirstLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isFirstLogin", "is_first_login", reader)

                    // $mask = $mask and 0xfffffffb.toInt()
                    mask = mask and 4.inv()
                }
                3 -> {
                    user = nullableUserDataAdapter.fromJson(reader)

                    // $mask = $mask and 0xfffffff7.toInt()
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with its low four bits cleared. Example: an object with only "token"
        // and "user" gives mask 0xfffffff6, which leaves bits 1 and 2 set, so tokenType becomes
        // null and isFirstLogin becomes false through the defaults.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LoginData(
                token = token,
                tokenType = tokenType,
                isFirstLogin = isFirstLogin!!,
                user = user
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoginData> = this.constructorRef ?:
            LoginData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, UserData::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                token,
                tokenType,
                isFirstLogin,
                user,
                mask,
                null
            )
        }
    }

    /**
     * A null LoginData is rejected, while its null fields go to the nullable adapters like any
     * other value.
     */
    override fun toJson(writer: JsonWriter, value_: LoginData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("token_type")
        nullableStringAdapter.toJson(writer, value_.tokenType)
        writer.name("is_first_login")
        booleanAdapter.toJson(writer, value_.isFirstLogin)
        writer.name("user")
        nullableUserDataAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    /**
     * 31 is the length of "GeneratedJsonAdapter(LoginData)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LoginData").append(')')
    }
}
