package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.DashboardImage
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Holds the "My Team" referral tree, loading its members level by level.
 */
@HiltViewModel
class MyTeamViewModel @Inject constructor(
    val repository: TeamRepository,
    colonyInputs: ColonyInputs,
) : ViewModel() {

    // Dashboard artwork is read from the app config rather than fetched here.
    val dashboardImages: StateFlow<Map<String, DashboardImage>> =
        colonyInputs.appConfig.map { it?.dashboardImages ?: emptyMap() }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    internal val _uiState = MutableStateFlow<TeamUiState>(TeamUiState.Loading)
    val uiState: StateFlow<TeamUiState> = _uiState.asStateFlow()

    internal val _state get() = _uiState

    init {
        load()
    }

    /** Loads the team, then the members of its first level that has any. */
    fun load() {
        viewModelScope.launch { MyTeamLoadContinuation(this@MyTeamViewModel)(this) }
    }

    fun selectLevel(level: Int) {
        val current = _uiState.value as? TeamUiState.Loaded ?: return
        _uiState.value = current.copy(selectedLevel = level)
        fetchMembers(level)
    }

    /** Loads the shown level's members again. */
    fun retryMembers() {
        val current = _uiState.value as? TeamUiState.Loaded ?: return
        fetchMembers(current.selectedLevel, current.pagination[current.selectedLevel]?.currentPage ?: 1, force = true)
    }

    /** Replaces the shown level's members with those of [page]. */
    fun goToPage(page: Int) {
        val current = _uiState.value as? TeamUiState.Loaded ?: return
        fetchMembers(current.selectedLevel, page, force = true)
    }

    fun onMessageShown() {
        val current = _uiState.value as? TeamUiState.Loaded ?: return
        _uiState.value = current.copy(errorMessage = null)
    }

    /** Loads one page of members for a level. */
    fun fetchMembers(level: Int, page: Int = 1, force: Boolean = false) {
        // Only acts once the team has loaded; calls made while still Loading are silently ignored.
        val current = _uiState.value as? TeamUiState.Loaded ?: return
        // Skip if already loading, or already loaded and not forcing.
        if (level in current.loadingLevels) return
        // Passing force reloads a level that is already loaded, but it never starts a second load
        // for a level already in flight.
        if (!force && current.members.containsKey(level)) return

        viewModelScope.launch {
            // Starting a load clears any earlier error message.
            _uiState.value = current.copy(loadingLevels = current.loadingLevels + level, errorMessage = null)
            try {
                // A page below 1 is sent as 1.
                val response = repository.fetchReferralList(level = level, page = page.coerceAtLeast(1))
                // State is read again after the network call, so the result merges into the latest
                // state. If the state is no longer Loaded, the result is dropped.
                val loaded = _uiState.value as? TeamUiState.Loaded ?: return@launch
                val loading = loaded.loadingLevels - level
                _uiState.value = if (response.success) {
                    val meta = response.meta
                    // A level's list is replaced, not appended, so loading page 2 replaces the
                    // members from page 1.
                    val members = if (loaded.members.isEmpty()) mapOf(level to response.data)
                    else loaded.members + (level to response.data)
                    // Replace this level's pagination with the page state the server reported.
                    val pages = loaded.pagination
                    // Without meta the level counts as one page whose total is the returned count,
                    // e.g. 8 members gives total 8 and lastPage 1.
                    val pg = TeamUiState.PaginationState(
                        currentPage = meta?.currentPage ?: 1,
                        lastPage = meta?.lastPage ?: 1,
                        total = meta?.total ?: response.data.size,
                        from = meta?.from,
                        to = meta?.to,
                    )
                    loaded.copy(
                        members = members,
                        pagination = if (pages.isEmpty()) mapOf(level to pg) else pages + (level to pg),
                        loadingLevels = loading,
                    )
                } else {
                    // On failure the level's earlier members and pagination are kept.
                    loaded.copy(
                        loadingLevels = loading,
                        errorMessage = "Could not load the members of level $level",
                    )
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                val loaded = _uiState.value as? TeamUiState.Loaded ?: return@launch
                _uiState.value = loaded.copy(
                    loadingLevels = loaded.loadingLevels - level,
                    errorMessage = e.messageFor("Could not load the members of level $level"),
                )
            }
        }
    }

    /** Message for an error: the API's message, else the exception's, else [fallback]. */
    internal fun Throwable.messageFor(fallback: String): String =
        (ApiErrors.toApiException(this)?.message?.takeIf { it.isNotBlank() }) ?: message?.takeIf { it.isNotBlank() } ?: fallback
}
