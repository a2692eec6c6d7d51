package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits [delayMs] plus 400 ms, then lets [viewModel] apply the pending music.
 */
suspend fun CoroutineScope.awaitAndApplyMusic(
    delayMs: Long,
    viewModel: CommunityChatViewModel,
) {
    // Even a zero delayMs waits 400 ms before the music is applied.
    delay(delayMs + 400L)
    viewModel.refreshMusic()
}
