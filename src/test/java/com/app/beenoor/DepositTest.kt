/*
 * Drives the deposit screen in Robolectric against the in-process stub backend, checking both what
 * the screen shows and what the backend stored. Each test launches on the "deposit" route through
 * AppRule and fills the form with startDeposit. Inside backend.act it reads deposits and wallets,
 * or acts as the gateway or as an earlier request by approving, rejecting or creating deposits.
 * The cases are a checkout channel with a minimum that the gateway then approves, a manual channel
 * with an uploaded screenshot, a repeated request that reuses an idempotency key, and a refused
 * payment.
 */
package com.app.beenoor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.backend.dec

/** Deposits through MainActivity's deposit route on the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class DepositTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test; compose and backend are
     * getters so they always read the rule's current objects.
     */
    @get:Rule val app = AppRule()
    private val compose get() = app.compose
    private val backend get() = app.server.backend

    /**
     * The amount is replaced rather than typed, so a second call on the same form overwrites the
     * earlier amount instead of appending to it (100 then 1500 gives 1500, not 1001500).
     */
    private fun startDeposit(method: String, amount: String) {
        app.waitFor(method)
        compose.onNodeWithText(method).performClick()
        compose.onNodeWithText("Amount").performTextReplacement(amount)
        compose.onNodeWithText("Continue").performScrollTo().performClick()
    }

    @Test fun aCheckoutDepositIsCreditedOnceTheGatewayApprovesIt() {
        // The balance before the deposit is kept so the final check can require exactly before +
        // 1500.00.
        val before = backend.act { find("demo")!!.wallets.getValue("main") }
        app.launch(route = "deposit")
        startDeposit("JazzCash", "100")
        // At 100 the amount is below the JazzCash minimum of Rs. 500.00, so no checkout is shown;
        // the snackbar is dismissed so it does not cover the form for the next attempt.
        app.waitFor("The minimum for JazzCash is Rs. 500.00.")
        app.dismissSnackbar()

        startDeposit("JazzCash", "1500")
        app.waitFor("Pay now")
        // The newest deposit is the last one in the backend's list; BigDecimal equality depends on
        // scale, so the amount must be stored as 1500.00, not 1500.
        val deposit = backend.act { deposits.list.last() }
        assertEquals("AWAITING_GATEWAY", deposit.status)
        assertEquals(BigDecimal("1500.00"), deposit.amount)

        // The checkout page opens and the app watches the deposit until the gateway reports the payment.
        compose.onNodeWithText("Pay now").performClick()
        // Approval happens only on the backend; the app learns of it by checking again over time,
        // which is why the next wait moves the app's clocks on.
        backend.act { deposits.approve(deposit.id) }
        app.waitWhileTimePasses("Payment received")
        compose.onNodeWithText("Done").performClick()
        // Comparing with before + 1500.00 shows the wallet was credited once, not twice.
        assertEquals(before + BigDecimal("1500.00"), backend.act { find("demo")!!.wallets.getValue("main") })
    }

    @Test fun aManualDepositGoesForReviewWithItsScreenshot() {
        // Four known bytes let the uploaded copy be compared byte for byte.
        val screenshot = File.createTempFile("proof", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        app.launch(route = "deposit")
        startDeposit("Easypaisa", "1000")
        app.waitFor("Tap to attach your payment screenshot")
        app.dismissSnackbar()
        compose.onNodeWithText("Tap to attach your payment screenshot").performScrollTo().performClick()
        // Under Robolectric no picker appears: the test takes the started activity-for-result,
        // checks it asks for content, and returns the file's URI as an OK result.
        app.scenario.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(screenshot)))
        }
        compose.onNodeWithText("Submit").performScrollTo().performClick()
        app.waitFor("Payment under review")

        val deposit = backend.act { deposits.list.last() }
        assertEquals("UNDER_REVIEW", deposit.status)
        assertEquals("easypaisa / ${LocalDate.now()} / 1000.00", deposit.paymentReference)
        // The last path segment of proofUrl is the key of the upload in the backend's file map.
        val stored = backend.act { files.getValue(deposit.proofUrl!!.substringAfterLast('/')) }
        assertEquals("proof.jpg", stored.filename)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), stored.bytes)
    }

    @Test fun aRepeatOfAReceivedRequestIsAnsweredAsADuplicate() {
        // The first attempt reached the server but its answer was lost, so the key is still held.
        val key = "deposit_easypaisa_1000.00"
        val heldKey = app.component.localStorageProvider.get().getIdempotencyKey(key)
        backend.act { deposits.create(find("demo")!!, "easypaisa", dec("1000"), heldKey) }
        val count = backend.act { deposits.list.size }
        app.launch(route = "deposit")
        startDeposit("Easypaisa", "1000")
        app.waitFor("That deposit is already open. Check your deposit history.")
        assertEquals(count, backend.act { deposits.list.size })
        // After the duplicate answer the held key is gone from preferences, so a later deposit
        // with the same name gets a new key.
        assertNull(app.component.localStorageProvider.get().getGeneralPreferences().getString("idempotency_$key", null))
    }

    @Test fun aRefusedPaymentShowsTheReason() {
        app.launch(route = "deposit")
        startDeposit("JazzCash", "800")
        app.waitFor("Pay now")
        // Here the status check is started instead of the checkout page, and the gateway then
        // refuses the payment.
        compose.onNodeWithText("Check payment status").performScrollTo().performClick()
        backend.act { deposits.reject(deposits.list.last().id, "The payment was cancelled at the gateway.") }
        // The rejection reason given to the backend is the text the screen shows.
        app.waitWhileTimePasses("Deposit not completed")
        app.waitFor("The payment was cancelled at the gateway.")
    }
}
