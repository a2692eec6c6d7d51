/*
 * Tests the community chat room's rules through CommunityChatViewModel, built as the container
 * wires it from its providers plus a SavedStateHandle that carries the channel slug. Before each
 * test the demo account signs in, and open builds the view model and waits for its Content state.
 * eventually then advances the main looper 20 ms at a time alongside real sleeps until a condition
 * holds. Other members' activity is staged with stub.backend.act, and the results are read back
 * from the view model's state and the backend.
 */
package com.app.beenoor

import android.os.Looper
import java.time.Duration
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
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
import unnamed.CommunityChatViewModel
import unnamed.CommunityState

/** The rules of the community chat room, through its view model as the container builds it, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class CommunityChatRulesTest {
    @get:Rule val stub = StubBackendRule()

    private val component = ApplicationProvider.getApplicationContext<BeeNoorApp>().generatedComponent() as ApplicationComponentImpl
    /**
     * open sets this field, so it must run before content or eventually is used.
     */
    private lateinit var room: CommunityChatViewModel

    /**
     * The safe cast gives null while the room is loading or in any other state, and the tests use
     * !! after open.
     */
    private val content get() = room.state.value as? CommunityState.Content

    /** Runs the main looper, its clock moving with real time, until [condition] holds. */
    private fun eventually(condition: () -> Boolean) {
        // The wait gives up after 10 s of real time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // This runs the tasks due within the next 20 ms of looper time, so delayed work such
            // as the cooldown moves on with the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            // The timeout message carries the room's current state for diagnosis.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; state: ${room.state.value}")
            Thread.sleep(20)
        }
    }

    /**
     * The view model finds its channel under the "slug" key, and the default is the general room.
     */
    private fun open(slug: String = "general") {
        room = CommunityChatViewModel(
            SavedStateHandle(mapOf("slug" to slug)), component.communityApiProvider.get(),
            component.communitySocketProvider.get(), component.localStorageProvider.get(),
        )
        eventually { content != null }
    }

    /**
     * Both lookups read the stub's state, and first throws NoSuchElementException if nothing
     * matches.
     */
    private val general get() = stub.state.community.channels.first { it.slug == "general" }
    private fun byName(username: String) = stub.state.accounts.first { it.username == username }

    @Before fun signIn() = runBlocking {
        component.authRepositoryProvider.get().login("demo@beenoor.test", "demo1234")
        Unit
    }

    @Test fun earlierMessagesComeInPages() {
        // A zero cooldown lets 34 of Ali's posts go through back to back.
        stub.backend.act { community.cooldownSeconds = 0; repeat(34) { community.post(byName("ali"), general, "Message ${it + 1}", null) } }
        open()
        // The seeded message and 34 more: the newest 30 first, then the 5 before them.
        assertEquals(30, content!!.messages.size)
        // There are 35 messages in all and 30 shown, so more remain.
        assertTrue(content!!.hasMore)
        room.loadEarlier()
        // The wait covers both the 5 older messages arriving and the load flag clearing.
        eventually { content!!.messages.size == 35 && !content!!.loadingEarlier }
        assertFalse(content!!.hasMore)
        // The list is oldest first, so the seeded message heads it after the earlier page.
        assertEquals("Salam everyone! My first colony is active.", content!!.messages.first().body)
        assertEquals("Message 34", content!!.messages.last().body)
    }

    @Test fun aMentionIsLookedUpAndAReplyQuotesItsMessage() {
        open()
        val quoted = content!!.messages.single()
        room.replyTo(quoted)
        // The partial handle "@al" is what starts the member lookup.
        room.setDraft("Welcome @al")
        eventually { content!!.suggestions.any { it.username == "ali" } }
        room.chooseMention(content!!.suggestions.first { it.username == "ali" })
        // Choosing a suggestion replaces the partial handle with the full one and adds a trailing
        // space.
        assertEquals("Welcome @ali ", content!!.draft)
        room.send()
        eventually { content!!.messages.size == 2 && !content!!.isSending }
        val posted = content!!.messages.last()
        assertTrue(posted.isMine)
        // The posted body comes back without the trailing space.
        assertEquals("Welcome @ali", posted.body)
        assertEquals(listOf("ali"), posted.mentions)
        assertEquals(quoted.id, posted.replyTo!!.id)
        // Sending clears the reply target.
        assertEquals(null, content!!.replyingTo)
        // Every post starts the cooldown, and a send waits for it.
        assertTrue(content!!.cooldown > 0)
        room.setDraft("Again")
        room.send()
        // The draft is kept, so the send did not go out during the cooldown.
        assertEquals("Again", content!!.draft)
    }

    @Test fun tooFastAPostGetsTheServersCooldownAndKeepsTheText() {
        open()
        // Posted a moment ago from another phone: the server's cooldown has not run out.
        stub.backend.act { community.cooldownSeconds = 60; community.post(byName("demo"), general, "From my other phone", null) }
        room.setDraft("Hello again")
        room.send()
        // The server's refusal arrives asynchronously as the room's error.
        eventually { content!!.error != null }
        assertTrue(content!!.error!!, content!!.error!!.startsWith("Wait "))
        assertEquals("Hello again", content!!.draft)
        // The range allows for the seconds that pass between the other phone's post and the check.
        assertTrue(content!!.cooldown in 55..60)
    }

    @Test fun anotherMembersMessageArrivesThroughTheSocketAndPresenceGivesTheOnlineCount() {
        open()
        // With only the demo account present, presence reports one member online.
        eventually { content!!.online == 1 }
        stub.backend.act { community.cooldownSeconds = 0; community.post(byName("ali"), general, "Live from Ali", null) }
        eventually { content!!.messages.any { it.body == "Live from Ali" } }
        // The socket brought it: polling stays quiet while the socket is connected.
        assertTrue(room.isSocketConnected)
    }

    @Test fun aSkipVoteCountsOnceAndMutingIsLocal() {
        open()
        // The music state arrives after the room's content, so the test waits for a track.
        eventually { content!!.music?.track != null }
        assertEquals("Morning Hive", content!!.music!!.track!!.title)
        room.voteSkip()
        // The wait ends only once the vote has been counted and the request has finished.
        eventually { content!!.music!!.hasVoted && !content!!.voting }
        assertEquals(1, content!!.music!!.votes)
        room.voteSkip()
        // A second vote on the same track is refused by the server.
        eventually { content!!.error != null }
        assertEquals("You have already voted to skip this track.", content!!.error)
        // Muting is asserted only on the view model's state.
        room.toggleMusicMuted()
        assertTrue(content!!.musicMuted)
    }

    @Test fun aReadOnlyChannelRefusesPosts() {
        open("announcements")
        assertFalse(content!!.channel.canPost)
        room.setDraft("Can I post here?")
        room.send()
        // canSend is false, so nothing leaves the phone.
        assertEquals("Can I post here?", content!!.draft)
        // The room still holds just one post, so the draft was never sent.
        assertEquals(1, stub.backend.act { community.posts.count { it.room.slug == "announcements" } })
    }
}
