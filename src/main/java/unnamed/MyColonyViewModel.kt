package unnamed

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.beenoor.data.network.models.AppConfigData
import com.app.beenoor.data.network.models.DashboardImage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds the colony screen state and the dashboard images taken from the app config,
 * and runs a countdown timer while there are countdowns.
 */
@HiltViewModel
class MyColonyViewModel @Inject constructor(
    val repository: ColonyHistoryRepository,
    inputs: ColonyInputs
) : ViewModel() {
    companion object

    // Screen state, starting in Loading
    internal val _state = MutableStateFlow<ColonyState>(ColonyState.Loading)
    /**
     * This is a read-only view of the state. Only this class writes _state.
     */
    val stateFlow: StateFlow<ColonyState> = _state.asStateFlow()

    // Dashboard images taken from AppConfigData.dashboardImages
    val dashboardImages = DashboardImagesFlow(inputs.appConfig)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    // Countdowns driving the timer; the timer only runs while this is non-empty
    private var countdowns: Map<String, Long> = emptyMap()

    private var timerJob: Job? = null

    /**
     * The first load passes force = true.
     */
    init {
        loadDashboardImages(force = true)
    }

    /**
     * Handles a failure: clears the refreshing flag of the current content,
     * or switches to the error state.
     */
    private fun failed(message: String) {
        val current = _state.value
        // If content is already on screen, a failure keeps it visible and only ends the refresh.
        // Any other state, Loading or an earlier Error, is replaced by an Error carrying the
        // message.
        _state.value = if (current is ColonyState.Content) {
            current.copy(isRefreshing = false)
        } else {
            ColonyState.Error(message)
        }
    }

    /**
     * Cancels the running timer and starts a new one if there are countdowns.
     */
    private fun startTimer() {
        // The old job is cancelled first, so at most one timer runs and a restart never doubles
        // the ticks.
        timerJob?.cancel()
        // With no countdowns, the function returns after the cancel, so no timer is left running.
        if (countdowns.isEmpty()) return

        timerJob = viewModelScope.launch {
            countdownTimer()
        }
    }

    /**
     * Launches a load in the view model scope.
     */
    fun loadDashboardImages(force: Boolean) {
        // Each call starts its own coroutine in the view model scope. The coroutine is cancelled
        // when the view model is cleared.
        viewModelScope.launch { fetchDashboardImages(force) }
    }

    /**
     * Loads the colonies and their payout history. A refresh keeps the content on screen; the
     * first load (force) shows Loading.
     */
    private suspend fun fetchDashboardImages(force: Boolean) {
        val current = _state.value
        if (current is ColonyState.Content) {
            _state.value = current.copy(isRefreshing = true)
        } else if (force) {
            _state.value = ColonyState.Loading
        }
        try {
            val mine = repository.api.getMyColony()
            val history = repository.api.getHistory()
            if (!mine.success || !history.success) {
                failed("Could not load your colonies")
                return
            }
            // Deadlines on the monotonic clock, for the colonies with a positive countdown.
            val now = SystemClock.elapsedRealtime()
            countdowns = mine.colonies.mapNotNull { colony ->
                colony.secondsUntilNextProfit?.takeIf { it > 0 }?.let { colony.id to now + it * 1000 }
            }.toMap()
            _state.value = ColonyState.Content(mine.colonies, history.data, secondsLeft(now))
            startTimer()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            failed(e.message ?: "An unknown error occurred")
        }
    }

    /** Updates the seconds left once a second while the screen holds content. */
    private suspend fun countdownTimer() {
        while (true) {
            delay(1000)
            val content = _state.value as? ColonyState.Content ?: continue
            _state.value = content.copy(secondsRemaining = secondsLeft(SystemClock.elapsedRealtime()))
        }
    }

    private fun secondsLeft(now: Long): Map<String, Long> =
        countdowns.mapValues { (_, deadline) -> ((deadline - now) / 1000).coerceAtLeast(0) }

    /** Maps the AppConfigData flow to just its dashboard images, or an empty map. */
    class DashboardImagesFlow(private val source: StateFlow<AppConfigData?>) :
        Flow<Map<String, DashboardImage>> {
        /**
         * Each collector subscribes to the source afresh. A StateFlow never completes, so
         * collection lasts until it is cancelled. A null config emits an empty map.
         */
        override suspend fun collect(collector: FlowCollector<Map<String, DashboardImage>>) {
            source.collect { config ->
                collector.emit(config?.dashboardImages ?: emptyMap())
            }
        }
    }
}
