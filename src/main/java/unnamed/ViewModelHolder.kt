package unnamed

/**
 * Exposes the given NoOpHandler as its viewModelStore for HandlerOwner.
 */
class ViewModelHolder(val viewModelStore: NoOpHandler) : HandlerOwner
