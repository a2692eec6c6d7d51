/*
 * Base flow whose collect wraps the caller's collector in a SafeCollector tied to the current
 * coroutine context, then passes it to the subclass's collectSafely.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.currentCoroutineContext

abstract class AbstractFlow<T>: Flow<T> {
    abstract suspend fun collectSafely(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // Emissions are checked against the collecting coroutine's context
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            collectSafely(safeCollector)
        } finally {
            // Runs even when collectSafely throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
