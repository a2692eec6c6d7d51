package unnamed

import com.app.beenoor.data.network.models.AppConfigData
import com.app.beenoor.data.network.models.DashboardImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Each config value from upstream is mapped to its dashboard image map. Since upstream is a
 * StateFlow, collection only ends on cancellation.
 */
class DashboardImagesFlow(private val upstream: StateFlow<AppConfigData?>) : Flow<Map<String, DashboardImage>> {
        override suspend fun collect(collector: FlowCollector<Map<String, DashboardImage>>) {
            upstream.collect(DashboardImagesMapper(collector))
        }
    }
