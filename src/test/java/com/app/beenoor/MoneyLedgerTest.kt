package com.app.beenoor

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.dec

/** The deposit history and the transactions ledger through MainActivity on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class MoneyLedgerTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose
    private val backend get() = app.server.backend

    /** Waits for [text], moving the app's clocks on; on a timeout the screen goes to the output. */
    private fun waitFor(text: String) = app.waitFor(text, seconds = 10)

    private val verticalList = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    private fun scrollTo(text: String) = compose.onNode(verticalList).performScrollToNode(hasText(text, substring = true))

    private fun top(text: String) = compose.onNodeWithText(text, substring = true).fetchSemanticsNode().boundsInRoot.top

    @Test fun depositHistoryListsTheNewestFirstAPageAtATime() {
        // With the seeded one, 17 deposits: a page holds 15.
        backend.act { repeat(16) { deposits.create(find("demo")!!, "easypaisa", dec("${1001 + it}"), "history-$it") } }
        app.launch(route = "deposit_history")
        waitFor("1016.00")
        waitFor("1015.00")
        assertTrue(top("1016.00") < top("1015.00"))
        scrollTo("Load more (15 of 17)")
        compose.onNodeWithText("Load more (15 of 17)").performClick()
        // The two oldest, the seeded approved one last, come with the second page.
        waitFor("1001.00")
        scrollTo("Completed")
    }

    @Test fun theLedgerShowsDepositsWithdrawalsAndPurchases() {
        backend.act {
            val demo = find("demo")!!
            deposits.approve(deposits.create(demo, "easypaisa", dec("3000"), "ledger-deposit").id)
            withdrawals.create(demo, withdrawals.accounts.first { it.accountId == demo.id }.id, dec("1500"), "ledger-withdrawal")
        }
        app.launch(route = "transactions")
        waitFor("- PKR 1500.00")
        waitFor("Withdrawal")
        waitFor("+ PKR 3000.00")
        scrollTo("Colony purchase")
        scrollTo("+ PKR 20000.00")
    }
}
