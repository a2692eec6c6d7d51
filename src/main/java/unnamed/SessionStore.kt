package unnamed

/**
 * The signed-in session: reset forgets the session token and the cached dashboard.
 */
class SessionStore(
    private val authStore: LocalAuthStore,
    private val cache: DashboardState,
) {
    fun reset() {
        authStore.saveToken(null)
        cache.dashboard = null
        cache.team = null
        cache.lastUpdated = 0L
    }
}
