/*
 * Switches account through authRepository and clears switchingAccountId. On a true result it runs
 * onSwitchFinished and then onSwitched. Otherwise it runs onSwitchFinished and posts a message: a
 * retry hint after an exception, or a sign-in prompt after a plain false.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun SwitchAccountViewModel.switchTo(accountId: String, onSwitched: () -> Unit) {
        // Any failure while switching counts as an unsuccessful switch; cancellation is passed on
        val result = runCatching { authRepository.switchAccount(accountId) }
        val error = result.exceptionOrNull()

        // This is cleared before any rethrow, so a cancelled switch also leaves no account marked
        // as switching.
        _state.value = _state.value.copy(switchingAccountId = null)

        if (error is CancellationException) throw error
        val success = result.getOrDefault(false)

        if (success) {
            onSwitchFinished()
            onSwitched()
        } else {
            onSwitchFinished()
            _state.value = _state.value.copy(
                message = if (error != null) {
                    "Couldn't switch accounts right now. Please try again."
                } else {
                    "That account is no longer signed in on this phone. Please sign in again."
                }
            )
        }
    }
