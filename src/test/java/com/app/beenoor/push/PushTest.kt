/*
 * Runs BeeNoorMessagingService under Robolectric against the app's component and a stub backend.
 * The token test signs in first, then polls both the backend and local preferences, because the
 * upload completes off the test thread. The message test feeds a data message and inspects the
 * posted notification and its tap intent through Robolectric's shadows.
 */
package com.app.beenoor.push

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.app.beenoor.MainActivity
import com.app.beenoor.StubBackendRule
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApplicationComponentImpl
import unnamed.BeeNoorApp

/** The messaging service as the system drives it: a new token reaches the server, a message becomes a notification. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val server = StubBackendRule()

    private val app = ApplicationProvider.getApplicationContext<BeeNoorApp>()
    /**
     * The cast exposes the component's provider fields, which the tests use to reach the auth
     * repository and local storage.
     */
    private val component = app.generatedComponent() as ApplicationComponentImpl

    private fun demoTokens() = server.backend.act { find("demo@beenoor.test")!!.devices.map { it.pushToken } }

    /**
     * Polls every 20 ms for up to 10 s and returns quietly on timeout. The assertion that follows
     * reports any failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test fun aNewTokenIsRegisteredForTheSignedInDevice() {
        runBlocking { component.authRepositoryProvider.get().login("demo@beenoor.test", "demo1234") }
        val service = Robolectric.buildService(BeeNoorMessagingService::class.java).create().get()

        service.onNewToken("token-1")
        waitFor { "token-1" in demoTokens() }
        // The result must equal a one-item list: the demo account has a single device, and that
        // device now carries this token.
        assertEquals(listOf("token-1"), demoTokens())
        // The locally stored push_token is polled separately, because nothing in the test orders
        // its write relative to the server upload.
        waitFor { component.localStorageProvider.get().getGeneralPreferences().getString("push_token", null) != null }
        assertEquals("token-1", component.localStorageProvider.get().getGeneralPreferences().getString("push_token", null))
    }

    @Test fun aMessageShowsANotificationThatOpensItsRoute() {
        val service = Robolectric.buildService(BeeNoorMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm").addData("title", "Deposit approved")
                .addData("body", "Rs. 500.00 was added to your wallet.").addData("url", "beenoor://notifications").build(),
        )

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also asserts that exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals(BeeNoorMessagingService.CHANNEL_ID, shown.channelId)
        // android.title and android.text are the Notification extras keys that hold the title and
        // the text.
        assertEquals("Deposit approved", shown.extras.getString("android.title"))
        assertEquals("Rs. 500.00 was added to your wallet.", shown.extras.getString("android.text"))
        // savedIntent is the Intent wrapped by the PendingIntent. It must target MainActivity and
        // carry the message's url.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("beenoor://notifications", tap.getStringExtra(BeeNoorMessagingService.EXTRA_NOTIFICATION_URL))
    }
}
