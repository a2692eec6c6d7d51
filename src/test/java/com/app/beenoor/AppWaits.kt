package com.app.beenoor

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Whether a node shows [text] (or contains it). */
fun AppRule.shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

/**
 * Waits up to [seconds] of real time for [text], moving the app's clocks on meanwhile (the main
 * looper's, for the view models' polling, and Compose's, for snackbars).
 */
fun AppRule.waitWhileTimePasses(text: String, seconds: Long = 15) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < deadline) {
        compose.waitForIdle()
        if (shown(text)) return
        compose.mainClock.advanceTimeBy(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }
    // On a timeout the screen as it stands goes to the test's output.
    if (!shown(text)) println(compose.onRoot().printToString())
    compose.waitUntil(1_000) { shown(text) }
}

/** Lets a shown snackbar time out. */
fun AppRule.dismissSnackbar() = compose.mainClock.advanceTimeBy(5_000)
