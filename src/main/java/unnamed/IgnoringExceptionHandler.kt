package unnamed

internal class IgnoringExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Every exception is swallowed; nothing is logged or rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
}
