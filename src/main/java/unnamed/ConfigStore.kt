package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State the network layer reports to the app shell: set true by [ErrorInterceptor] when the
 * server answers that the session has ended, the block the server reports for this device, and
 * the startup error (code and message) the root shows in place of the screens, such as MAINTENANCE_MODE.
 */
class ConfigStore {
    val sessionExpired = MutableStateFlow(false)
    val deviceBlock = MutableStateFlow<DeviceBlock?>(null)
    val startupError = MutableStateFlow<ColonyPair?>(null)
}
