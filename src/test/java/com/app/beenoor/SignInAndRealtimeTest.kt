package com.app.beenoor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.app.beenoor.data.network.adapters.BigDecimalAdapter
import com.app.beenoor.data.network.models.CommunityMessage
import com.app.beenoor.data.network.models.CommunityPostRequest
import com.app.beenoor.push.PushTokenRegistrar
import com.squareup.moshi.Moshi
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.AppSettings
import unnamed.AuthApi
import unnamed.AuthHeaderInterceptor
import unnamed.AuthRepository
import unnamed.ChannelAuthoriser
import unnamed.CommunityApi
import unnamed.ConfigStore
import unnamed.DashboardState
import unnamed.ErrorInterceptor
import unnamed.LocalAuthStore
import unnamed.LocalStorage
import unnamed.ProfileApi
import unnamed.PushApi
import unnamed.StorageInterceptor
import unnamed.readableMessage

/** Sign-in and the community socket through the app's network stack, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SignInAndRealtimeTest {
    @get:Rule val server = StubBackendRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val storage = LocalStorage(context)
    private val settings = AppSettings(context)
    private val configStore = ConfigStore()
    private val moshi = Moshi.Builder().add(BigDecimalAdapter()).build()
    // As ApplicationComponentImpl builds them (cases 2 and 3).
    private val client = OkHttpClient.Builder().apply {
        interceptors().add(AuthHeaderInterceptor(settings))
        interceptors().add(StorageInterceptor(storage))
        interceptors().add(ErrorInterceptor(moshi, configStore))
    }.build()
    private val retrofit = Retrofit.Builder().baseUrl(AppSettings.defaultApiBaseUrl).client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    private val authStore = LocalAuthStore(retrofit.create(PushApi::class.java), storage, context)
    private val auth = AuthRepository(retrofit.create(AuthApi::class.java), storage, DashboardState(), authStore,
        PushTokenRegistrar(authStore, storage))

    @Test fun signsInAndAWrongPasswordGetsTheServersMessage() = runBlocking {
        val response = auth.login("demo@beenoor.test", "demo1234")
        assertTrue(response.success)
        assertEquals(response.token, storage.preferences().getString("auth_token", null))
        // The stored token is the session the next requests carry.
        assertEquals("demo@beenoor.test", retrofit.create(ProfileApi::class.java).getProfile().data.user.email)

        val error = runCatching { auth.login("demo@beenoor.test", "wrong-password") }.exceptionOrNull()
        assertEquals("The identifier or password is incorrect.", readableMessage(error!!))
        assertFalse(configStore.sessionExpired.value)
    }

    @Test fun aPostedMessageReachesTheRoomsSubscribers() = runBlocking {
        auth.login("demo@beenoor.test", "demo1234")
        val frames = LinkedBlockingQueue<JSONObject>()
        val authoriser = ChannelAuthoriser(client, storage, settings)
        val socketClient = client.newBuilder().apply { interceptors().clear() }.build()
        val socket = socketClient.newWebSocket(Request.Builder().url(authoriser.socketUrl("YOUR_PUSHER_APP_KEY")).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { frames.put(JSONObject(text)) }
            })
        fun next(event: String): JSONObject {
            while (true) {
                val frame = frames.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $event")
                if (frame.optString("event") == event) return frame
            }
        }
        val socketId = JSONObject(next("pusher:connection_established").getString("data")).getString("socket_id")
        val channel = "presence-community.general"
        val token = authoriser.authorise(socketId, channel)
        assertNotNull(token)
        socket.send(JSONObject().put("event", "pusher:subscribe")
            .put("data", JSONObject().put("channel", channel).put("auth", token!!.auth)).toString())
        val presence = JSONObject(next("pusher_internal:subscription_succeeded").getString("data")).getJSONObject("presence")
        assertEquals(1, presence.getInt("count"))

        val posted = retrofit.create(CommunityApi::class.java).postMessage("general", CommunityPostRequest("Hello, room")).data!!
        val pushed = JSONObject(next("message.sent").getString("data")).getJSONObject("message").toString()
        val message = moshi.adapter(CommunityMessage::class.java).fromJson(pushed)!!
        assertEquals(posted.id, message.id)
        assertEquals("Hello, room", message.body)
        socket.close(1000, null)
        Unit
    }
}
