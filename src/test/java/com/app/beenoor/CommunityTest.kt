/*
 * Drives the community channels, the chat room and the support chat through MainActivity, launched
 * by AppRule at the community or chat route against the stub backend. Nodes are found by text.
 * field is the screen's one text field, and sendButton is found by position as the last clickable
 * to the field's right. Other members' posts and support replies are staged through
 * server.backend.act, and the test waits until they appear on screen.
 */
package com.app.beenoor

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The community's channels and chat room, and the support chat, from MainActivity on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose
    private val state get() = app.server.state

    /**
     * The wait keeps AppRule's default limit of 15 s.
     */
    private fun waitFor(text: String) = app.waitFor(text)
    /**
     * onNode fails if the screen shows more than one text field.
     */
    private fun field() = compose.onNode(hasSetTextAction())
    /** The composer's send button: the clickable on the text field's right. */
    private fun sendButton(): SemanticsNodeInteraction {
        val f = field().fetchSemanticsNode().boundsInRoot
        return compose.onAllNodes(hasClickAction() and SemanticsMatcher("right of the field") {
            // A candidate starts at or beyond the field's right edge and overlaps it vertically.
            it.boundsInRoot.left >= f.right && it.boundsInRoot.top < f.bottom && it.boundsInRoot.bottom > f.top
        }).onLast()
    }

    @Test fun theChannelsAreListedAndOneOpens() {
        app.launch(route = "community")
        waitFor("General")
        // Scrolling to each channel in turn shows that all three are listed, and General is
        // brought back into view to be clicked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Announcements"))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Investors"))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("General"))
        compose.onNodeWithText("General").performClick()
        waitFor("Salam everyone! My first colony is active.")
        // The room also shows the track that is playing.
        waitFor("Morning Hive")
    }

    @Test fun aMemberPostsWithAMentionAndAnothersMessageArrivesLive() {
        app.launch(route = "community")
        waitFor("General")
        compose.onNodeWithText("General").performClick()
        waitFor("Salam everyone! My first colony is active.")
        // The presence count is in before the test types.
        waitFor("1 online now")
        // Nothing typed yet: nothing to send.
        sendButton().assertIsNotEnabled()
        field().performTextInput("Welcome @al")
        // The suggestion row (its initial, name and handle), not Ali's message.
        val suggestion = hasText("A") and hasText("Ali Khan")
        // The suggestion appears only after the member lookup answers, so the test waits up to 15
        // s.
        compose.waitUntil(15_000) { compose.onAllNodes(suggestion).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(suggestion).performClick()
        sendButton().performClick()
        waitFor("Welcome @ali")
        // The backend stores the body without the trailing space left by the suggestion.
        assertEquals("Welcome @ali", app.server.backend.act { community.posts.last().body })

        val ali = state.accounts.first { it.username == "ali" }
        // A zero cooldown lets Ali's reply be posted right away, and it must reach the open room
        // without a refresh.
        app.server.backend.act { community.cooldownSeconds = 0; community.post(ali, community.channels.first { it.slug == "general" }, "Thanks, welcome!", null) }
        waitFor("Thanks, welcome!")
    }

    @Test fun theRoomShowsStaffMediaALinkUnderReviewAndTheSkipVote() {
        val general = app.server.backend.act { community.channels.first { it.slug == "general" } }
        // The media files are addressed under the stub's own root.
        val media = state.root + "media/"
        // This post has no author and carries a voice attachment 75 seconds long.
        app.server.backend.act { community.post(null, general, "Listen to this", null, mapOf("attachment_type" to "VOICE", "attachment_url" to media + "t1.mp3", "attachment_duration" to 75)) }
        app.launch(route = "community")
        waitFor("General")
        compose.onNodeWithText("General").performClick()
        // The voice note shows its length.
        waitFor("1:15")
        waitFor("1 online now")
        // The image is posted after the room is open, so it arrives live.
        app.server.backend.act { community.post(null, general, "Our new hive", null, mapOf("attachment_type" to "IMAGE", "attachment_url" to media + "hive.png", "attachment_width" to 400, "attachment_height" to 300)) }
        waitFor("Our new hive")
        // The content description sits on an unmerged child node, so the unmerged tree is
        // searched.
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("Picture from BeeNoor Team", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // A member's link waits for review, seen only by its sender.
        field().performTextInput("Look at https://example.org/hive")
        sendButton().performClick()
        // The test waits for the under-review label on the member's own link message.
        waitFor("Under review · only you can see this")
        compose.onNodeWithContentDescription("Skip").performClick()
        // The skip control then shows the single vote.
        waitFor("1/3")
    }

    @Test fun supportAnswersWithAnActionCardThatCopies() {
        app.launch(route = "chat")
        waitFor("Welcome to BeeNoor! Write to us here whenever you need help.")
        // The composer starts empty, so the button is off.
        sendButton().assertIsNotEnabled()
        field().performTextInput("How do I deposit?")
        sendButton().performClick()
        waitFor("How do I deposit?")

        val demo = state.accounts.first { it.username == "demo" }
        // A reply pushed before the chat has subscribed would come only by polling.
        compose.waitUntil(15_000) { state.pusher.subscribers(state.support.channel(demo)) > 0 }
        // The reply carries one copy action with a label and a value.
        app.server.backend.act {
            support.reply(demo, "Send it to this account.", listOf(mapOf("type" to "copy", "label" to "Copy IBAN", "value" to "PK00BEEN0001")))
        }
        waitFor("Send it to this account.")
        compose.onNodeWithText("Copy IBAN").performClick()
        // The clipboard service is fetched inside onActivity and carried out through a local var.
        val clipboard = app.scenario.let { s -> var c: ClipboardManager? = null; s.onActivity { c = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }; c!! }
        // The copy action puts its value on the clipboard and confirms with a toast.
        assertEquals("PK00BEEN0001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }
}
