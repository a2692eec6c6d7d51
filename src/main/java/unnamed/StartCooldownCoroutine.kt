package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Counts the chat cooldown down once per second in the view model's content state, then sets it to 0.
 */
class StartCooldownCoroutine(
    @JvmField val seconds: Int,
    @JvmField val viewModel: CommunityChatViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var remaining = seconds
        // With seconds 3 this shows 3, 2, 1, then 0 about three seconds later; zero or negative
        // goes straight to 0.
        while (remaining > 0 && scope.isActive) {
            val chatState = viewModel._state.value as? CommunityState.Content
            // The count still runs when the state is not Content.
            if (chatState != null) {
                viewModel._state.value = chatState.copy(cooldown = remaining)
            }
            delay(1000L)
            remaining -= 1
        }
        val chatState = viewModel._state.value as? CommunityState.Content
        if (chatState != null) {
            viewModel._state.value = chatState.copy(cooldown = 0)
        }
    }
}
