/*
 * A flow that emits a single START sharing command to each collector and then completes. It never
 * emits any other command.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand as FlowCommand

class StartOnlyFlow : Flow<FlowCommand> {
    override suspend fun collect(collector: FlowCollector<FlowCommand>) {
        collector.emit(FlowCommand.START)
    }
}
