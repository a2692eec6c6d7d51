/*
 * UI states for a device list. There is a Content state with the devices, the current device UUID,
 * release progress and message fields, an Error state with a message, and a DEFAULT state. Content
 * can split its devices by isActive.
 */
package unnamed

import com.app.beenoor.data.network.models.DeviceData

sealed class DeviceListState {
    data class Content(
        val devices: List<DeviceData> = emptyList(),
        val currentDeviceUuid: String = "",
        val releasing: String? = null,
        val pendingRelease: DeviceData? = null,
        val error: String? = null,
        val successMessage: String? = null,
    ) : DeviceListState() {
        fun getActiveDevices(): List<DeviceData> = devices.filter { it.isActive }
        fun getInactiveDevices(): List<DeviceData> = devices.filter { !it.isActive }
        /**
         * A device with a blank UUID never counts as current, even when currentDeviceUuid is blank
         * too.
         */
        fun isCurrentDevice(device: DeviceData): Boolean =
            !device.deviceUuid.isBlank() && device.deviceUuid == currentDeviceUuid
    }

    data class Error(val message: String) : DeviceListState()
    object DEFAULT : DeviceListState()
}
