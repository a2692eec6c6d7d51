/*
 * Holds the devices list state and a signed-out flag for DevicesScreen. The state starts at
 * DEFAULT, and init runs load at once. load sets either Content, built with the current device's
 * uuid from the store, or Error. confirmRelease and release act only on Content. release allows
 * one release at a time and signs out afterwards when the device is this one.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.DeviceData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The devices signed in to the account; releasing one, and signing out after releasing this one. */
class DevicesViewModel(
    val repository: AuthRepository,
) : ViewModel() {
    internal val _state = MutableStateFlow<DeviceListState>(DeviceListState.DEFAULT)
    val state: StateFlow<DeviceListState> = _state.asStateFlow()

    internal val _signedOut = MutableStateFlow(false)
    val signedOut: StateFlow<Boolean> = _signedOut.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // The try expression as a whole becomes the new state, so a finished load always sets
            // Content or Error.
            _state.value = try {
                val response = repository.api.getDevices()
                val data = response.data
                if (response.success && data != null) {
                    DeviceListState.Content(devices = data.devices, currentDeviceUuid = repository.store.deviceUuid())
                } else {
                    DeviceListState.Error("Could not load your devices.")
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown so that cancelling viewModelScope ends the coroutine
                // and leaves the state unchanged, with no error shown.
                if (t is CancellationException) throw t
                DeviceListState.Error(messageFor(t, "Could not load your devices."))
            }
        }
    }

    /** Asks for confirmation before [device] is released. */
    fun confirmRelease(device: DeviceData?) {
        // Outside Content the request is ignored; passing null clears the pending device.
        val current = _state.value as? DeviceListState.Content ?: return
        _state.value = current.copy(pendingRelease = device)
    }

    /** Releases [device]; releasing this phone signs it out afterwards. */
    fun release(device: DeviceData) {
        val current = _state.value as? DeviceListState.Content ?: return
        // A release in progress blocks new ones.
        if (current.releasing != null) return
        // Whether to sign out afterwards is decided from the state captured at the moment of the
        // call.
        viewModelScope.launch { releaseDevice(device, current, signOutAfter = current.isCurrentDevice(device)) }
    }

    /**
     * Takes the first non-blank message: the API error's, then the throwable's own, then the
     * fallback. For example, an error with a blank message and no API error gives the fallback.
     */
    internal fun messageFor(t: Throwable, fallback: String): String =
        ApiErrors.toApiException(t)?.message?.takeIf { it.isNotBlank() }
            ?: t.message?.takeIf { it.isNotBlank() }
            ?: fallback
}
