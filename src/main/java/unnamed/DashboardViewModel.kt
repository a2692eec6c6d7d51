/*
 * Drives the dashboard screen. It loads dashboard and team data side by side, shows a recent
 * cached copy first, and publishes the outcome as a DashboardUiState through `state`. Other
 * StateFlows expose pieces of the app config. After a successful load, colony profit countdowns
 * become deadlines on the elapsed-realtime clock. A one-second ticker job writes the remaining
 * seconds back into the Loaded state, always as a copy of the current value.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.ApkRelease
import com.app.beenoor.data.network.models.TeamData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    val repository: ChatRepository,
    private val cache: DashboardState,
    private val notificationStore: NotificationStore,
    private val configRepository: ColonyInputs,
    private val localStore: LocalStorage
) : ViewModel() {

    /**
     * Missing config or a missing images field both give an empty map, and Eagerly starts
     * collecting as soon as the view model is built.
     */
    val dashboardImagesFlow = configRepository.appConfig.map { it?.dashboardImages ?: emptyMap() }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    /**
     * Buttons are published only when a community section exists and has buttonsEnabled set; in
     * every other case the list is empty.
     */
    val communityButtonsFlow = configRepository.appConfig
        .map { it?.community?.takeIf { community -> community.buttonsEnabled }?.buttons ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    private val _colonyStateFlow = MutableStateFlow<Map<String, Long>?>(null)
    val colonyStateFlow = _colonyStateFlow.asStateFlow()

    private val _apkReleaseFlow = configRepository.appConfig
        .map { it?.apk?.takeIf { apk -> apk.isNewerThan(8) && apk.isInstallable } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /** A newer release this device can install, as the update banner and dialog offer it. */
    val apkReleaseFlow: StateFlow<ApkRelease?> = _apkReleaseFlow
    val notificationsFlow = notificationStore.unreadCountFlow

    private val _refreshingFlow = MutableStateFlow(false)
    val refreshingFlow = _refreshingFlow.asStateFlow()

    internal val _state = MutableStateFlow<DashboardUiState>(DashboardUiState.Loading)
    val state = _state.asStateFlow()

    private var timerJob: Job? = null
    /**
     * Maps colony id to an absolute deadline in elapsed-realtime milliseconds, and holds only
     * colonies that still had seconds to wait when loaded.
     */
    private var colonyTimers: Map<String, Long> = emptyMap()

    init {
        // Cache-first on construct
        load(initial = true)
    }

    /**
     * Fetch dashboard + team data in parallel.
     *
     * A cache younger than two minutes is rendered immediately; the fresh
     * data is always fetched afterwards and overwrites it.
     */
    fun load(initial: Boolean) {
        viewModelScope.launch {
            // Render cached values first if they're still warm
            val cachedDash = cache.dashboard
            // The cache counts as warm only if it was updated within the last 120 seconds on the
            // wall clock.
            val cacheWarm = cachedDash != null &&
                (System.currentTimeMillis() - cache.lastUpdated) < 120_000L
            if (cachedDash != null && cacheWarm) {
                notificationStore.setUnreadCount(cachedDash.notificationsCount.coerceAtLeast(0))
                _state.value = DashboardUiState.Loaded(
                    dashboard = cachedDash,
                    team = cache.team ?: com.app.beenoor.data.network.models.TeamData(),
                )
            } else if (initial && _state.value !is DashboardUiState.Loaded) {
                _state.value = DashboardUiState.Loading
            }

            // Mark refresh-in-progress
            if (!initial && _state.value is DashboardUiState.Loaded) {
                _state.value = (_state.value as DashboardUiState.Loaded).copy(refreshing = true)
            }

            try {
                // Parallel query: dashboard + team
                // In their own scope, so a failed call is thrown to the catch below and doesn't fail the launch.
                val (dashRes, teamRes) = coroutineScope {
                    // Both requests run at once; if either throws, coroutineScope cancels the
                    // other and rethrows here.
                    val dashDeferred = async { repository.api.getDashboard() }
                    val teamDeferred = async { repository.api.getTeam() }
                    dashDeferred.await() to teamDeferred.await()
                }

                // If either response reports failure, content already on screen is kept with
                // refreshing cleared; without content, an Error state is shown.
                if (!dashRes.success || !teamRes.success) {

                    _state.value = (_state.value as? DashboardUiState.Loaded)?.copy(refreshing = false)
                        ?: DashboardUiState.Error("Failed to load dashboard data")
                    return@launch
                }
                val dash = dashRes.data
                val team = teamRes.data ?: com.app.beenoor.data.network.models.TeamData()
                val now = SystemClock.elapsedRealtime()

                // Example: now = 50_000 and secs = 30 give a deadline of 80_000. Colonies with no
                // id, or with zero or missing seconds, get no deadline.
                colonyTimers = dash.colony.colonies.mapNotNull { colony ->
                    val id = colony.id ?: return@mapNotNull null
                    val secs = colony.secondsUntilNextProfit ?: 0L
                    if (secs <= 0) return@mapNotNull null
                    id to (now + secs * 1000)
                }.toMap()
                // Unlike colonyTimers, this keeps every colony with an id, so a missing value
                // shows as 0 until the first tick rewrites the map.
                val timers = dash.colony.colonies.mapNotNull { colony ->
                    val id = colony.id ?: return@mapNotNull null
                    id to (colony.secondsUntilNextProfit ?: 0L)
                }.toMap()

                // Stores the data so the next load can treat it as warm.
                cache.update(dash, team)
                notificationStore.setUnreadCount(dash.notificationsCount.coerceAtLeast(0))
                _state.value = DashboardUiState.Loaded(
                    dashboard = dash,
                    team = team,
                    colonyTimers = timers
                )
                startTimer()
            } catch (e: Exception) {
                // Rethrowing cancellation lets the launch stop when viewModelScope is cleared,
                // instead of reporting it as an error.
                if (e is CancellationException) throw e

                _state.value = (_state.value as? DashboardUiState.Loaded)?.copy(refreshing = false)
                    ?: DashboardUiState.Error(e.message ?: "An unknown error occurred")
            }
        }
    }

    /** Claims the welcome gift once from the loaded dashboard; a claim in progress is not repeated. */
    fun claimWelcomeBonus() {
        val loaded = _state.value as? DashboardUiState.Loaded ?: return
        if (loaded.isClaimingBonus) return
        // The claim gets the Loaded snapshot taken at call time.
        viewModelScope.launch { claimWelcomeBonus(this@DashboardViewModel, loaded) }
    }

    /** Forgets the shown claim outcome. */
    fun dismissClaimOutcome() {
        (_state.value as? DashboardUiState.Loaded)?.let { _state.value = it.copy(claimOutcome = null) }
    }

    /**
     * Decrement countdown timers locally every second. Timers are stored as
     * absolute deadlines on the elapsed-realtime clock.
     */
    private fun startTimer() {
        // Cancelling first ensures that only one ticker runs after repeated loads.
        timerJob?.cancel()
        if (colonyTimers.isEmpty()) return
        timerJob = viewModelScope.launch {
            while (isActive) {
                delay(1000)
                val now = SystemClock.elapsedRealtime()
                val remaining = colonyTimers.mapNotNull { (id, deadline) ->
                    val rem = ((deadline - now) / 1000).coerceAtLeast(0)
                    if (rem > 0) id to rem else null
                }.toMap()
                // Only update the colony timers if state is Loaded
                val loaded = _state.value as? DashboardUiState.Loaded ?: continue
                _state.value = loaded.copy(colonyTimers = remaining)
            }
        }
    }

    companion object
}
