package unnamed

import kotlin.coroutines.CoroutineContext as CoroutineContextType

/** Coroutine context element that supplies a [Float] value. */
interface FloatProvider : CoroutineContextType.Element {
    /**
     * All providers share this single Key, so a context holds at most one.
     */
    override val key: CoroutineContextType.Key<*> get() = Key

    object Key : CoroutineContextType.Key<FloatProvider>

    fun measure(): Float
}
