/*
 * Renders NoColonyContent inside AppThemeContent on a plain ComponentActivity, checks its texts,
 * and counts clicks on its button. The RuleChain registers that activity with the shadow package
 * manager before the compose rule launches it.
 */
package unnamed

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The empty-colony card, a body in compiled Compose form, composed through the joins. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NoColonyContentTest {
    private val rule = createComposeRule()

    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    @Suppress("UNCHECKED_CAST")
    @Test fun showsTheCardAndItsButtonCallsTheHandler() {
        var clicks = 0
        // The call's result is cast to a composable lambda, which is the cast the suppression
        // covers, and invoked inside setContent. The handler only counts clicks.
        val card = NoColonyContent(RankColors.Dark) { clicks++ } as @Composable () -> Unit
        rule.setContent { AppThemeContent(null, ThemeMode.DARK) { card() } }

        rule.onNodeWithText("No Active Colony").assertIsDisplayed()
        rule.onNodeWithText("Start your investment journey today").assertIsDisplayed()
        rule.onNodeWithText("Explore Colonies").performClick()
        // One performClick must invoke the handler exactly once.
        assertEquals(1, clicks)
    }
}
