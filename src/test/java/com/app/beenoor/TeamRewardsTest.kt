package com.app.beenoor

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Account
import stubs.backend.State
import stubs.backend.dec
import unnamed.RankLadderState
import unnamed.RankRewardViewModel
import java.math.BigDecimal
import java.time.Duration

/** Team and rewards (invite, my team, commissions, rank rewards, salary) through MainActivity on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class TeamRewardsTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose

    private fun waitFor(text: String) = compose.waitUntil(15_000) { app.shown(text) }

    /** Scrolls the screen's list to [text], waiting for it to arrive. */
    private fun scrollTo(text: String) = compose.waitUntil(15_000) {
        runCatching { compose.onNode(verticalList).performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    private val verticalList = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    private fun tab(level: Int) = compose.onAllNodes(hasText("$level") and hasClickAction())[0]

    /** Signs [name] up with [referrer]'s code; an investing member deposits and activates a colony. */
    private fun State.join(referrer: String, name: String, invest: Boolean = false): Account {
        val up = accounts.first { it.username == referrer }
        val a = auth.register(name, "${name.lowercase().replace(' ', '.')}@beenoor.test", null, null, "member123", up.referralCode)
        if (invest) {
            deposits.approve(deposits.create(a, "easypaisa", dec("5000"), "d-${a.id}").id)
            colonies.purchase(a, colonies.products.first { it.id == "classic" }, null, "c-${a.id}")
        }
        return a
    }

    private fun State.demo() = accounts.first { it.username == "demo" }

    /** Runs the main looper until [done], while the requests answer on their own threads. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun inviteShowsTheLinkToCopyOrShareAndTheTeamByLevel() {
        val (code, link) = app.server.backend.act {
            join("demo", "Sara Malik")
            join("ali", "Omar Farooq")
            demo().referralCode to "${root}register?ref=${demo().referralCode}"
        }
        app.launch(route = "invite")
        waitFor("Your referral code")
        compose.onNodeWithText(code).assertExists()
        compose.onNodeWithText(link).assertExists()
        // Level 1 is loaded with the link: both members who signed up with the demo's code.
        scrollTo("Sara Malik")
        scrollTo("Ali Khan")

        compose.onNodeWithText("Copy link").performClick()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        assertEquals(link, clipboard!!.primaryClip!!.getItemAt(0).text.toString())

        compose.onNodeWithText("Share").performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))

        // Level 2 holds the members of the demo's members; level 3 is empty.
        compose.onNode(verticalList).performScrollToNode(hasText("2") and hasClickAction())
        tab(2).performClick()
        scrollTo("Omar Farooq")
        tab(3).performClick()
        scrollTo("Nobody at level 3 yet")
    }

    @Test fun myTeamShowsEachLevelsMembers() {
        app.server.backend.act {
            join("demo", "Sara Malik", invest = true)
            join("ali", "Omar Farooq")
        }
        app.launch(route = "my_team")
        // The first level with members opens first: Ali and Sara, both active.
        waitFor("2 active")
        scrollTo("Sara Malik")
        scrollTo("Ali Khan")
        compose.onNode(verticalList).performScrollToNode(hasText("2") and hasClickAction())
        tab(2).performClick()
        scrollTo("Omar Farooq")
        tab(3).performClick()
        scrollTo("Nobody at level 3 yet")
    }

    /** The demo account signed in, for the view models a test builds itself. */
    private fun signIn() = runBlocking { app.component.authRepositoryProvider.get().login(AppRule.DEMO_IDENTIFIER, AppRule.DEMO_PASSWORD) }

    @Test fun myTeamPagesALevelAsTheServerCountsIt() {
        app.server.backend.act { repeat(21) { join("demo", "Member $it") } }
        app.launch(route = "my_team")
        // 22 members at level 1, 20 a page, newest first: the oldest two are on page 2.
        scrollTo("Member 20")
        scrollTo("Page 1 of 2")
        compose.onNodeWithText("Next").performClick()
        scrollTo("Page 2 of 2")
        scrollTo("Member 0")
        scrollTo("Ali Khan")
        compose.onNodeWithText("Previous").performClick()
        scrollTo("Page 1 of 2")
        scrollTo("Member 20")
    }

    @Test fun commissionsArePagedOnLoadMore() {
        // 21 activations in the team: 21 commissions, the last one on page 2.
        app.server.backend.act { repeat(20) { join("demo", "Member $it", invest = true) } }
        app.launch(route = "commissions")
        // The header shows while page 1 loads, so the rows are waited for.
        waitFor("ACTIVATION")
        assertTrue(compose.onAllNodesWithText("ACTIVATION").fetchSemanticsNodes().size > 1)
        scrollTo("Page 1 of 2")
        compose.onNodeWithText("Load more").performClick()
        scrollTo("Page 2 of 2")
    }

    @Test fun aReachedRankIsClaimedIntoTheWallet() {
        val before = app.server.backend.act { demo().wallets.getValue("main") }
        app.launch(route = "rank_rewards")
        // Ali's colony brings the team to 5000: bronze is reached, silver is not.
        waitFor("bronze")
        compose.onNodeWithText("silver").assertExists()
        assertEquals(1, compose.onAllNodesWithText("Claim").fetchSemanticsNodes().size)
        compose.onNodeWithText("Claim").performClick()
        waitFor("500.00")
        val after = app.server.backend.act { demo().wallets.getValue("main") }
        assertEquals(BigDecimal("500.00"), after - before)
        compose.onNodeWithText("OK").performClick()
        // Claimed, bronze offers no second claim.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Claim").fetchSemanticsNodes().isEmpty() }
    }

    @Test fun aRankNotReachedOrClaimedBeforeIsRefused() {
        signIn()
        val viewModel = RankRewardViewModel(app.component.rankRewardRepositoryProvider.get())
        idleUntil { viewModel.state.value is RankLadderState.Content }
        fun claim(tier: String): String? {
            viewModel.claim(tier)
            idleUntil { (viewModel.state.value as RankLadderState.Content).claiming == null }
            return (viewModel.state.value as RankLadderState.Content).error
        }
        assertEquals("Your team has not reached Silver yet.", claim("silver"))
        viewModel.clearMessages()
        assertEquals(null, claim("bronze"))
        assertEquals("You have already claimed the Bronze reward.", claim("bronze"))
        // Only the first bronze claim was paid.
        assertEquals(1, app.server.backend.act { ledger.count { it.type == "rank_reward" } })
    }

    @Test fun salaryShowsStatusTiersAndPayments() {
        app.server.backend.act {
            team.paySalaries()
            clockOffset = Duration.ofDays(7)
            team.paySalaries()
        }
        app.launch(route = "salary")
        waitFor("You receive a weekly salary.")
        // The card: the team's investment, and what the next tier asks and pays.
        compose.onNodeWithText("Rs 5,000").assertExists()
        compose.onNodeWithText("Rs 20,000 more in your team to earn Rs 1,500 every week.").assertExists()
        compose.onNodeWithText("Total earned Rs 600").assertExists()
        // Three tiers, the first one the account's.
        scrollTo("Rs 300.00 / week \u00b7 current")
        scrollTo("Rs 1500.00 / week")
        scrollTo("Payments")
        compose.onNode(verticalList).performScrollToIndex(8)
        assertEquals(2, compose.onAllNodesWithText("Rs 300.00").fetchSemanticsNodes().size)
    }

    @Test fun salaryTellsWhyAnAccountIsNotEligible() {
        app.server.backend.act { colonies.owned.removeIf { it.accountId == demo().id } }
        app.launch(route = "salary")
        waitFor("Own an active colony to receive a salary.")
        scrollTo("No salary paid yet.")
    }
}
