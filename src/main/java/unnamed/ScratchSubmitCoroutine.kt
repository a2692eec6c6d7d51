/*
 * Sends a scratch request for one card and folds the result into the view model's Content state. A
 * successful response that carries a prize removes that card, lowers the pending count (never
 * below zero) and records the prize, then triggers a quiet refresh. An unsuccessful response, or a
 * failed call, clears the scratching marker and sets an error message. If the state is no longer
 * Content when the result arrives, nothing is changed.
 */
package unnamed

internal class ScratchSubmitCoroutine(
    private val viewModel: ScratchViewModel,
    private val cardUuid: String,
) {
    suspend fun submit() {
        runCancellable { viewModel.repository.api.scratch(cardUuid) }
            .onSuccess { response ->
                val current = viewModel._state.value as? ScratchState.Content ?: return@onSuccess
                val prize = response.data
                if (response.success && prize != null) {
                    // Drop the scratched card and lower the pending count; then reconcile
                    // quietly with the server state.
                    viewModel._state.value = current.copy(
                        index = current.index.copy(
                            pendingCount = (current.index.pendingCount - 1).coerceAtLeast(0),
                            cards = current.index.cards.filterNot { it.uuid == cardUuid },
                        ),
                        scratching = null,
                        justWon = prize,
                    )
                    viewModel.refreshQuietly()
                } else {
                    viewModel._state.value = current.copy(
                        scratching = null,
                        error = response.message ?: "That card could not be scratched.",
                    )
                }
            }
            .onFailure { error ->
                val current = viewModel._state.value as? ScratchState.Content ?: return@onFailure
                val code = error.toApiException()?.code
                // These codes mean the card is already scratched, expired or gone on the server,
                // so local state is stale and gets refreshed; other failures leave the card list
                // as it is.
                val resolved = code == "SCRATCH_ALREADY_DONE" ||
                    code == "SCRATCH_EXPIRED" ||
                    code == "SCRATCH_NOT_FOUND"
                viewModel._state.value = current.copy(scratching = null, error = readableMessage(error))
                // The card is already scratched, expired or gone: re-pull the current state.
                if (resolved) viewModel.refreshQuietly()
            }
    }
}
