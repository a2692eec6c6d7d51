/*
 * Hilt-injected view model for the profile screen. It maps the injected app config into dashboard
 * images and also exposes the raw config. It offers a read-only view of the screen state and
 * starts ProfileRefreshCoroutine in viewModelScope when created.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.AppConfigData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val profileRepository: AvatarUploader,
    val dispatcher: ChatRepository,
    val preferences: SettingsRepository,
    val scope: AuthRepository,
    colonyInputs: ColonyInputs,
) : ViewModel() {

    /**
     * Dashboard images from the app config, empty when there is no config.
     */
    val appConfigFlow = colonyInputs.appConfig
        .map { it?.dashboardImages ?: emptyMap() }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    /**
     * The same flow that feeds appConfigFlow, passed through unmapped so that a null config stays
     * visible.
     */
    val configFlow: StateFlow<AppConfigData?> = colonyInputs.appConfig

    /**
     * Starts as ProfileLoading. It is internal so other code in the module can write it, while
     * screens read uiStateFlow.
     */
    internal val _state = MutableStateFlow<ProfileState>(ProfileState.ProfileLoading)

    /**
     * Exposes the current profile screen state while keeping the internal flow mutable.
     */
    val uiStateFlow: StateFlow<ProfileState> = _state.asStateFlow()

    init {
        // This block runs after the properties above are initialised, so _state exists before the
        // coroutine starts. The coroutine is cancelled when viewModelScope is cleared.
        viewModelScope.launch { ProfileRefreshCoroutine(this@ProfileViewModel).run(this) }
    }

}
