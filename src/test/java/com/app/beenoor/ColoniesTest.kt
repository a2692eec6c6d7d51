package com.app.beenoor

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The colony catalogue and my colonies through MainActivity on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class ColoniesTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose
    private val backend get() = app.server.backend

    /** Waits for [text], moving the app's clocks on; on a timeout the screen goes to the output. */
    private fun waitFor(text: String) = app.waitWhileTimePasses(text, seconds = 10)

    private val verticalList = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    /** Shows the catalogue's item [index] at the top, a frame on. */
    private fun showItem(index: Int) {
        compose.onNode(verticalList).performScrollToIndex(index)
        compose.mainClock.advanceTimeByFrame()
    }

    @Test fun aColonyIsBoughtFromTheWalletAndRefusedWhenTheBalanceIsShort() {
        val before = backend.act { find("demo")!!.total }
        app.launch(route = "colonies")
        // The catalogue never idles on its own, so its clock moves only as waitFor moves it.
        compose.mainClock.autoAdvance = false
        waitFor("Starter Colony")
        compose.onNodeWithText("Buy • Rs. 2000.00").performClick()
        waitFor("Colony activated. Your first profit has been credited.")
        assertEquals(before - BigDecimal("2000.00"), backend.act { find("demo")!!.total })
        assertEquals(2, backend.act { colonies.active(find("demo")!!).count { it.product.id == "starter" } })

        // With the wallet short of the price, the server's refusal is shown above the products and nothing is taken.
        backend.act { find("demo")!!.wallets.replaceAll { _, _ -> BigDecimal("100.00") } }
        showItem(1)
        compose.onNodeWithText("Buy • Rs. 2000.00").performClick()
        showItem(0)
        waitFor("Your balance is too low for this amount.")
        assertEquals(2, backend.act { colonies.active(find("demo")!!).size })

        // A stake outside the ranged product's bounds keeps its buy button off.
        showItem(3)
        waitFor("Enter amount")
        compose.onNodeWithText("10000").performTextReplacement("500")
        waitFor("Enter a whole amount between 10000 and 50000")
        compose.onNodeWithText("Buy • Rs. 500").assertIsNotEnabled()
    }

    @Test fun myColoniesShowTheirCountdownAndPayoutsOrTheWayToTheCatalogue() {
        // Two cycles of the demo's starter colony have paid out.
        val code = backend.act {
            clockOffset = Duration.ofHours(49)
            colonies.payDue()
            "COL-" + colonies.active(find("demo")!!).single().id
        }
        app.launch(route = "my_colonies")
        waitFor(code)
        waitFor("Next payout in")
        waitFor("2/30")
        compose.onNode(verticalList).performScrollToNode(hasText("$code · cycle 1"))
        waitFor("$code · cycle 2")

        // An account that owns none is led to the catalogue.
        backend.act { colonies.owned.clear() }
        compose.onNode(verticalList).performScrollToNode(hasText("Refresh"))
        compose.onNodeWithText("Refresh").performClick()
        waitFor("No Active Colony")
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Explore Colonies").performClick()
        waitFor("Starter Colony")
    }
}
