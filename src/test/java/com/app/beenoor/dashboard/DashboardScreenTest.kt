/*
 * Runs MainActivity's home screen against the stub backend and checks what it shows and where its
 * buttons lead. Most tests first mark the demo account's welcome gift as claimed; the gift test
 * leaves it unclaimed and claims it through the UI. Checks wait for text to appear rather than for
 * idle, since the data arrive from the stub server. Wallet amounts are read again from the backend
 * after each action and compared with the screen.
 */
package com.app.beenoor.dashboard

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.espresso.Espresso
import com.app.beenoor.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsProperties

/** The home screen, the welcome gift and the update offer, through MainActivity on the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DashboardScreenTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose

    /**
     * Matches substrings, so has("Rs. 1") also matches a node reading Rs. 100.00.
     */
    private fun has(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun shows(text: String) = compose.waitUntil(15_000) { has(text) }

    /**
     * toPlainString avoids exponent notation, so the string can be matched against the screen's
     * Rs. text.
     */
    private fun main(wallet: String = "main") = app.server.backend.act { find("demo@beenoor.test")!!.wallets.getValue(wallet).toPlainString() }

    @Test fun theDashboardShowsWalletsColoniesTeamButtonsAndTheUnreadCountThatFollowsTheInbox() {
        app.server.backend.act {
            find("demo@beenoor.test")!!.welcomeClaimedAt = now()
            val demo = find("demo@beenoor.test")!!
            // Existing notifications are marked read first, so the badge counts only the three
            // added here.
            notifications.list.filter { it.accountId == demo.id }.forEach { it.read = true }
            repeat(3) { notifications.notify(demo, "PROFIT_CREDITED", "Profit $it", "Your colony paid.") }
        }
        app.launch()
        shows("Wallets")
        shows("Rs. ${main()}")
        shows("Next profit in")
        shows("member")
        shows("WhatsApp channel")
        // The badge shows the unread count, three.
        compose.onNodeWithText("3").assertExists()

        // The countdown ticks.
        fun countdown() = compose.onAllNodesWithText("Next profit in", substring = true).fetchSemanticsNodes().first()
            .config[SemanticsProperties.Text].first().text
        val first = countdown()
        // Advances the main looper's clock by three seconds so the countdown's delays run, then
        // waits for its text to change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        compose.waitUntil(15_000) { countdown() != first }

        compose.onNodeWithContentDescription("Notifications").performClick()
        shows("Mark all as read")
        compose.onNodeWithText("Mark all as read").performClick()
        shows("All notifications marked as read")
        Espresso.pressBack()
        shows("Wallets")
        // After mark all read and going back, the badge goes away, so no node reads 3.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("3").fetchSemanticsNodes().isEmpty() }
    }

    @Test fun theHomeActionsOpenTheirScreens() {
        app.server.backend.act { find("demo@beenoor.test")!!.welcomeClaimedAt = now() }
        app.launch()
        for ((action, title) in listOf(
            "Deposit" to "Choose a payment method", "Transactions" to "Transactions", "Salary" to "Weekly salary",
            "Promo code" to "Promo code", "Community" to "Community", "Commissions" to "Commissions",
        )) {
            // Each round starts from the home screen, which pressBack returns to.
            shows("Your Wallets")
            // The first scrollable node is taken as the home list; the action is scrolled into
            // view before it is clicked.
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(action))
            compose.onNodeWithText(action).performClick()
            // The screen's own title, with the home screen and its bar gone.
            compose.waitUntil(15_000) { has(title) && compose.onAllNodesWithText("Home").fetchSemanticsNodes().isEmpty() }
            Espresso.pressBack()
        }
    }

    @Test fun theWelcomeGiftIsClaimedOnceAndTheBalanceShowsIt() {
        // The gift goes into the referral wallet, as its card says.
        val before = main("referral")
        app.launch()
        shows("Claim gift")
        compose.onNodeWithText("Claim gift").performClick()
        shows("Rs. 100.00 added to your wallet.")
        compose.onNodeWithText("OK").performClick()
        // The gift adds 100 to the referral wallet; for example, 250.00 becomes 350.00.
        assertEquals((before.toBigDecimal() + "100".toBigDecimal()).toPlainString(), main("referral"))
        shows("Referral Wallet")
        shows("Rs. ${main("referral")}")
        assertTrue(!has("Claim gift"))
    }

    @Test fun aNewerReleaseShowsTheBannerAndAMandatoryOneADialogThatStays() {
        app.server.backend.act { find("demo@beenoor.test")!!.welcomeClaimedAt = now() }
        app.launch()
        shows("Update available")
        compose.onNodeWithText("Later").performClick()
        compose.waitUntil(15_000) { !has("Update available") }
        // The next launch is a new activity, which loads the release info again, now with
        // mandatory_update set.
        app.scenario.close()

        app.server.backend.act { wallet.apk["mandatory_update"] = true }
        app.launch()
        shows("Required")
        assertTrue(!has("Later"))
        // pressBackUnconditionally does not throw if back would leave the app, so the test can
        // then check that the dialog is still shown.
        Espresso.pressBackUnconditionally()
        compose.waitForIdle()
        assertTrue(has("Required"))
    }
}
