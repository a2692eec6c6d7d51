/*
 * Drives MainActivity under Robolectric against the stub backend of AppRule. Each test may seed
 * backend state through app.server.backend.act, then launches at a route and moves through screens
 * by their visible text. It checks the result on screen and also in the backend or in
 * LocalStorage. click and waitFor wait for text to show up instead of sleeping, and field finds a
 * text field by its label.
 */
package com.app.beenoor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import java.io.File
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account jobs through MainActivity on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * AppRule supplies the compose rule, the stub server, the app component and the activity
     * scenario that every test here goes through.
     */
    @get:Rule val app = AppRule()
    private val compose get() = app.compose

    private fun waitFor(text: String) = app.waitWhileTimePasses(text)

    /** Clicks the node with [text], scrolling a lazy list to it first. */
    private fun click(text: String) {
        // A lazy list may not have composed an off-screen item yet, so either the text or any list
        // that can scroll to nodes ends the wait, within 15 seconds.
        compose.waitUntil(15_000) { listOf(hasText(text), hasScrollToNodeAction()).any { compose.onAllNodes(it).fetchSemanticsNodes().isNotEmpty() } }
        // Only when the text is not in the tree is the first scrollable list scrolled until a node
        // with it exists; other lists are never searched.
        if (compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()) {
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        }
        // performScrollTo fails for a node with no scrollable parent, so that failure is swallowed
        // and the click still happens; onNodeWithText needs exactly one match, so text shown twice
        // fails here.
        compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
    }

    /**
     * The label is part of a text field's text semantics, so requiring an editable node tells a
     * field apart from a button or title with the same words.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    @Test fun theProfileShowsTheUserTotalsAndTeamAndItsMenuLeadsOn() {
        // A member of Ali's team: level 2 of the demo account's.
        app.server.backend.act { auth.register("Omar Farooq", "omar@beenoor.test", null, null, "member123", find("ali")!!.referralCode) }
        app.launch(route = "profile")
        waitFor("Demo User")
        compose.onNodeWithText("Deposited Rs 20000.00").assertExists()
        // A row per level, each with its own level's badge.
        compose.onAllNodesWithText("1 member").assertCountEquals(2)
        compose.onNodeWithText("2").assertExists()
        click("Devices")
        waitFor("Signed in")
    }

    @Test fun aForgottenPasswordIsResetWithTheEmailedCode() {
        app.launch(signedIn = false)
        click("Forgot password?")
        waitFor("Send code")
        // "demo" alone is not a valid address, so the first Send code must show the email error.
        compose.onNodeWithText("Email").performTextInput("demo")
        click("Send code")
        waitFor("Enter a valid email address")
        // The field is now found by the text it holds, and the domain is appended to it.
        compose.onNodeWithText("demo").performTextInput("@beenoor.test")
        click("Send code")
        waitFor("Check your email")
        // The reset code is the first run of six digits in the third part of the last outbox
        // entry.
        val code = app.server.backend.act { Regex("\\d{6}").find(auth.outbox.last().third)!!.value }
        compose.onNodeWithText("Code").performTextInput(code)
        field("New password").performTextInput("brand-new-9")
        click("Change password")
        waitFor("All set")
        click("Back to sign in")

        // Signing in with the old demo password must fail before the new one succeeds, which shows
        // that the reset replaced it.
        compose.onNodeWithText("Email or username").performTextInput(AppRule.DEMO_IDENTIFIER)
        compose.onNodeWithText("Password").performTextInput(AppRule.DEMO_PASSWORD)
        click("Sign in")
        waitFor("The identifier or password is incorrect.")
        compose.onNodeWithText("Password").performTextReplacement("brand-new-9")
        click("Sign in")
        waitFor("Home")
    }

    @Test fun twoSignedInAccountsSwitchAndOneIsRemoved() {
        app.launch(route = "profile")
        click("Accounts")
        click("Add an account")
        compose.onNodeWithText("Email or username").performTextInput("ali@beenoor.test")
        compose.onNodeWithText("Password").performTextInput("member123")
        click("Sign in")
        waitFor("Home")
        click("Profile")
        click("Accounts")
        waitFor("Demo User")
        compose.onNodeWithText("Ali Khan").assertExists()
        click("Demo User")
        waitFor("Signed in as Demo User")
        // The same LocalStorage the app uses, so the test can check which accounts it has saved.
        val store = app.component.localStorageProvider.get()
        assertEquals("Demo User", store.getCurrentAccount()?.name)

        compose.onNodeWithContentDescription("Remove Ali Khan").performClick()
        click("Remove")
        // Waits on storage instead of the screen until only one saved account is left.
        compose.waitUntil(15_000) { store.getSavedAccounts().size == 1 }
        compose.onNodeWithText("Ali Khan").assertDoesNotExist()
        // Removing the account that was not current leaves Demo User signed in.
        assertEquals("Demo User", store.getCurrentAccount()?.name)
        // The profile under it, loaded as Ali, shows the account switched to.
        Espresso.pressBack()
        waitFor("Demo User")
        compose.onNodeWithText("Ali Khan").assertDoesNotExist()
    }

    @Test fun thePasswordIsChangedAfterItsRulesAndTheSecurityWarning() {
        app.launch(route = "profile")
        click("Change Password")
        field("Current password").performTextInput(AppRule.DEMO_PASSWORD)
        field("New password").performTextInput("short1")
        compose.onNodeWithText("Weak").assertExists()
        // The warning dialog has a Change password button too, so the form's submit is told apart
        // by having no dialog ancestor.
        val submit = compose.onNode(hasText("Change password") and hasClickAction() and !hasAnyAncestor(isDialog()))
        submit.assertIsNotEnabled()
        compose.onNodeWithText("Your new password does not meet the requirements yet").assertExists()

        field("New password").performTextReplacement("brand-new-9!")
        compose.onNodeWithText("Strong").assertExists()
        field("Confirm new password").performTextInput("brand-new-9!")
        submit.performScrollTo().performClick()
        // A valid submit first raises the warning about the withdrawal pause, and nothing is
        // changed until it is confirmed.
        waitFor("Withdrawals pause for 24 hours")
        compose.onNode(hasText("Change password") and hasAnyAncestor(isDialog())).performClick()
        waitFor("Password changed. Other devices have been signed out.")
        val demo = app.server.backend.act { find(AppRule.DEMO_IDENTIFIER)!! }
        assertEquals("brand-new-9!", demo.password)
        // The password change must leave a freeze on the account whose second part is
        // PASSWORD_CHANGED.
        assertEquals("PASSWORD_CHANGED", demo.freeze?.second)
    }

    @Test fun theDevicesAreListedAndOneIsReleased() {
        app.server.backend.act {
            for ((uuid, name) in listOf("pixel-7" to "Pixel 7", "tab-s9" to "Galaxy Tab")) {
                // Two backend logins with their own device uuids bind two more devices besides the
                // one the app runs on.
                auth.login(AppRule.DEMO_IDENTIFIER, AppRule.DEMO_PASSWORD, mapOf("device_uuid" to uuid, "device_name" to name))
            }
        }
        app.launch(route = "profile")
        click("Devices")
        waitFor("Pixel 7")
        compose.onNodeWithText("Galaxy Tab").assertExists()
        compose.onNodeWithText("Current").assertExists()
        // Listed in the order they were bound: Pixel 7 first.
        compose.onAllNodesWithText("Remove")[0].performClick()
        compose.onNodeWithText("Release Pixel 7?").assertExists()
        click("Release")
        waitFor("Pixel 7 released")
        compose.onAllNodesWithText("Released").assertCountEquals(2)
        // Checks the backend's own record: the released device's active flag is false.
        assertEquals(false, app.server.backend.act { find(AppRule.DEMO_IDENTIFIER)!!.devices.first { it.uuid == "pixel-7" }.active })
    }

    @Test fun aBlockFromTheServerShowsTheBlockedDeviceScreen() {
        app.launch(route = "profile")
        waitFor("Demo User")
        // Blocks the uuid this install reports, so the block hits the very device the app runs on.
        val uuid = app.component.localStorageProvider.get().deviceUuid()
        app.server.backend.act { auth.blockDevice(find(AppRule.DEMO_IDENTIFIER)!!, uuid, "Unusual activity on this device.", null) }
        click("Devices")
        // The expected text keeps the line break of the screen's two-line title.
        waitFor("This device has been\npermanently blocked")
        compose.onNodeWithText("Unusual activity on this device.").assertExists()
    }

    @Test fun theNameIsChangedAndAnAvatarUploaded() {
        app.launch(route = "profile")
        click("Edit Profile")
        waitFor("Save changes")
        // Clearing the name must show the required error and disable saving before a new name is
        // typed.
        compose.onNodeWithText("Name").performTextClearance()
        compose.onNodeWithText("Name is required").assertExists()
        compose.onNodeWithText("Save changes").assertIsNotEnabled()
        compose.onNodeWithText("Name").performTextInput("Demo Person")
        click("Save changes")
        waitFor("Profile updated")
        assertEquals("Demo Person", app.server.backend.act { find(AppRule.DEMO_IDENTIFIER)!!.name })

        // The decoded bytes are written to the cache directory so the picker result can point at a
        // real file Uri.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png").apply {
            writeBytes(Base64.getDecoder().decode(PNG))
        }
        click("Change photo")
        app.scenario.onActivity {
            // Robolectric records the started picker instead of showing it, and receiveResult
            // hands back the file as if it had been chosen.
            val picker = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        waitFor("Profile picture updated")
        val url = app.server.backend.act { find(AppRule.DEMO_IDENTIFIER)!!.avatarUrl!! }
        // The backend stores the upload under the last path segment of the avatar URL, and its
        // bytes must equal the file's.
        assertEquals(image.readBytes().toList(), app.server.backend.act { files.getValue(url.substringAfterLast('/')).bytes.toList() })
        // Back on the profile, the saved name shows.
        Espresso.pressBack()
        waitFor("Demo Person")
    }

    private companion object {
        /** A 1x1 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
