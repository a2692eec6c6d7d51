/*
 * Keeps the latest dashboard and team data in one injected singleton. Both stay null and
 * lastUpdated stays 0 until update first runs, and each call overwrites all three.
 */
package unnamed

import com.app.beenoor.data.network.models.DashboardData
import com.app.beenoor.data.network.models.TeamData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DashboardState @Inject constructor() {
    companion object

    var dashboard: DashboardData? = null
    var team: TeamData? = null
    var lastUpdated: Long = 0L

    /** Keeps [dashboard] and [team] and stamps lastUpdated with the wall clock. */
    fun update(dashboard: DashboardData, team: TeamData) {
        this.dashboard = dashboard
        this.team = team
        lastUpdated = System.currentTimeMillis()
    }
}
