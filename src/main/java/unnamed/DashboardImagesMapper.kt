/*
 * Adapts a collector of dashboard image maps into a collector of optional app config, passing on
 * the config's image map, or an empty map when no config arrives, so downstream never sees null.
 */
package unnamed

import com.app.beenoor.data.network.models.AppConfigData
import com.app.beenoor.data.network.models.DashboardImage
import kotlinx.coroutines.flow.FlowCollector

class DashboardImagesMapper(private val downstream: FlowCollector<Map<String, DashboardImage>>) : FlowCollector<AppConfigData?> {
        override suspend fun emit(value: AppConfigData?) {
            downstream.emit(value?.dashboardImages ?: emptyMap())
        }
    }
