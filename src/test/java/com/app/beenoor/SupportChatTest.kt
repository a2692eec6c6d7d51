/*
 * Tests the support chat through ChatViewModel built from the container's chat repository and
 * channel authoriser, after signing in as the demo user. Before each test the model is created and
 * the main looper runs until its state holds content. eventually drives the looper, letting live
 * socket pushes and polling arrive. thread reads the backend's copy of the demo user's support
 * thread, so each test checks both the model's state and what the server stored.
 */
package com.app.beenoor

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.ChatMsg
import unnamed.ApplicationComponentImpl
import unnamed.BeeNoorApp
import unnamed.ChatState
import unnamed.ChatViewModel

/** The rules of the support chat, through its view model as the container builds it, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {
    @get:Rule val stub = StubBackendRule()

    private val app = ApplicationProvider.getApplicationContext<BeeNoorApp>()
    private val component = app.generatedComponent() as ApplicationComponentImpl
    private lateinit var chat: ChatViewModel

    private val content get() = chat.state.value as? ChatState.Content
    private val demo get() = stub.state.accounts.first { it.username == "demo" }
    /**
     * The thread is copied inside act, so reads happen under the backend's control and later
     * changes do not show up in the copy.
     */
    private val thread get() = stub.backend.act { support.thread(demo).toList() }

    /** Runs the main looper, its clock moving with real time, until [condition] holds. */
    private fun eventually(condition: () -> Boolean) {
        // The deadline is in real time, not looper time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Each pass moves the looper's clock on by 20 ms, so delayed tasks such as polling
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            // The failure message carries the last state, which shows what the model was waiting
            // on.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; state: ${chat.state.value}")
            Thread.sleep(20)
        }
    }

    @Before fun open() {
        runBlocking { component.authRepositoryProvider.get().login("demo@beenoor.test", "demo1234") }
        chat = ChatViewModel(component.chatRepositoryProvider.get(), component.channelAuthoriserProvider.get())
        // The thread opens with a single welcome message from support.
        eventually { content != null }
    }

    @Test fun opensTheThreadAndMarksSupportsAnswersRead() {
        assertEquals("Welcome to BeeNoor! Write to us here whenever you need help.", content!!.messages.single().body)
        // Opening the thread marks support's message as read on the backend.
        eventually { thread.single().readAt != null }
    }

    @Test fun sendsTextAndAnImageWithItsCaption() {
        // The draft is trimmed before sending, and cleared once the message is sent.
        chat.setDraft("  Where is my deposit?  ")
        chat.send()
        eventually { content!!.messages.size == 2 && !content!!.isSending }
        assertEquals("Where is my deposit?", content!!.messages.last().body)
        assertTrue(content!!.messages.last().isMine)
        assertEquals("", content!!.draft)

        val file = File(app.cacheDir, "receipt.png")
        // A 4 by 3 image gives a known width to check on the sent attachment.
        ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", file)
        chat.onImagePicked(app, Uri.fromFile(file))
        eventually { content!!.pendingImage != null }
        chat.setDraft("The receipt")
        chat.send()
        eventually { content!!.messages.size == 3 && !content!!.isSending }
        val sent = content!!.messages.last()
        assertEquals("The receipt", sent.body)
        assertTrue(sent.hasImage)
        assertEquals(4, sent.attachmentWidth)
        assertEquals(null, content!!.pendingImage)
        // Welcome, text and image make three messages on the server.
        assertEquals(3, thread.size)
    }

    @Test fun anEmptyMessageIsNotSentAndARefusedOneComesBack() {
        chat.setDraft("   ")
        // A blank draft makes no request: the thread still holds only the welcome message, checked
        // without running the looper.
        chat.send()
        assertEquals(1, thread.size)
        // At 2001 characters the server refuses the message; the draft is kept so it can be
        // edited.
        val long = "x".repeat(2001)
        chat.setDraft(long)
        chat.send()
        eventually { content!!.error != null }
        assertEquals("Keep the message under 2000 characters.", content!!.error)
        assertEquals(long, content!!.draft)
        chat.clearError()
        assertEquals(null, content!!.error)
    }

    @Test fun supportsAnswerArrivesLiveWithItsActionCards() {
        stub.backend.act {
            // Both action cards are renderable and kept in the order the server sent them.
            support.reply(demo, "Pay to this account", listOf(
                mapOf("type" to "copy", "label" to "Copy IBAN", "value" to "PK00BEEN0001"),
                mapOf("type" to "link", "label" to "Open guide", "value" to "https://example.org/guide"),
            ))
        }
        eventually { content!!.messages.size == 2 }
        val answer = content!!.messages.last()
        assertEquals(listOf("Copy IBAN", "Open guide"), answer.actions.filter { it.isRenderable }.map { it.label })
    }

    @Test fun anAnswerTheSocketMissedArrivesByPollingAndIsMarkedRead() {
        // Written straight into the thread, as if the push was lost: only polling can bring it.
        val answer = ChatMsg(999, "support", "BeeNoor Support", "Checked: it is credited.", stub.state.now())
        stub.backend.act { support.thread(demo) += answer }
        eventually { content!!.messages.any { it.id == "999" } }
        // The read mark is set on the same object held in the backend's thread.
        eventually { answer.readAt != null }
        assertNotNull(content!!.messages.last().createdAt)
    }
}
