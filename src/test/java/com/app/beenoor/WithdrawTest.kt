/*
 * Drives MainActivity's withdraw screen against the stub backend and checks both what the screen
 * shows and what the backend recorded. Each test may first change backend state through
 * backend.act, then launches the withdraw route and types an amount into the screen's one text
 * field. It then compares the screen's messages with the withdrawal list and the demo account's
 * total, both read back from the backend. Some changes are made on the server after the screen has
 * loaded, such as approving a withdrawal or spending the balance elsewhere; the test then waits
 * for the screen to show them.
 */
package com.app.beenoor

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiException

/** Withdrawals through MainActivity's withdraw route on the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class WithdrawTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose
    private val backend get() = app.server.backend
    /**
     * Read from the backend on every access, so a total taken before an action can be compared
     * with one taken after it.
     */
    private val demoTotal get() = backend.act { find("demo")!!.total }

    /**
     * The screen must have exactly one node with a set-text action; onNode fails if there are none
     * or several.
     */
    private fun enterAmount(amount: String) = compose.onNode(hasSetTextAction()).performTextReplacement(amount)

    @Test fun aWithdrawalToTheDefaultAccountLowersTheBalanceAndIsFollowedToItsApproval() {
        val before = demoTotal
        app.launch(route = "withdraw")
        app.waitFor("Request withdrawal")
        app.waitFor("JazzCash")
        enterAmount("100")
        // 100 is below the minimum, so the button has to stay disabled and no request is sent.
        app.waitFor("Minimum withdrawal is Rs. 500.00")
        compose.onNodeWithText("Request withdrawal").assertIsNotEnabled()

        enterAmount("1000")
        compose.onNodeWithText("Request withdrawal").performScrollTo().performClick()
        // Waits for the pending state after submission before the backend is read.
        app.waitFor("Checking…")
        // single() fails unless exactly one withdrawal was recorded, so a doubled submit would
        // also fail here.
        val withdrawal = backend.act { withdrawals.list.single() }
        assertEquals("PENDING", withdrawal.status)
        // The amount leaves the total as soon as the request is pending, not only on approval.
        assertEquals(before - BigDecimal("1000.00"), demoTotal)

        backend.act { withdrawals.advance(withdrawal.id, "APPROVED") }
        // The approval happens only in the backend, so the screen must pick it up by itself while
        // time passes.
        app.waitWhileTimePasses("Your money is on its way. Reference WD-${withdrawal.id}.")
    }

    @Test fun aFrozenWalletCannotWithdraw() {
        // The wallet is frozen before launch, so the screen learns of it on its first load.
        backend.act { find("demo")!!.freeze = Triple("Your account is under review.", "REVIEW", null) }
        app.launch(route = "withdraw")
        app.waitFor("Request withdrawal")
        enterAmount("1000")
        app.waitFor("Withdrawals are paused on your account")
        compose.onNodeWithText("Request withdrawal").assertIsNotEnabled()

        // The server refuses it as well.
        val account = backend.act { withdrawals.accounts.first { it.isDefault }.id }
        // Calls the repository directly, so the refusal is shown not to depend on the disabled
        // button.
        val error = assertThrows(ApiException::class.java) {
            runBlocking { app.component.withdrawalRepositoryProvider.get().createWithdrawal(account, BigDecimal("1000")) }
        }
        assertEquals("WALLET_FROZEN", error.code)
    }

    @Test fun anAmountOverTheBalanceIsRefused() {
        val total = demoTotal
        app.launch(route = "withdraw")
        app.waitFor("Request withdrawal")
        // One more than the balance; for example, a total of 2500.00 is entered as 2501.00.
        enterAmount((total + BigDecimal.ONE).toPlainString())
        app.waitFor("You have Rs. ${total.toPlainString()} available")
        compose.onNodeWithText("Request withdrawal").assertIsNotEnabled()
    }

    @Test fun aRefusedWithdrawalShowsTheReasonAndTheMoneyComesBack() {
        val before = demoTotal
        app.launch(route = "withdraw")
        app.waitFor("JazzCash")
        enterAmount("800")
        compose.onNodeWithText("Request withdrawal").performScrollTo().performClick()
        app.waitFor("Checking…")
        backend.act { withdrawals.advance(withdrawals.list.single().id, "REJECTED", "The account name does not match.") }
        app.waitWhileTimePasses("The account name does not match.")
        // The rejected amount is put back, so the total equals the one read before the request.
        assertEquals(before, demoTotal)
    }

    @Test fun theServersRefusalIsShownWhenTheBalanceFellMeanwhile() {
        app.launch(route = "withdraw")
        app.waitFor("JazzCash")
        // Spent elsewhere after the screen loaded its balance.
        backend.act {
            val demo = find("demo")!!
            // Leaves 1000 of the balance. The 5000 entered next passes the screen's check against
            // the balance it loaded earlier but fails on the server.
            withdrawals.create(demo, withdrawals.accounts.first { it.isDefault }.id, demo.total - BigDecimal("1000"), "elsewhere")
        }
        enterAmount("5000")
        compose.onNodeWithText("Request withdrawal").performScrollTo().performClick()
        app.waitFor("Your balance is too low for this amount.")
        // Only the withdrawal made elsewhere exists; the refused request created none.
        assertEquals(1, backend.act { withdrawals.list.size })
    }
}
