/*
 * Wraps two SharedPreferences stores, each opened lazily on first use. The auth store holds the
 * current token and the saved accounts as one JSON array. The general store holds the push token,
 * per-action idempotency keys and the device id. Both are opened encrypted where possible, with
 * the fallbacks chosen in openEncryptedPrefs. Account reads parse the whole array and account
 * writes replace it, so every account change rewrites the full list.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class LocalStorage(private val context: Context) {

    private val generalPrefs: SharedPreferences by lazy { openEncryptedPrefs("app_prefs") }

    // Falls back to an in-memory store for auth data, or to plain prefs for everything else.
    private fun openEncryptedPrefs(name: String): SharedPreferences {
        val ctx = context
        return try {
            EncryptedSharedPreferences.create(
                ctx,
                name,
                MasterKey.Builder(ctx).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        } catch (first: Exception) {
            // The first failure is logged and retried once. For the auth store the file is deleted
            // before the retry, which drops any stored token and accounts, and errors from the
            // delete are ignored.
            Log.w("LocalStorage", "Could not open encrypted store '$name'.", first)
            if (name == "auth_prefs") {
                try { ctx.deleteSharedPreferences(name) } catch (e: Throwable) {}
            }
            try {
                EncryptedSharedPreferences.create(
                    ctx,
                    name,
                    MasterKey.Builder(ctx).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            } catch (second: Exception) {
                Log.e("LocalStorage", "Encrypted storage unavailable for '$name'.", second)
                // When the retry fails too, auth data is never put in an unencrypted file;
                // InMemoryPrefs is used for it instead.
                if (name == "auth_prefs") {
                    InMemoryPrefs()
                } else {
                    // Every other store moves to a separate plain file with a _plain suffix, e.g.
                    // app_prefs_plain.
                    val fallback = ctx.getSharedPreferences("${name}_plain", Context.MODE_PRIVATE)
                    // Only while the plain store lacks device_uuid, the value is read from the
                    // original file opened as plain prefs and copied across. A read error gives
                    // null, and then nothing is copied.
                    if (!fallback.contains("device_uuid")) {
                        val recovered = try {
                            ctx.getSharedPreferences(name, Context.MODE_PRIVATE)
                                .getString("device_uuid", null)
                        } catch (e: Throwable) {
                            null
                        }
                        if (recovered != null) {
                            fallback.edit().putString("device_uuid", recovered).commit()
                            Log.w("LocalStorage", "Recovered device_uuid into the fallback store.")
                        }
                    }
                    fallback
                }
            }
        }
    }

    private val authPrefs: SharedPreferences by lazy { openEncryptedPrefs("auth_prefs") }

    /** The auth store: auth_token and saved_accounts. */
    fun preferences(): SharedPreferences = authPrefs

    /** The general store: push_token, device_uuid and idempotency keys. */
    fun getGeneralPreferences(): SharedPreferences = generalPrefs

    /**
     * Returns null when no auth_token is stored, or when no saved account carries that exact
     * token.
     */
    fun getCurrentAccount(): Account? {
        val token = authPrefs.getString("auth_token", null) ?: return null

        return getSavedAccounts().find { it.token == token }
    }

    fun removeAccount(account: Account) {
        // Accounts match by id.
        saveAccounts(getSavedAccounts().filterNot { it.id == account.id })
    }

    /**
     * A missing entry yields an empty list. A parse failure is logged and also yields an empty
     * list, so the next saveAccounts or removeAccount call replaces the stored text.
     */
    fun getSavedAccounts(): List<Account> {
        val json = authPrefs.getString("saved_accounts", null) ?: return emptyList()

        return try {
            Account.parse(json)
        } catch (e: Throwable) {
            Log.w("LocalStorage", "Saved accounts unreadable; starting a fresh list.", e)
            emptyList()
        }
    }

    /**
     * Replaces the entire saved list. putOpt leaves out username and avatar_url when they are
     * null, and commit writes synchronously, so a read right after sees the new list.
     */
    fun saveAccounts(accounts: List<Account>) {
        val editor = authPrefs.edit()
        val array = JSONArray()
        for (account in accounts) {
            val obj = JSONObject()
            obj.put("user_id", account.id)
            obj.put("token", account.token)
            obj.put("name", account.name)
            obj.putOpt("username", account.username)
            obj.putOpt("avatar_url", account.avatarUrl)
            array.put(obj)
        }
        editor.putString("saved_accounts", array.toString()).commit()
    }

    fun setPushToken(token: String?) {
        // apply writes in the background; passing null removes push_token.
        generalPrefs.edit().putString("push_token", token).apply()
    }

    /**
     * Returns the same key for an action until clearIdempotencyKey is called for it. The first
     * call creates a random UUID and commits it; later calls read the stored one back.
     */
    fun getIdempotencyKey(action: String): String {
        val key = "idempotency_$action"
        val existing = generalPrefs.getString(key, null)
        if (existing != null) return existing

        val newKey = UUID.randomUUID().toString()
        generalPrefs.edit().putString(key, newKey).commit()
        return newKey
    }

    fun clearIdempotencyKey(action: String) {
        generalPrefs.edit().remove("idempotency_$action").commit()
    }

    /** Stable device ID: derived from a DRM device id or a hardware fingerprint, else a stored random UUID. */
    fun deviceUuid(): String {
        // Schemes are tried in DRM_SCHEMES order, and the first one that is supported and yields a
        // usable id wins. Any exception inside a scheme is swallowed by runCatching, and the next
        // scheme is tried.
        var derived: String? = null
        for ((label, uuid) in DRM_SCHEMES) {
            val id = runCatching {
                if (android.media.MediaDrm.isCryptoSchemeSupported(uuid)) {
                    val drm = android.media.MediaDrm(uuid)
                    try {
                        // Only accept ids of at least 8 bytes that are not all zero.
                        drm.getPropertyByteArray(android.media.MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                            .takeIf { bytes -> bytes.size >= 8 && bytes.any { it != 0.toByte() } }
                    } finally {
                        runCatching {
                            if (android.os.Build.VERSION.SDK_INT >= 28) drm.release() else drm.release()
                        }
                    }
                } else null
            }.getOrNull() ?: continue
            // The prefix differs per scheme, with the label left out only for WIDEVINE_UUID, so
            // equal bytes from two schemes give different UUIDs. nameUUIDFromBytes builds a
            // name-based MD5 UUID, so equal input always gives the same id.
            val version = if (uuid == WIDEVINE_UUID) "acme-drm:" else "acme-drm:$label:"
            derived = UUID.nameUUIDFromBytes(version.toByteArray() + id).toString()
            break
        }

        if (derived == null) {
            // Hardware fallback: eight Build fields are joined by |, with null read as empty.
            // ANDROID_ID is added unless it is blank or equals the excluded constant. The result
            // is hashed the same way under its own prefix.
            val fingerprint = listOf(
                android.os.Build.BOARD,
                android.os.Build.BRAND,
                android.os.Build.DEVICE,
                android.os.Build.HARDWARE,
                android.os.Build.MANUFACTURER,
                android.os.Build.MODEL,
                android.os.Build.PRODUCT,
                android.os.Build.FINGERPRINT,
            ).joinToString("|") { it.orEmpty() }
            val ssaid = runCatching {
                android.provider.Settings.Secure.getString(
                    context.contentResolver,
                    android.provider.Settings.Secure.ANDROID_ID,
                )?.takeUnless { it.isBlank() || it == "9774d56d682e549c" }
            }.getOrNull().orEmpty()
            if (fingerprint.isNotBlank() || ssaid.isNotBlank()) {
                derived = UUID.nameUUIDFromBytes("acme-hw:$fingerprint|$ssaid".toByteArray()).toString()
            }
        }

        val key = "device_uuid"
        // A derived id overwrites the stored one whenever the two differ, so the stored value
        // follows the derived one.
        if (derived != null) {
            if (generalPrefs.getString(key, null) != derived) {
                generalPrefs.edit().putString(key, derived).commit()
            }
            return derived
        }
        // Without a derived id the stored value is reused. Only when none is stored is a random
        // UUID created and committed.
        val existing = generalPrefs.getString(key, null)
        if (existing != null) return existing
        val generated = UUID.randomUUID().toString()

        generalPrefs.edit().putString(key, generated).commit()
        return generated
    }

    private companion object {
        val WIDEVINE_UUID: UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
        val PLAYREADY_UUID: UUID = UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95")
        val CLEARKEY_UUID: UUID = UUID(1186680826959645954L, -5988876978535335093L)
        /**
         * The list order sets the priority in which deviceUuid tries the schemes.
         */
        val DRM_SCHEMES: List<Pair<String, UUID>> = listOf(
            "widevine" to WIDEVINE_UUID,
            "playready" to PLAYREADY_UUID,
            "clearkey" to CLEARKEY_UUID,
        )
    }
}
