package com.app.beenoor.config

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.onNodeWithText
import com.app.beenoor.AppRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The remote config's theme and dashboard images, as the dashboard draws them (pixels of MainActivity's window). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class RemoteConfigScreenTest {
    @get:Rule val app = AppRule()

    private fun window(): Bitmap {
        lateinit var bitmap: Bitmap
        app.scenario.onActivity { activity ->
            val view = activity.window.decorView
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
        }
        return bitmap
    }

    private fun near(pixel: Int, rgb: Int) = (0..2).all { ((pixel shr (8 * it)) and 0xff) - ((rgb shr (8 * it)) and 0xff) in -4..4 }

    @Test fun theThemesBackgroundAndTheScratchImageReachTheDashboard() {
        val primary = app.server.backend.act {
            find("demo@beenoor.test")!!.welcomeClaimedAt = now()
            wallet.theme["background_color"] = "#123456"
            Integer.parseInt(wallet.theme.getValue("primary_color").removePrefix("#"), 16)
        }
        // The stub draws each slot's image in one colour of its own.
        val scratchImage = primary xor ("scratch.png".hashCode() and 0x3f3f3f)
        app.launch()
        app.compose.waitUntil(15_000) { runCatching { app.compose.onNodeWithText("Scratch & Win").assertExists() }.isSuccess }
        // The banner is clickable, so its node holds the label; a point inside its left edge.
        val banner = app.compose.onNodeWithText("Scratch & Win").fetchSemanticsNode().boundsInWindow
        val x = banner.left.toInt() + 8
        val y = banner.center.y.toInt()
        app.compose.waitUntil(15_000) { near(window().getPixel(x, y), scratchImage) }
        // Left of the cards, in the list's padding, the screen's background.
        assertTrue(near(window().getPixel(banner.left.toInt() - 8, y), 0x123456))
    }
}
