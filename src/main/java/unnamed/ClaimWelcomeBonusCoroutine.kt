/*
 * Runs the welcome-bonus claim: it flags the loaded state as claiming, calls the claim endpoint,
 * builds a ClaimOutcome, refetches the dashboard, then writes both back and clears the flag.
 * Errors other than cancellation become a failed outcome.
 */
package unnamed

internal suspend fun claimWelcomeBonus(viewModel: DashboardViewModel, originalState: DashboardUiState.Loaded) {
        // Set before any network call; both later writes clear it.
        viewModel._state.value = originalState.copy(isClaimingBonus = true)
        try {
            val response = viewModel.repository.api.claimWelcomeBonus()
            val data = response.data
            val outcome = ClaimOutcome(
                claimed = data?.claimed ?: false,
                amount = data?.amount ?: java.math.BigDecimal.ZERO,
                message = response.message?.takeIf { it.isNotBlank() }
                    ?: if (response.success == true && data?.claimed == true) "Your welcome bonus has been added to your wallet."
                    else "Could not claim right now. Please try again.",
            )
            // A failed refresh gives null, so the shown dashboard is kept while the outcome is
            // still reported.
            val refreshed = runCancellable { viewModel.repository.api.getDashboard() }.getOrNull()
            // State is reread after suspending because it may have changed meanwhile; if not
            // Loaded, nothing is written.
            val latestState = viewModel._state.value as? DashboardUiState.Loaded ?: return
            viewModel._state.value = latestState.copy(
                dashboard = if (refreshed?.success == true) refreshed.data ?: latestState.dashboard else latestState.dashboard,
                isClaimingBonus = false,
                claimOutcome = outcome,
            )
        } catch (error: Throwable) {
            // Rethrown so cancellation stops the coroutine instead of showing a failed claim.
            if (error is kotlin.coroutines.cancellation.CancellationException) throw error
            val latestState = viewModel._state.value as? DashboardUiState.Loaded ?: return
            viewModel._state.value = latestState.copy(
                isClaimingBonus = false,
                claimOutcome = ClaimOutcome(
                    claimed = false,
                    amount = java.math.BigDecimal.ZERO,
                    message = error.toApiException()?.message?.takeIf { it.isNotBlank() }
                        ?: "Could not claim right now. Please try again.",
                ),
            )
        }
    }
