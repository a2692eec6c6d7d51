/*
 * Releases a device through the repository API while keeping the view model's state in step: the
 * content is first marked as releasing that device. It then ends in one of three ways: an error, a
 * signed-out flag, or a reloaded device list with a success message.
 */
package unnamed

import com.app.beenoor.data.network.models.DeviceData
import com.app.beenoor.data.network.models.ReleaseDeviceRequest
import kotlinx.coroutines.CancellationException

/**
 * Releases [device] via the API. On success either signs out (when [signOutAfter] is set)
 * or reloads the device list; any failure is shown as an error.
 */
suspend fun DevicesViewModel.releaseDevice(
    device: DeviceData,
    current: DeviceListState.Content,
    signOutAfter: Boolean
) {
    // Later writes copy from current, not from this value, so releasing is cleared by copying null
    // over it; the sign-out path writes nothing more, leaving releasing set.
    _state.value = current.copy(
        releasing = device.deviceUuid,
        pendingRelease = null,
        error = null,
        successMessage = null
    )
    try {
        val response = repository.api.releaseDevice(ReleaseDeviceRequest(device.deviceUuid))
        if (!response.success) {
            _state.value = current.copy(
                releasing = null,
                pendingRelease = null,
                error = response.message.takeIf { !it.isBlank() } ?: "Could not release that device. Please try again."
            )
            return
        }
        if (signOutAfter) {
            _signedOut.value = true
            return
        }
        val refreshed = repository.api.getDevices()
        val devices = refreshed.data
        // If the reload fails or has no data, the old device list is kept, but the release is
        // still reported as successful.
        _state.value = if (refreshed.success && devices != null) {
            current.copy(
                devices = devices.devices,
                releasing = null,
                pendingRelease = null,
                successMessage = "${device.displayName} released"
            )
        } else {
            current.copy(
                releasing = null,
                pendingRelease = null,
                successMessage = "${device.displayName} released"
            )
        }
    } catch (t: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of showing an error.
        if (t is CancellationException) throw t
        _state.value = current.copy(
            releasing = null,
            pendingRelease = null,
            error = messageFor(t, "Could not release that device. Please try again.")
        )
    }
}
