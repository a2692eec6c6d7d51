/*
 * Manages payout accounts from the withdraw screen: adding one through a step-by-step form, making
 * it the default and removing another through a confirmation dialog, plus the limit on saved
 * accounts. Each check in the UI is matched by a check of the backend's records, read by
 * demoAccounts, which keeps only accounts whose accountId is the demo user's id. The second test
 * seeds accounts straight into the backend before launch, so the screen opens already at the
 * limit.
 */
package com.app.beenoor

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Payout accounts, reached from the withdraw screen of MainActivity, on the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class PayoutAccountsTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose
    private val backend get() = app.server.backend
    /**
     * Order is the backend's list order, which the assertions rely on: the seeded JazzCash account
     * first, new accounts after it.
     */
    private fun demoAccounts() = backend.act { withdrawals.accounts.filter { it.accountId == find("demo")!!.id } }

    @Test fun anAccountIsAddedOnAChannelMadeDefaultAndAnotherRemovedAfterConfirmation() {
        app.launch(route = "withdraw")
        app.waitFor("Payout accounts")
        compose.onNodeWithText("Payout accounts").performClick()
        app.waitFor("Add payout account")
        // The demo user already has a default account, the seeded JazzCash one.
        compose.onNodeWithText("Default").assertExists()

        compose.onNodeWithText("Add payout account").performClick()
        compose.onNodeWithText("Mobile wallet").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Easypaisa").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText("Account holder's name").performTextInput("Demo User")
        compose.onNodeWithText("Account number").performTextInput("12345")
        compose.onNodeWithText("Save").performClick()
        // "12345" is not 11 digits starting with 03, so the save is refused and nothing reaches
        // the backend.
        app.waitFor("Enter an 11-digit mobile wallet number starting with 03.")
        app.dismissSnackbar()

        compose.onNodeWithText("Account number").performTextReplacement("03111111111")
        compose.onNodeWithText("Save").performClick()
        app.waitFor("Payout account saved.")
        app.dismissSnackbar()
        // The new Easypaisa account is appended after the seeded JazzCash one.
        assertEquals(listOf("jazzcash", "easypaisa"), demoAccounts().map { it.channel["code"] })

        // onNodeWithText requires exactly one match, so only the new, non-default account offers
        // "Set as default".
        compose.onNodeWithText("Set as default").performClick()
        app.waitFor("Default payout account set.")
        app.dismissSnackbar()
        // single also fails if more than one account is marked default, so the old default must
        // have been cleared.
        assertEquals("easypaisa", demoAccounts().single { it.isDefault }.channel["code"])

        // JazzCash, first in the list, is removed once the dialog confirms it.
        compose.onAllNodesWithText("Remove")[0].performClick()
        app.waitFor("Remove this account?")
        assertTrue(app.shown("JazzCash - 03001234567"))
        // With the dialog open there are several "Remove" nodes; requiring a dialog ancestor picks
        // the confirming button.
        compose.onNode(hasText("Remove") and hasAnyAncestor(isDialog())).performClick()
        app.waitFor("Payout account removed.")
        assertEquals(listOf("easypaisa"), demoAccounts().map { it.channel["code"] })
    }

    @Test fun noAccountIsAddedOnceTheMostAreSaved() {
        // With the seeded account this makes five, and the screen treats five as the maximum.
        backend.act {
            val demo = find("demo")!!
            for (number in listOf("03111111111", "03222222222", "03333333333", "03444444444")) withdrawals.addAccount(demo, "easypaisa", "Demo User", number, false)
        }
        app.launch(route = "withdraw")
        app.waitFor("Payout accounts")
        compose.onNodeWithText("Payout accounts").performClick()
        app.waitFor("You have saved the maximum number of accounts")
        compose.onNodeWithText("Add payout account").assertIsNotEnabled()
    }
}
