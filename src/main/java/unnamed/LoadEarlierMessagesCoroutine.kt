/*
 * Fetches messages before a cursor and prepends the ones not yet loaded to the Content state,
 * clearing loadingEarlier on success or failure; any other state is left unchanged.
 */
package unnamed

import com.app.beenoor.data.network.models.CommunityMessagesResponse
import kotlinx.coroutines.CancellationException

internal suspend fun LoadEarlierMessagesCoroutine(viewModel: CommunityChatViewModel, cursor: String) {
    val response: CommunityMessagesResponse
    var newState: CommunityState.Content?
    try {
        response = viewModel.repository.getMessages(viewModel.slug, cursor)
        val data = response.data
        val earlier = data?.messages ?: emptyList()

        val currentState = viewModel._state.value as? CommunityState.Content ?: return
        val existingIds = currentState.messages.map { it.id } .toSet()
        // Existing ids {3, 4} and fetched {2, 3} prepend only message 2.
        val uniqueEarlier = earlier.filter { it.id !in existingIds }

        // Missing data yields no messages and hasMore false.
        newState = currentState.copy(
            messages = uniqueEarlier + currentState.messages,
            hasMore = data?.hasMore ?: false,
            loadingEarlier = false
        )
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops.
        if (e is CancellationException) throw e
        val currentState = viewModel._state.value as? CommunityState.Content
        newState = currentState?.copy(loadingEarlier = false)
    }
    newState?.apply { viewModel._state.value = this }
}
