/*
 * Loads today's promo codes for the view model, publishing Loading first and then Loaded or Failed
 * into its state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class PromoCodeLoadLambda(private val viewModel: PromoCodeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._state.value = PromoUiState.Loading
        runCancellable { viewModel.repository.promoToday() }
            .onSuccess { response ->
                val codes = response.data
                // A call that completes can still yield Failed when the response is not marked
                // success or carries no data.
                viewModel._state.value = if (response.success && codes != null) {
                    PromoUiState.Loaded(codes)
                } else {
                    PromoUiState.Failed("Could not load promo codes.")
                }
                // History loads after either outcome of that check, but not when the call itself
                // fails.
                viewModel.loadHistory()
            }
            .onFailure { error ->
                viewModel._state.value = PromoUiState.Failed(readableMessage(error))
            }
    }
}
