package unnamed

/**
 * Re-fetches the scratch index and, when the state holds content, swaps in the
 * new index. Failures are ignored.
 */
private suspend fun refreshQuietly(viewModel: ScratchViewModel) {
    val index = runCatching {
        viewModel.repository.api.fetchIndex()
    }.getOrNull()?.data ?: return

    // State is checked only after the fetch returns. If it is no longer Content by then, the new
    // index is dropped.
    val current = viewModel.state.value as? ScratchState.Content ?: return
    viewModel.state.value = current.copy(index = index)
}
