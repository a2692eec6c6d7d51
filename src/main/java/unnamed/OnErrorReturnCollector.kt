/*
 * Emits the fallback value when the predicate accepts the caught throwable, and otherwise rethrows
 * that same throwable.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitFallback(
    caught: Throwable,
    shouldCatch: (Throwable) -> Boolean,
    fallback: Any?
) {
    if (shouldCatch(caught)) {
        emit(fallback)
    } else {
        throw caught
    }
}
