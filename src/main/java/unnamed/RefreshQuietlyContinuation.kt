package unnamed

/**
 * Re-fetches the scratch index and, when the state holds content, swaps in the
 * new index. Failures are ignored.
 */
internal suspend fun refreshIndexQuietly(viewModel: ScratchViewModel) {
    val index = runCancellable {
        viewModel.repository.api.getScratchIndex()
    }.getOrNull()?.data ?: return

    // State is checked only after the fetch returns. If it is no longer Content by then, the new
    // index is dropped.
    val current = viewModel._state.value as? ScratchState.Content ?: return
    viewModel._state.value = current.copy(index = index)
}
