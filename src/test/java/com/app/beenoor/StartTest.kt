package com.app.beenoor

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StartupViewModel

/** The program's start: sign-in, session expiry and links, through MainActivity on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val app = AppRule()
    private val compose get() = app.compose

    private fun signIn(identifier: String, password: String) {
        compose.onNodeWithText("Email or username").performTextInput(identifier)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Sign in").performClick()
    }

    private fun waitFor(text: String) = app.waitFor(text)

    /** The bottom bar's tab [label] (the screens may show the same words). */
    private fun tab(label: String) =
        compose.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))

    /** Back on the only screen left leaves the app. */
    private fun backLeavesTheApp(): Boolean {
        var finishing = false
        app.scenario.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            finishing = it.isFinishing
        }
        return finishing
    }

    @Test fun theDemoAccountSignsInToTheDashboard() {
        // Typed while the server holds its answers to the start's refresh: the refresh of a signed-out
        // start ends no session, so the sign-in screen and what was typed stay once it has run.
        app.server.backend.act {
            app.launch(signedIn = false)
            compose.onNodeWithText("Email or username").performTextInput(AppRule.DEMO_IDENTIFIER)
        }
        lateinit var startup: StartupViewModel
        app.scenario.onActivity { startup = ViewModelProvider(it)[StartupViewModel::class.java] }
        compose.waitUntil(15_000) { !startup.refreshing.value }
        compose.onNodeWithText("Password").performTextInput(AppRule.DEMO_PASSWORD)
        compose.onNodeWithText("Sign in").performClick()
        waitFor("Home")
        tab("Home").assertIsSelected()
        // The login screen is no longer under the dashboard.
        assertTrue(backLeavesTheApp())
    }

    @Test fun aWrongPasswordShowsTheServersMessage() {
        app.launch(signedIn = false)
        signIn(AppRule.DEMO_IDENTIFIER, "not-the-password")
        waitFor("The identifier or password is incorrect.")
        assertNull(app.component.localStorageProvider.get().preferences().getString("auth_token", null))
    }

    @Test fun anEmptyFieldIsRefusedByTheServer() {
        app.launch(signedIn = false)
        signIn(AppRule.DEMO_IDENTIFIER, "")
        waitFor("The password field is required.")
        compose.onNodeWithText("Welcome back").assertExists()
    }

    @Test fun anEndedSessionReturnsToLoginWithTheBackStackCleared() {
        // A token the server no longer knows: the first request of the start answers 401 UNAUTHENTICATED.
        runBlocking { app.component.authRepositoryProvider.get().login(AppRule.DEMO_IDENTIFIER, AppRule.DEMO_PASSWORD) }
        app.server.backend.act { sessions.clear() }
        app.launch(signedIn = false)
        waitFor("Welcome back")
        assertNull(app.component.localStorageProvider.get().preferences().getString("auth_token", null))
        assertTrue(backLeavesTheApp())
    }

    @Test fun aBeenoorLinkOpensItsRoute() {
        app.launch(route = "colonies")
        waitFor("Colonies")
        tab("Colonies").assertIsSelected()
    }

    @Test fun aPushUrlOfAnotherAllowedSchemeGoesToAnExternalApp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        app.launch(intent = Intent(context, MainActivity::class.java).putExtra("notification_url", "https://example.org/news"))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://example.org/news"), started.data)
    }

    @Test fun theConsentStepStandsBeforeTheContentUntilAccepted() {
        // A link opened before consent does not stay under the consent step: the start route does.
        app.launch(route = "colonies", consent = false)
        waitFor("Before you continue")
        tab("Home").assertIsSelected()
        compose.onNodeWithText("Accept").performClick()
        compose.onNodeWithText("Before you continue").assertDoesNotExist()
        assertTrue(app.component.localStorageProvider.get().getGeneralPreferences().getBoolean("consent_accepted", false))
    }

    @Test fun maintenanceShowsTheErrorScreenUntilARetryGetsThrough() {
        runBlocking { app.component.authRepositoryProvider.get().login(AppRule.DEMO_IDENTIFIER, AppRule.DEMO_PASSWORD) }
        app.server.backend.act { maintenance = "We are upgrading the hives. Back soon." }
        app.launch(signedIn = false)
        waitFor("Error code: MAINTENANCE_MODE")
        compose.onNodeWithText("We are upgrading the hives. Back soon.").assertExists()
        app.server.backend.act { maintenance = null }
        // A tap while the first refresh still runs is skipped: tap again until the start gets through.
        compose.waitUntil(15_000) {
            if (!app.shown("Home")) runCatching { compose.onNodeWithText("Check again").performClick() }
            app.shown("Home")
        }
        tab("Home").assertIsSelected()
    }

    @Test fun anUnknownHostOrSchemeIsIgnored() {
        app.launch(route = "nowhere")
        tab("Home").assertIsSelected()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        app.scenario.close()
        app.launch(intent = Intent(context, MainActivity::class.java).setData(Uri.parse("ftp://example.org/file")))
        tab("Home").assertIsSelected()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
