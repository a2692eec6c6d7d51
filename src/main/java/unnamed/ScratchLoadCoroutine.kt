/*
 * Loads the scratch index into the view model's state. The state moves from Loading to either
 * Content or Error.
 */
package unnamed

internal class ScratchLoadCoroutine(private val viewModel: ScratchViewModel) {
    suspend fun load() {
        viewModel._state.value = ScratchState.Loading
        runCancellable { viewModel.repository.api.getScratchIndex() }
            .onSuccess { response ->
                val first = response.data
                // Content needs both the success flag and non-null data. Any other response shows
                // a fixed message, while failures use readableMessage.
                viewModel._state.value = if (response.success && first != null) {
                    ScratchState.Content(first)
                } else {
                    ScratchState.Error("Could not load your cards.")
                }
            }
            .onFailure { viewModel._state.value = ScratchState.Error(readableMessage(it)) }
    }
}
