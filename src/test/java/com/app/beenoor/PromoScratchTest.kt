/*
 * Covers promo codes and scratch cards: two tests through the promo_code and scratch routes, and
 * one through ScratchViewModel built directly from the container. Backend state is set up inside
 * app.server.backend.act, and winnings are measured as the change in the demo user's profit
 * wallet, since the server picks the amount. waitFor and scrollTo poll for up to 15 seconds;
 * scrollTo retries because the list or its item may not exist yet. idleUntil drives the main
 * looper for the test that has no screen.
 */
package com.app.beenoor

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.State
import unnamed.ScratchState
import unnamed.ScratchViewModel

/** Promo codes and scratch cards through MainActivity on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class PromoScratchTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose

    /**
     * waitUntil fails the test once 15 seconds pass without the text being shown.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) { app.shown(text) }

    private val verticalList = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    /**
     * performScrollToNode throws while the list or target is missing; runCatching turns that into
     * false so waitUntil tries again.
     */
    private fun scrollTo(text: String) = compose.waitUntil(15_000) {
        runCatching { compose.onNode(verticalList).performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    /**
     * getValue throws if the demo user has no wallet of that name.
     */
    private fun State.wallet(name: String) = accounts.first { it.username == "demo" }.wallets.getValue(name)

    /** Today's code of Ali, the demo's member, once a member of his own makes him eligible to create one; that member redeems it first. */
    private fun aliCode(): String = app.server.backend.act {
        val ali = accounts.first { it.username == "ali" }
        val omar = auth.register("Omar Farooq", "omar@beenoor.test", null, "omar", "member123", ali.referralCode)
        promo.create(ali).code.also { promo.redeem(omar, it) }
    }

    private fun redeem(code: String) {
        // The screen has a single text field, and replacing its text drops any earlier code.
        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        compose.onNodeWithText("Redeem").performClick()
    }

    @Test fun aPromoCodeIsRedeemedOnceIntoTheWallet() {
        val code = aliCode()
        val before = app.server.backend.act { wallet("profit") }
        app.launch(route = "promo_code")
        waitFor("Rewards from Rs 10.00 to Rs 100.00")
        scrollTo("omar")
        scrollTo("No rewards yet.")

        // An empty field is refused before any request.
        compose.onNodeWithText("Redeem").performClick()
        waitFor("Enter the code your leader shared.")

        // Typed in lower case, the code is sent as the server issued it.
        compose.onNode(hasSetTextAction()).performTextInput(code.lowercase())
        // The field shows the code exactly as issued even though it was typed in lower case.
        compose.onNodeWithText(code).assertExists()
        compose.onNodeWithText("Redeem").performClick()
        waitFor("with Ali Khan's code!")
        // The prize is the wallet's change, so the test reads the amount instead of fixing it;
        // toPlainString keeps BigDecimal out of exponent notation in the expected text.
        val won = app.server.backend.act { wallet("profit") } - before
        assertTrue(won.signum() > 0)
        compose.onNodeWithText("You won Rs ${won.toPlainString()} with Ali Khan's code!").assertExists()
        // Today's winners now list the demo's redemption after Omar's, and the demo's own rewards list it.
        scrollTo("demo")
        scrollTo("omar")
        scrollTo("Ali Khan's code, ")
        // The amount can appear in both today's winners and the user's own rewards, so the first
        // match is enough.
        compose.onAllNodesWithText("Rs ${won.toPlainString()}").onFirst().assertExists()

        redeem("NOTACODE")
        waitFor("This code is not valid today.")
        redeem(code)
        waitFor("You have already redeemed a code today. Come back tomorrow.")
        // Neither refused attempt changed the wallet: the difference is still the first prize.
        assertEquals(won, app.server.backend.act { wallet("profit") } - before)
    }

    @Test fun aScratchCardUnlockedByTheAdRevealsThePrizeTheServerPays() {
        val before = app.server.backend.act { wallet("profit") }
        app.launch(route = "scratch")
        // Two cards: today's visit and Ali's activation; both wait for the rewarded ad.
        waitFor("Your cards")
        // Locked cards are the clickable nodes without a Role, which leaves out buttons and other
        // controls that carry one.
        val locked = hasClickAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Role).not()
        compose.waitUntil(15_000) { compose.onAllNodes(locked).fetchSemanticsNodes().size == 2 }
        // Once unlocked, a card no longer matches locked, so its parent's id is kept to find it
        // again for the swipe.
        val card = compose.onAllNodes(locked)[0].fetchSemanticsNode().parent!!.id
        compose.onAllNodes(locked)[0].performClick()

        // Watched, the ad unlocks the card; a stroke across it scratches it.
        compose.waitUntil(15_000) { compose.onAllNodes(locked).fetchSemanticsNodes().size == 1 }
        compose.onNode(SemanticsMatcher("card") { it.id == card }).performTouchInput {
            // A diagonal stroke inset 20 and 40 px from the card's edges, in the node's own
            // coordinates.
            swipe(Offset(20f, 40f), Offset(width - 20f, height - 40f))
        }
        waitFor("You won!")
        val won = app.server.backend.act { wallet("profit") } - before
        assertTrue(won.signum() > 0)
        compose.onNodeWithText("CONTINUE").performClick()
        scrollTo("Used cards: 1")
    }

    @Test fun aCardWithNoScratchLeftIsRefused() {
        // Signing in through the repository gives the view model's requests a session without
        // launching the activity.
        runBlocking { app.component.authRepositoryProvider.get().login(AppRule.DEMO_IDENTIFIER, AppRule.DEMO_PASSWORD) }
        val viewModel = ScratchViewModel(app.component.gameRepositoryProvider.get())
        // Null while the state is anything other than content, such as loading.
        fun content() = viewModel.uiState.value as? ScratchState.Content
        idleUntil { content() != null }
        val uuid = content()!!.index.cards.first().uuid
        viewModel.startScratch(uuid)
        idleUntil { content()!!.justWon != null }
        viewModel.dismissPrize()
        // The same uuid a second time: the server refuses it.
        viewModel.startScratch(uuid)
        idleUntil { content()!!.error != null }
        assertEquals("This card has already been scratched.", content()!!.error)
        // Only the first scratch was paid.
        assertEquals(1, app.server.backend.act { ledger.count { it.type == "scratch" } })
    }

    /**
     * Runs the main looper's pending work until done holds, failing after 5 seconds of real time;
     * the short sleep lets work on other threads move on between passes.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
