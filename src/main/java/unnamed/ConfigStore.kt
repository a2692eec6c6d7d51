package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State the network layer reports to the app shell: set true by [ErrorInterceptor] when the
 * server answers that the session has ended, and the block the server reports for this device.
 */
class ConfigStore {
    val sessionExpired = MutableStateFlow(false)
    val deviceBlock = MutableStateFlow<DeviceBlock?>(null)
}
