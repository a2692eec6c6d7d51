package unnamed

// Renamed kotlinx-coroutines names joined to the real API.
typealias OnCloseHandler = (cause: Throwable?) -> Unit
