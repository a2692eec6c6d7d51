package unnamed

/**
 * The in-progress marker is cleared whether or not the switch worked, before either callback runs.
 */
internal suspend fun SwitchAccountViewModel.switchTo(accountId: String, onSwitched: () -> Unit) {
        // Any failure while switching counts as an unsuccessful switch
        val success = runCatching { authRepository.switchAccount(accountId) }.getOrDefault(false)

        _state.value = _state.value.copy(switchingAccountId = null)

        if (success) {
            onSwitchFinished()
            onSwitched()
        } else {
            onSwitchFinished()
            _state.value = _state.value.copy(
                message = "That account is no longer signed in on this phone. Please sign in again."
            )
        }
    }
