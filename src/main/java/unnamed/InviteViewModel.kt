package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.DashboardImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The invite screen: the referral link, the team by level and each level's members. */
class InviteViewModel(
    val repository: TeamRepository,
    inputs: ColonyInputs,
) : ViewModel() {
    val dashboardImages: StateFlow<Map<String, DashboardImage>> =
        DashboardImagesFlow(inputs.appConfig).stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    internal val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = _state.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch { InviteRefreshAction(this@InviteViewModel).invoke(this) }
    }

    /** Loads the first page of [level]'s members into the content; a failure leaves it as it is. */
    fun loadLevel(level: Int) {
        viewModelScope.launch {
            val response = runCancellable { repository.fetchReferralList(level, 1) }.getOrNull()
            val content = _state.value as? UiState.Content ?: return@launch
            if (response != null && response.success) {
                _state.value = content.copy(members = content.members + (level to response.data))
            }
        }
    }
}
