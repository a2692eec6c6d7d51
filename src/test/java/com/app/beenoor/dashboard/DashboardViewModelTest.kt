/*
 * Tests the dashboard and notification view models, built by hand from the app's generated
 * component, with the demo account logged in before each test. The until helper drives the main
 * looper while the stub backend answers. It returns the first non-null value its reader gives, or
 * fails after ten seconds. Tests compare view-model state with backend state, such as the referral
 * wallet after the gift claim and the unread count after notifications are marked read.
 */
package com.app.beenoor.dashboard

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.app.beenoor.StubBackendRule
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApplicationComponentImpl
import unnamed.BeeNoorApp
import unnamed.DashboardUiState
import unnamed.DashboardViewModel
import unnamed.NotificationUiState
import unnamed.NotificationViewModel

/** The dashboard, welcome gift and inbox view models against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    @get:Rule val server = StubBackendRule()

    private val component =
        ApplicationProvider.getApplicationContext<BeeNoorApp>().generatedComponent() as ApplicationComponentImpl

    @Before fun signIn() {
        runBlocking { component.authRepositoryProvider.get().login("demo@beenoor.test", "demo1234") }
    }

    /**
     * Idles the looper before each read so posted state updates land; a null from read means keep
     * waiting.
     */
    private fun <T> until(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        // error throws IllegalStateException, so a state that never arrives fails the test here.
        error("timed out")
    }

    private fun dashboard() = DashboardViewModel(
        component.chatRepositoryProvider.get(), component.dashboardStateProvider.get(),
        component.notificationStoreProvider.get(), component.colonyInputsProvider.get(), component.localStorageProvider.get(),
    )

    @Test fun theWelcomeGiftIsClaimedOnceAndTheBalanceShowsIt() {
        val vm = dashboard()
        val before = until { vm.state.value as? DashboardUiState.Loaded }
        assertTrue(before.dashboard.welcomeBonus.claimable)

        vm.claimWelcomeBonus()
        // Waits for claimOutcome, not just for Loaded, because the loaded state exists before the
        // claim finishes.
        val claimed = until { (vm.state.value as? DashboardUiState.Loaded)?.takeIf { it.claimOutcome != null } }
        assertTrue(claimed.claimOutcome!!.claimed)
        assertEquals(before.dashboard.wallets.referral + BigDecimal("100.00"), claimed.dashboard.wallets.referral)
        assertFalse(claimed.dashboard.welcomeBonus.claimable)

        // The first outcome is cleared so that the wait below sees the second claim's outcome, not
        // the first one.
        vm.dismissClaimOutcome()
        vm.claimWelcomeBonus()
        val refused = until { (vm.state.value as? DashboardUiState.Loaded)?.claimOutcome }
        assertFalse(refused.claimed)
        assertEquals("You have already claimed your welcome gift.", refused.message)
    }

    @Test fun markingAllReadClearsTheUnreadCountTheDashboardShows() {
        val unread = server.backend.act {
            val demo = find("demo@beenoor.test")!!
            repeat(25) { notifications.notify(demo, "PROFIT_CREDITED", "Profit $it", "Your colony paid.") }
            // Counts every unread notification of the demo account after the 25 are added,
            // including any unread before.
            notifications.list.count { it.accountId == demo.id && !it.read }
        }
        val inbox = NotificationViewModel(component.chatRepositoryProvider.get())
        val first = until { (inbox.state.value as? NotificationUiState.Loaded)?.takeIf { it.data.items.isNotEmpty() } }
        // A page holds 20, so 25 new notifications fill the first page.
        assertEquals(20, first.data.items.size)
        inbox.goToPage(2)
        // Page 2 is added to the list, so more than 20 items means it has loaded.
        until { (inbox.state.value as? NotificationUiState.Loaded)?.takeIf { it.data.items.size > 20 } }

        inbox.markRead(first.data.items[0])
        until { (inbox.state.value as? NotificationUiState.Loaded)?.takeIf { it.data.items[0].isRead } }
        val vm = dashboard()
        until { (vm.state.value as? DashboardUiState.Loaded) }
        // A new dashboard reads the unread count from the backend, which is one lower after the
        // single markRead.
        assertEquals(unread - 1, vm.notificationsFlow.value)

        inbox.markAllAsRead()
        val done = until { (inbox.state.value as? NotificationUiState.Loaded)?.takeIf { it.successMessage != null } }
        assertTrue(done.data.items.all { it.isRead })
        // Reloads the dashboard so that it fetches the unread count again after mark all read.
        vm.load(initial = false)
        until { vm.notificationsFlow.value.takeIf { it == 0 } }
    }
}
