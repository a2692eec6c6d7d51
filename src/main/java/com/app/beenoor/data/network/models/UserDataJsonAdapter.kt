/*
 * Reads and writes UserData as a JSON object with Moshi, mapping snake_case keys such as
 * avatar_url and last_login_at to the Kotlin properties. fromJson walks the object once, keeps
 * each recognised value in a local and clears that key's bit in a mask. The mask then picks either
 * the plain constructor or a cached reflective defaults constructor. toJson writes the properties
 * back under the same keys, using three shared value adapters.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserData>() {
  /**
   * selectName returns a key's position in this list, so this order fixes both the when branch and
   * the mask bit for each key: index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email", "phone",
      "username", "avatar_url", "status", "referral_code", "login_bonus_awarded", "joined_at",
      "last_login_at")

  /**
   * Shared by id and name, the two string keys whose values fromJson refuses to accept as null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by the eight optional string keys; a JSON null for any of them is kept as a Kotlin
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "loginBonusAwarded")

  @Volatile
  private var constructorRef: Constructor<UserData>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserData").append(')') }

  override fun fromJson(reader: JsonReader): UserData {
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var phone: String? = null
    var username: String? = null
    var avatarUrl: String? = null
    var status: String? = null
    var referralCode: String? = null
    // Starts as false, not null, because a missing key still passes this value to the defaults
    // constructor's primitive boolean parameter, which reflection cannot fill from null; the set
    // bit then selects the default.
    var loginBonusAwarded: Boolean? = false
    var joinedAt: String? = null
    var lastLoginAt: String? = null
    // -1 has all 32 bits set; each key read clears its bit, so a bit still set means that value
    // was absent and its default is wanted.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.stringAdapter.fromJson(reader)
          // Rejects the value with a JsonDataException that names the property, its JSON key and
          // the reader's path.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask = mask and 0x1.inv()
        }
        1 -> {
          name = this.stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask = mask and 0x2.inv()
        }
        2 -> {
          // An explicit JSON null still clears the bit, so the field ends up null instead of
          // taking its default.
          email = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          phone = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          username = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          avatarUrl = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          status = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          referralCode = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          loginBonusAwarded = this.booleanAdapter.fromJson(reader)
          if (loginBonusAwarded == null) {
            throw Util.unexpectedNull("loginBonusAwarded", "login_bonus_awarded", reader)
          }
          mask = mask and 0x100.inv()
        }
        9 -> {
          joinedAt = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          lastLoginAt = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with the low eleven bits cleared, meaning every key was present. Example: a
    // body with only id and name leaves 0xfffffffc, so it goes to the reflective path with bits 2
    // to 10 requesting defaults.
    if (mask == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserData(
        id = id!!,
        name = name!!,
        email = email,
        phone = phone,
        username = username,
        avatarUrl = avatarUrl,
        status = status,
        referralCode = referralCode,
        loginBonusAwarded = loginBonusAwarded!!,
        joinedAt = joinedAt,
        lastLoginAt = lastLoginAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserData> = this.constructorRef ?:
          UserData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask fills the extra int parameter, and the trailing null fills the marker parameter
      // that sets this constructor's signature apart.
      return localConstructor.newInstance(
        id,
        name,
        email,
        phone,
        username,
        avatarUrl,
        status,
        referralCode,
        loginBonusAwarded,
        joinedAt,
        lastLoginAt,
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all eleven keys in options order; a null top-level value is refused here, and
   * nullSafe() is the way to allow it.
   */
  override fun toJson(writer: JsonWriter, value: UserData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("email")
    this.nullableStringAdapter.toJson(writer, value.email)
    writer.name("phone")
    this.nullableStringAdapter.toJson(writer, value.phone)
    writer.name("username")
    this.nullableStringAdapter.toJson(writer, value.username)
    writer.name("avatar_url")
    this.nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("status")
    this.nullableStringAdapter.toJson(writer, value.status)
    writer.name("referral_code")
    this.nullableStringAdapter.toJson(writer, value.referralCode)
    writer.name("login_bonus_awarded")
    this.booleanAdapter.toJson(writer, value.loginBonusAwarded)
    writer.name("joined_at")
    this.nullableStringAdapter.toJson(writer, value.joinedAt)
    writer.name("last_login_at")
    this.nullableStringAdapter.toJson(writer, value.lastLoginAt)
    writer.endObject()
  }
}
