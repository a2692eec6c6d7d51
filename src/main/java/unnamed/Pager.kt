package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the pages of a paginated list into [state]: page 1 replaces the items, later pages are
 * appended. A failed load keeps the items, records the error and reports it to [onError].
 */
class Pager<T>(
    private val scope: CoroutineScope,
    private val state: MutableStateFlow<PageState<T>>,
    private val onError: (String) -> Unit,
    private val fetch: suspend (Int) -> Page<T>,
) {
    fun load(page: Int) {
        if (state.value.isLoading) return
        state.value = state.value.copy(isLoading = true, error = null)
        scope.launch {
            try {
                val result = fetch(page)
                if (!result.success) {
                    fail("Could not load this page.")
                    return@launch
                }
                val current = state.value
                state.value = current.copy(
                    items = if (page <= 1) result.items else current.items + result.items,
                    currentPage = result.currentPage,
                    lastPage = result.lastPage,
                    total = result.total,
                    from = result.from,
                    to = result.to,
                    isLoading = false,
                )
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                fail(readableMessage(t))
            }
        }
    }

    private fun fail(message: String) {
        state.value = state.value.copy(isLoading = false, error = message)
        onError(message)
    }
}
