package unnamed

import com.app.beenoor.data.network.models.DashboardData
import com.app.beenoor.data.network.models.TeamData

sealed class DashboardUiState {
    object Loading : DashboardUiState()
    data class Error(val message: String) : DashboardUiState()

    /** colonyTimers holds the seconds left until each colony's next profit, by colony id. */
    data class Loaded(
        val dashboard: DashboardData,
        val team: TeamData,
        val colonyTimers: Map<String, Long> = emptyMap(),
        val refreshing: Boolean = false,
        val isClaimingBonus: Boolean = false,
        val claimOutcome: ClaimOutcome? = null,
    ) : DashboardUiState()
}
