package unnamed

import android.os.Build
import com.app.beenoor.data.network.models.LoginRequest
import com.app.beenoor.data.network.models.LoginResponse
import com.app.beenoor.push.PushTokenRegistrar

/**
 * Sign-in and the accounts saved on this device.
 */
class AuthRepository(
    val api: AuthApi,
    val store: LocalStorage,
    private val cache: DashboardState,
    private val authStore: LocalAuthStore,
    private val pushTokenRegistrar: PushTokenRegistrar,
) {
    val session = SessionStore(authStore, cache)

    /**
     * Signs in from this device. On success the token becomes the session token and the account
     * goes to the front of the saved accounts (five at most).
     */
    suspend fun login(identifier: String, password: String): LoginResponse {
        val response = api.login(
            LoginRequest(
                identifier = identifier.trim(),
                password = password,
                deviceUuid = store.deviceUuid(),
                deviceName = "${Build.MANUFACTURER} ${Build.MODEL}".trim(),
                deviceModel = Build.MODEL.orEmpty(),
                osVersion = Build.VERSION.RELEASE.orEmpty(),
                appVersion = APP_BUILD.toString(),
            )
        )
        val token = response.token
        val user = response.user
        if (response.success && token != null) {
            session.reset()
            authStore.saveToken(token)
            if (user != null) {
                val account = Account(user.id, token, user.name, user.username, user.avatarUrl)
                store.saveAccounts((listOf(account) + store.getSavedAccounts().filterNot { it.id == user.id }).take(5))
            }
            runCancellable { pushTokenRegistrar.syncIfNeeded() }
        }
        return response
    }

    /** Makes the saved account [accountId] the signed-in one; false when it is not saved here. */
    suspend fun switchAccount(accountId: String): Boolean {
        val account = store.getSavedAccounts().find { it.id == accountId } ?: return false
        if (account.token.isBlank()) return false
        session.reset()
        authStore.saveToken(account.token)
        runCancellable { pushTokenRegistrar.syncIfNeeded() }
        return true
    }

    companion object {
        /** The installed build, as update offers compare it (DashboardViewModel). */
        const val APP_BUILD = 8
    }
}
