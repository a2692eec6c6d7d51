/*
 * Collects until a value matches predicate, stores it in resultHolder, then throws
 * AbortFlowException carrying this collector to stop the flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.node.Ref

class FirstCollector(
    val predicate: suspend (Any?) -> Boolean,
    val resultHolder: Ref<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            resultHolder.value = value
            throw AbortFlowException(this)
        }
    }
}
