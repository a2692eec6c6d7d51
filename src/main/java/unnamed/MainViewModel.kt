package unnamed

import androidx.lifecycle.ViewModel
import com.app.beenoor.data.network.models.AppConfigData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * MainActivity's view model: the session-expiry signal from the network layer, the app config,
 * the settings and whether the consent step was accepted on this device (consent_accepted).
 */
class MainViewModel(
    val repository: AuthRepository,
    inputs: ColonyInputs,
    configStore: ConfigStore,
    /** The theme mode the root's theme follows. */
    val settings: SettingsRepository,
) : ViewModel() {
    /** Set by ErrorInterceptor when the server ends the session; MainActivity clears it. */
    val sessionExpired: MutableStateFlow<Boolean> = configStore.sessionExpired

    val appConfig: StateFlow<AppConfigData?> = inputs.appConfig

    /** Set by ErrorInterceptor when the server reports this device blocked; the root then shows it. */
    val deviceBlock: StateFlow<DeviceBlock?> = configStore.deviceBlock

    /** Set by ErrorInterceptor when the server is in maintenance; the root then shows the error screen. */
    val startupError: StateFlow<ColonyPair?> = configStore.startupError

    private val _consentState =
        MutableStateFlow(repository.store.getGeneralPreferences().getBoolean("consent_accepted", false))
    val consentState: StateFlow<Boolean> = _consentState.asStateFlow()

    fun acceptConsent() {
        repository.store.getGeneralPreferences().edit().putBoolean("consent_accepted", true).apply()
        _consentState.value = true
    }
}
