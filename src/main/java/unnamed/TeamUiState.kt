package unnamed

import com.app.beenoor.data.network.models.ReferralMember
import com.app.beenoor.data.network.models.TeamDetailData

/** The my-team screen's state: the team by level, the level shown and the members loaded per level. */
sealed class TeamUiState {
    object Loading : TeamUiState()
    data class Error(val message: String) : TeamUiState()
    data class Loaded(
        val data: TeamDetailData,
        val selectedLevel: Int = 1,
        val members: Map<Int, List<ReferralMember>> = emptyMap(),
        val pagination: Map<Int, PaginationState> = emptyMap(),
        val loadingLevels: Set<Int> = emptySet(),
        val errorMessage: String? = null,
    ) : TeamUiState()

    data class PaginationState(
        val currentPage: Int,
        val lastPage: Int,
        val total: Int,
        val from: Int?,
        val to: Int?,
    )
}
