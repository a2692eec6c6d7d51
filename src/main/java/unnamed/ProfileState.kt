/*
 * Profile screen states: loading, an error with its message, or content holding the user data, a
 * default-constructed LifetimeTotals unless one is given, and an optional team.
 */
package unnamed

import com.app.beenoor.data.network.models.LifetimeTotals
import com.app.beenoor.data.network.models.TeamData
import com.app.beenoor.data.network.models.UserData

sealed class ProfileState {
    object ProfileLoading : ProfileState()
    data class Content(
        val user: UserData,
        val totals: LifetimeTotals = LifetimeTotals(),
        val team: TeamData? = null,
    ) : ProfileState()

    data class Error(val message: String) : ProfileState()
}
