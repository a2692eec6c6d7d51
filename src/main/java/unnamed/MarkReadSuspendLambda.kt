package unnamed

class MarkReadSuspendLambda(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        // The response and any failure are ignored
        runCatching {
            viewModel.repository.api.markRead()
        }
    }
}
