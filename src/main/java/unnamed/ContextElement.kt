/*
 * Coroutine context element type whose instances report the shared Key by default, so lookup by
 * Key finds them; each supplies its payload through value().
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    fun value(): Any?

    object Key : CoroutineContext.Key<ContextElement>
}
