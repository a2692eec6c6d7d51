/*
 * Starts the stub backend through AppRule and launches MainActivity signed out with consent not
 * yet given. It prints every text on the first screen and draws the activity's window to
 * target/start-screen.png. Without the beenoor.start property, assumeTrue skips the test instead
 * of failing it.
 */
package com.app.beenoor

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import java.io.File
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the stub backend, then MainActivity pointed at it as a first run
 * would see it; prints the texts of the first screen and saves it as target/start-screen.png.
 * Runs only with -Dbeenoor.start=true.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule val app = AppRule()

    @Test fun start() {
        assumeTrue(System.getProperty("beenoor.start") == "true")
        println("Stub backend: ${app.server.backend.apiBaseUrl} (demo account ${AppRule.DEMO_IDENTIFIER} / ${AppRule.DEMO_PASSWORD})")
        // Signed out and without consent, the app starts as a first run would.
        app.launch(signedIn = false, consent = false)
        // This is one more second on top of launch's own advance, before the screen is read.
        app.compose.mainClock.advanceTimeBy(1_000)
        app.compose.waitForIdle()
        // The unmerged tree yields each node's own texts, and flatMap flattens the list that each
        // node's Text property holds.
        val texts = app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("First screen:\n" + texts.joinToString("\n") { "  $it" })
        val file = File("target", "start-screen.png")
        app.scenario.onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap is sized to the laid-out decor view, and NATIVE graphics mode makes draw
            // produce real pixels.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, so the quality argument does not change the output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Saved ${file.absolutePath} (the activity's window; the consent dialog is a window of its own)")
    }
}
