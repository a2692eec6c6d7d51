/*
 * Launches the app the way a notification tap does, against the rule's stub backend, and checks
 * inbox paging and read state. Read state is checked both on screen and in the backend's own
 * notification list. The backend is seeded before launch, so the first fetch already holds the new
 * items.
 */
package com.app.beenoor.notifications

import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.app.beenoor.AppRule
import com.app.beenoor.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox as a push tap opens it: pages, one read, all read. */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose

    /**
     * Waits up to 15 s for at least one node with this text. It makes no assertion itself; a
     * timeout fails through waitUntil.
     */
    private fun shows(text: String) = compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Reads the demo account's unread titles directly from the backend, which shows whether the
     * app's read calls actually reached the server.
     */
    private fun unread() = app.server.backend.act {
        val demo = find("demo@beenoor.test")!!
        notifications.list.filter { it.accountId == demo.id && !it.read }.map { it.title }
    }

    @Test fun aPushTapOpensTheInboxWhichPagesAndMarksOneAndAllRead() {
        app.server.backend.act {
            val demo = find("demo@beenoor.test")!!
            // Profit 25 is the newest of the 25 items, and there are more than the first page
            // holds, so Load more appears.
            repeat(25) { notifications.notify(demo, "PROFIT_CREDITED", "Profit ${it + 1}", "Your colony paid Rs. ${it + 1}.00.") }
        }
        // The launch intent a notification's tap sends (BeeNoorMessagingService).
        app.launch(intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("notification_url", "beenoor://notifications"))
        shows("Profit 25")
        shows("Mark all as read")

        compose.onNodeWithText("Load more").performClick()
        // Load more disappearing after one click means the second page was the last one.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Load more").fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithText("Profit 25").performClick()
        compose.waitUntil(15_000) { "Profit 25" !in unread() }

        compose.onNodeWithText("Mark all as read").performClick()
        shows("All notifications marked as read")
        assertEquals(emptyList<String>(), unread())
    }
}
