/*
 * Checks the account view models' rules and error paths against the stub backend, building each
 * view model by hand from the app's own generated component. Each test signs the demo account in
 * through the shared AuthRepository where it needs a session. It then calls the view model's
 * methods and spins the main looper with until until the state shows the outcome. Last, it asserts
 * on that state and, through server.backend.act, on the backend's own records.
 */
package com.app.beenoor

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Account
import unnamed.ApplicationComponentImpl
import unnamed.BeeNoorApp
import unnamed.ChangePasswordState
import unnamed.ChangePasswordViewModel
import unnamed.DeviceListState
import unnamed.DevicesViewModel
import unnamed.EditProfileViewModel
import unnamed.PasswordResetViewModel
import unnamed.PasswordStrength
import unnamed.ResetStep
import unnamed.SwitchAccountViewModel
import unnamed.UiState2

/** The rules and error paths the account jobs rest on, through their view models on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    /**
     * JUnit applies this rule around each test, so the backend the view models call is up during
     * the body and can be read through server.backend.
     */
    @get:Rule val server = StubBackendRule()

    /**
     * The cast to ApplicationComponentImpl lets the tests read the component's provider fields
     * directly.
     */
    private val component =
        ApplicationProvider.getApplicationContext<BeeNoorApp>().generatedComponent() as ApplicationComponentImpl
    /**
     * This is the repository that signIn logs in through and that the auth-based view models are
     * handed.
     */
    private val auth = component.authRepositoryProvider.get()

    /**
     * runBlocking waits for the login, so the session exists before a view model is built.
     */
    private fun signIn() = runBlocking { auth.login(DEMO, "demo1234") }

    private companion object {
        const val DEMO = "demo@beenoor.test"
    }

    /** Runs the main looper, where the view models' work resumes, until [done]. */
    private fun until(done: () -> Boolean) {
        // This is a real-time limit of 5 s, and check throws IllegalStateException("timed out")
        // once it passes.
        val end = System.currentTimeMillis() + 5_000
        // The condition is tested before each idle, so a state that already holds returns at once.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // This runs the main-looper tasks due now, and the sleep gives the backend's answers
            // time to arrive between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The cases pin the mapping. Letters with "!" but no digit give Weak, and letters with digits
     * give Good. Letters, digits and "!" give Strong, while a space in "abcd 123" still leaves it
     * at Good.
     */
    @Test fun theStrengthCountsLengthAndASpecialCharacterOnceTheRequirementsAreMet() {
        // Only newPassword is set, and every other field of the Form keeps its default.
        fun strength(password: String) = ChangePasswordState.Form(newPassword = password).strength
        assertEquals(PasswordStrength.None, strength(""))
        assertEquals(PasswordStrength.Weak, strength("abcdefghijk!"))
        assertEquals(PasswordStrength.Good, strength("abcdefgh1234"))
        assertEquals(PasswordStrength.Good, strength("abcd 123"))
        assertEquals(PasswordStrength.Strong, strength("abcdefgh123!"))
    }

    @Test fun aWrongResetCodeIsShownUnderTheCodeField() {
        val vm = PasswordResetViewModel(auth)
        vm.onEmailChange(DEMO)
        vm.requestCode()
        // The code can only be submitted once requestCode's answer has moved the flow to the CODE
        // step.
        until { vm.state.value.step == ResetStep.CODE }
        vm.onCodeChange("000000")
        vm.onPasswordChange("brand-new-9")
        vm.submitNewPassword()
        // When busy drops back to false, the submission has come back.
        until { !vm.state.value.busy }
        assertEquals("This code is not valid.", vm.state.value.codeError)
        // The refusal goes to the code field alone, not to the form-wide error.
        assertNull(vm.state.value.error)
    }

    @Test fun aWrongCurrentPasswordGetsTheServersMessage() {
        signIn()
        val vm = ChangePasswordViewModel(component.avatarUploaderProvider.get(), component.colonyInputsProvider.get())
        vm.updateCurrentPassword("not-it-123")
        vm.updatePassword("brand-new-9")
        vm.updateConfirm("brand-new-9")
        vm.submit()
        // Both conditions are needed, because the form starts with isSubmitting false and no
        // error, which would end a wait on isSubmitting alone.
        until { (vm.uiState.value as ChangePasswordState.Form).let { !it.isSubmitting && it.error != null } }
        assertEquals("The current password is incorrect.", (vm.uiState.value as ChangePasswordState.Form).error)
    }

    @Test fun releasingThisPhoneSignsItOut() {
        signIn()
        val vm = DevicesViewModel(auth)
        // The device list loads asynchronously, so the test waits until Content is shown.
        until { vm.state.value is DeviceListState.Content }
        val content = vm.state.value as DeviceListState.Content
        // single throws unless exactly one listed device is this phone.
        vm.release(content.devices.single { content.isCurrentDevice(it) })
        until { vm.signedOut.value }
        // An empty session list on the backend confirms the release reached the server.
        assertTrue(server.backend.act { sessions.isEmpty() })
    }

    @Test fun anAccountWithoutItsTokenCannotBeSwitchedTo() {
        signIn()
        val store = component.localStorageProvider.get()
        // The account is appended last, so accounts.last() below picks it.
        store.saveAccounts(store.getSavedAccounts() + Account("999", "", "Old Account"))
        val vm = SwitchAccountViewModel(auth)
        vm.switchAccount(vm.state.value.accounts.last())
        until { vm.state.value.message != null }
        assertEquals("That account is no longer signed in on this phone. Please sign in again.", vm.state.value.message)
        // The current account's id is looked up on the backend to confirm the phone is still on
        // the demo account.
        assertEquals(DEMO, store.getCurrentAccount()?.let { server.backend.act { account(it.id).email } })
    }

    @Test fun aRefusedEditKeepsTheFormWithTheServersMessage() {
        signIn()
        val vm = EditProfileViewModel(component.avatarUploaderProvider.get())
        // The profile is loaded before the form can be edited.
        until { vm.state.value is UiState2.Content }
        vm.onEmailChange("ali@beenoor.test")
        vm.save()
        // The wait ends on both not saving and an error, so it does not stop on the freshly loaded
        // form.
        until { (vm.state.value as UiState2.Content).let { !it.isSaving && it.error != null } }
        val form = vm.state.value as UiState2.Content
        assertEquals("This email is already registered.", form.error)
        // The typed email stays in the form after the refusal.
        assertEquals("ali@beenoor.test", form.email)
    }
}
