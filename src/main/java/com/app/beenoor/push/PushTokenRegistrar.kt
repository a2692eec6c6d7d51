package com.app.beenoor.push

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.LocalAuthStore
import unnamed.LocalStorage
import unnamed.runCancellable

/**
 * Fetches the current FCM token and registers it with the backend so it
 * can address this device. Token lifecycle:
 *  - fetched and registered by [syncIfNeeded];
 *  - registered on rotation (FirebaseMessagingService.onNewToken);
 *  - cleared by [clear].
 * The last-registered token is remembered so an unchanged token is not sent again.
 */
@Singleton
class PushTokenRegistrar @Inject constructor(
    private val deviceRepository: LocalAuthStore,
    private val localStorage: LocalStorage,
) {

    /**
     * If a token exists and is new (or was never sent), register it with the
     * backend. Best-effort: failures are logged, never thrown.
     */
    suspend fun syncIfNeeded() {
        val result = runCancellable { fetchToken() }
        val token = result.getOrNull()
        if (token == null) {
            // Log why FCM refused to issue a token, or that it gave none.
            val err = result.exceptionOrNull()
            Log.w(TAG, "Firebase would not issue a token: " +
                (err?.let { "${it.javaClass.simpleName}: ${it.message}" }
                    ?: "no exception, null token"))
            return
        }
        register(token)
    }

    /** Registers a concrete [token] with the server (used from onNewToken). */
    suspend fun register(token: String) {
        if (token.isBlank()) {
            Log.w(TAG, "Firebase returned a blank token; nothing to register.")
            return
        }

        // A token equal to the remembered value is not posted again. Nothing is remembered until
        // the server accepts a token.
        val remembered = localStorage.getGeneralPreferences().getString("push_token", null)
        if (token == remembered) {
            Log.d(TAG, "Token unchanged; not re-posting.")
            return
        }

        runCancellable { deviceRepository.updateToken(token) }
            .onFailure { err ->
                Log.w(TAG, "Could not register push token: ${err.javaClass.simpleName}: ${err.message}")
            }
            .onSuccess {
                Log.i(TAG, "Push token registered with the server.")
                // The token is saved only after the server accepts it, so a failed post is retried
                // on the next sync or rotation.
                localStorage.setPushToken(token)
            }
    }

    /** Clears the server-side token and the local cache. */
    suspend fun clear() {
        runCancellable { deviceRepository.updateToken(null) }
            .onFailure { err ->
                Log.w(TAG, "Could not clear the push token on the server: ${err.message}")
            }
        // The local cache is cleared even when the server call fails, so the next register always
        // posts.
        localStorage.setPushToken(null)
    }

    /**
     * The isActive checks make late callbacks after cancellation no-ops. A null token resumes as
     * null rather than failing.
     */
    private suspend fun fetchToken(): String? = suspendCancellableCoroutine { cont ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> if (cont.isActive) cont.resume(token) }
            .addOnFailureListener { err -> if (cont.isActive) cont.resumeWithException(err) }
            .addOnCanceledListener {
                // A cancelled Task is turned into an exception so that callers log it like any
                // other failure.
                if (cont.isActive) cont.resumeWithException(IllegalStateException("Token request cancelled"))
            }
    }

    private companion object {
        const val TAG = "PushToken"
    }
}
