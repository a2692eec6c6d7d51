/*
 * Checks the withdrawal history screen's order and paging against sixteen withdrawals seeded in
 * the stub backend. The rows are created with amounts 600.00 to 615.00 in that order, so 615.00 is
 * the newest. The first page shows fifteen rows and a Load more button that counts them. Loading
 * the rest brings in 600.00 and removes the button.
 */
package com.app.beenoor

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.dec

/** The withdrawal history through MainActivity's withdrawal_history route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class WithdrawalHistoryTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose
    private val backend get() = app.server.backend

    /**
     * Uses positions in the root, so a smaller top means the row is drawn higher on the screen.
     */
    private fun top(text: String) = compose.onNodeWithText(text, substring = true).fetchSemanticsNode().boundsInRoot.top

    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true))

    @Test fun theWithdrawalHistoryListsTheNewestFirstAPageAtATime() {
        // Sixteen withdrawals to the demo account's default payout account, 600.00 to 615.00.
        backend.act {
            val demo = find("demo")!!
            val payout = withdrawals.accounts.first { it.accountId == demo.id && it.isDefault }.id
            repeat(16) { withdrawals.create(demo, payout, dec("${600 + it}"), "history-$it") }
        }
        app.launch(route = "withdrawal_history")
        app.waitFor("615.00")
        assertTrue(top("615.00") < top("614.00"))
        assertTrue(app.shown("WD-"))
        scrollTo("Load more (15 of 16)")
        // 600.00 was created first, so as the oldest it is the one left off the first page of
        // fifteen.
        assertFalse(app.shown("600.00"))

        compose.onNodeWithText("Load more", substring = true).performClick()
        compose.waitUntil(15_000) { !app.shown("Load more") }
        scrollTo("600.00")
        assertFalse(app.shown("Load more"))
    }
}
