package com.app.beenoor.notifications

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.app.beenoor.MainActivity
import com.app.beenoor.StubBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApplicationComponentImpl
import unnamed.BeeNoorApp

/** The inbox as a push tap opens it: pages, one read, all read. */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {
    private val server = StubBackendRule()
    private val compose = createEmptyComposeRule()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(server).around(compose)

    private val app = ApplicationProvider.getApplicationContext<BeeNoorApp>()
    private val component = app.generatedComponent() as ApplicationComponentImpl

    private fun shows(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun unread() = server.backend.act {
        val demo = find("demo@beenoor.test")!!
        notifications.list.filter { it.accountId == demo.id && !it.read }.map { it.title }
    }

    @Test fun aPushTapOpensTheInboxWhichPagesAndMarksOneAndAllRead() {
        server.backend.act {
            val demo = find("demo@beenoor.test")!!
            repeat(25) { notifications.notify(demo, "PROFIT_CREDITED", "Profit ${it + 1}", "Your colony paid Rs. ${it + 1}.00.") }
        }
        runBlocking { component.authRepositoryProvider.get().login("demo@beenoor.test", "demo1234") }
        component.localStorageProvider.get().getGeneralPreferences().edit().putBoolean("consent_accepted", true).commit()

        ActivityScenario.launch<MainActivity>(
            Intent(app, MainActivity::class.java).putExtra("notification_url", "beenoor://notifications"),
        )
        shows("Profit 25")
        shows("Mark all as read")

        compose.onNodeWithText("Load more").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Load more").fetchSemanticsNodes().isEmpty() }

        compose.onNodeWithText("Profit 25").performClick()
        compose.waitUntil(10_000) { "Profit 25" !in unread() }

        compose.onNodeWithText("Mark all as read").performClick()
        shows("All notifications marked as read")
        assertEquals(emptyList<String>(), unread())
    }
}
