package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The session token on this device (auth_token in LocalStorage's auth store), whether one is
 * held, and the device's push token on the server.
 */
class LocalAuthStore(
    private val api: PushApi,
    private val store: LocalStorage,
    private val context: Context,
) {
    private val _isSignedIn = MutableStateFlow(store.preferences().getString("auth_token", null) != null)
    val isSignedIn: StateFlow<Boolean> = _isSignedIn.asStateFlow()

    /** Stores [token] as the session token; null signs this device out. */
    fun saveToken(token: String?) {
        store.preferences().edit().putString("auth_token", token).commit()
        _isSignedIn.value = token != null
    }

    /** Registers the push [token] for this device on the server; null clears it. */
    suspend fun updateToken(token: String?) {
        api.updateToken(mapOf("token" to token, "device_uuid" to store.deviceUuid()))
    }
}
