package unnamed

import com.app.beenoor.data.network.models.TeamResponse
import kotlin.coroutines.cancellation.CancellationException

class TeamDeferredCoroutine(private val viewModel: ProfileViewModel) {
    // Any failure yields null so the profile can still be shown without team data.
    suspend fun run(): TeamResponse? {
        return try {
            viewModel.dispatcher.api.getTeam()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }
}
