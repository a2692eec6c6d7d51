package unnamed

import kotlinx.coroutines.CoroutineScope

internal class PromoCodeLoadLambda(private val viewModel: PromoCodeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is set before the request, even if a result is already shown.
        viewModel._state.value = SearchScreenState.Loading
        runCatching { viewModel.repository.api.fetchPromoToday() }
            .onSuccess { response ->
                val codes = response.data
                // A success flag with null data still gives the generic error; thrown exceptions
                // go through readableMessage.
                viewModel._state.value = if (response.success && codes != null) {
                    SearchScreenState.Loaded(codes)
                } else {
                    SearchScreenState.Error("Could not load promo codes.")
                }
            }
            .onFailure { error ->
                viewModel._state.value = SearchScreenState.Error(readableMessage(error))
            }
    }
}
