package unnamed

import com.app.beenoor.data.network.models.TeamResponse

class TeamDeferredCoroutine(private val viewModel: ProfileViewModel) {
    // Any failure yields null so the profile can still be shown without team data.
    suspend fun run(): TeamResponse? {
        return try {
            viewModel.dispatcher.api.getTeam()
        } catch (e: Throwable) {
            null
        }
    }
}
