/*
 * Signs in and uses the community socket through the app's own container, built from the
 * Robolectric application, with no activity launched. StubBackendRule starts the backend and
 * stores its URL before each test, and the repositories and APIs come from the generated
 * component's providers. One test checks that the token is stored and that a wrong password yields
 * the server's message; the other subscribes to a presence channel and checks that a posted
 * message is pushed back with the same id.
 */
package com.app.beenoor

import androidx.test.core.app.ApplicationProvider
import com.app.beenoor.data.network.models.CommunityPostRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApplicationComponentImpl
import unnamed.BeeNoorApp
import unnamed.ChatState2
import unnamed.readableMessage

/** Sign-in and the community socket through the container's network stack, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SignInAndRealtimeTest {
    @get:Rule val server = StubBackendRule()

    /**
     * The cast exposes the generated provider fields the tests call.
     */
    private val component =
        ApplicationProvider.getApplicationContext<BeeNoorApp>().generatedComponent() as ApplicationComponentImpl
    private val auth = component.authRepositoryProvider.get()

    @Test fun signsInAndAWrongPasswordGetsTheServersMessage() = runBlocking {
        val response = auth.login("demo@beenoor.test", "demo1234")
        assertTrue(response.success)
        // The token returned by the login is the one stored under auth_token.
        assertEquals(response.token, component.localStorageProvider.get().preferences().getString("auth_token", null))
        // The stored token is the session the next requests carry.
        assertEquals("demo@beenoor.test", component.profileApiProvider.get().getProfile().data.user.email)

        val error = runCatching { auth.login("demo@beenoor.test", "wrong-password") }.exceptionOrNull()
        assertEquals("The identifier or password is incorrect.", readableMessage(error!!))
        // A wrong password is not taken as an ended session.
        assertFalse(component.configStoreProvider.get().sessionExpired.value)
    }

    @Test fun aPostedMessageReachesTheRoomsSubscribers() = runBlocking {
        auth.login("demo@beenoor.test", "demo1234")
        // An unlimited buffer means send never suspends the collector while the test is busy
        // posting.
        val events = Channel<ChatState2>(Channel.UNLIMITED)
        // runBlocking waits for its children, so the collector must be cancelled at the end or the
        // test would never return.
        val socket = launch(Dispatchers.IO) {
            component.communitySocketProvider.get().connect("presence-community.general").collect { events.send(it) }
        }
        withTimeout(10_000) {
            // Subscribed to the presence channel, with this account the one member online.
            assertEquals(ChatState2.Connected(1), events.receive())
            // The message is posted over HTTP, and the socket must push the same id and body.
            val posted = component.communityApiProvider.get().postMessage("general", CommunityPostRequest("Hello, room")).data!!
            val pushed = (events.receive() as ChatState2.Message).message
            assertEquals(posted.id, pushed.id)
            assertEquals("Hello, room", pushed.body)
        }
        socket.cancel()
    }
}
