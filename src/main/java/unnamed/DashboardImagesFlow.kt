/*
 * Turns a StateFlow of nullable app config into a flow of dashboard image maps. Each collect
 * subscribes to the source and wraps the downstream collector, so every config value is mapped and
 * forwarded in order. Because the source is a StateFlow, collection runs until cancelled.
 */
package unnamed

import com.app.beenoor.data.network.models.AppConfigData
import com.app.beenoor.data.network.models.DashboardImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class DashboardImagesFlow(
    private val source: StateFlow<AppConfigData?>
) : Flow<Map<String, DashboardImage>> {

    override suspend fun collect(
        collector: FlowCollector<Map<String, DashboardImage>>
    ) {
        source.collect(
            DashboardImagesFlowCollector(
                collector = collector
            )
        )
    }

    private class DashboardImagesFlowCollector(
        private val collector: FlowCollector<Map<String, DashboardImage>>
    ) : FlowCollector<AppConfigData?> {

        override suspend fun emit(
            value: AppConfigData?
        ) {
            // A null config or a null image map both become an empty map, so downstream never sees
            // null.
            val images = value?.dashboardImages ?: emptyMap()
            collector.emit(images)
        }
    }
}
