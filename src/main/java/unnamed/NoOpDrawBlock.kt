package unnamed

/**
 * A single shared draw block that draws nothing.
 */
private val NoOpDrawBlock: (DrawBlockScope) -> Unit = {}
