package unnamed

class MarkReadSuspendLambda(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        // The response and any failure are ignored
        runCancellable {
            viewModel.repository.api.markRead()
        }
    }
}
