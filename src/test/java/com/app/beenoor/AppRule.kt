package com.app.beenoor

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApplicationComponentImpl
import unnamed.BeeNoorApp

/**
 * MainActivity against the stub backend, for the tests of every job:
 *
 *     @get:Rule val app = AppRule()
 *     @Test fun x() {
 *         app.launch(route = "deposit")            // signed in as the demo account, at beenoor://deposit
 *         app.waitFor("…")                        // a text the screen shows once loaded
 *         app.compose.onNodeWithText("…").performClick()
 *     }
 *
 * The backend runs in-process and is the app's stored api_base_url ([server]); the consent step is
 * taken as accepted and the notification permission as granted; [launch] signs in through the app's own AuthRepository when [signedIn], and a
 * [route] (one of MainActivity's deep-link routes) is opened as a beenoor:// link in the launch
 * intent. Other routes are reached through the screens, as a user would.
 */
class AppRule : TestRule {
    val server = StubBackendRule()
    val compose = createEmptyComposeRule()
    lateinit var scenario: ActivityScenario<MainActivity>

    val component: ApplicationComponentImpl
        get() = ApplicationProvider.getApplicationContext<BeeNoorApp>().generatedComponent() as ApplicationComponentImpl

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(server).around(compose).apply(object : Statement() {
            override fun evaluate() = try {
                base.evaluate()
            } finally {
                if (::scenario.isInitialized) scenario.close()
            }
        }, description)

    fun launch(
        signedIn: Boolean = true,
        route: String? = null,
        intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(route?.let { Uri.parse("beenoor://$it") }),
        consent: Boolean = true,
    ): ActivityScenario<MainActivity> {
        // Granted, so the start asks for nothing and the started-activity list holds only what the app opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val store = component.localStorageProvider.get()
        store.getGeneralPreferences().edit().putBoolean("consent_accepted", consent).commit()
        if (signedIn) runBlocking { component.authRepositoryProvider.get().login(DEMO_IDENTIFIER, DEMO_PASSWORD) }
        scenario = ActivityScenario.launch(intent)
        compose.waitForIdle()
        // Past the splash, which stands over the content for its first 700 ms.
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitForIdle()
        return scenario
    }

    /** Waits (the main looper and the backend's answers) until a node shows [text]. */
    fun waitFor(text: String, timeoutMillis: Long = 15_000) = compose.waitUntil(timeoutMillis) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    companion object {
        const val DEMO_IDENTIFIER = "demo@beenoor.test"
        const val DEMO_PASSWORD = "demo1234"
    }
}
