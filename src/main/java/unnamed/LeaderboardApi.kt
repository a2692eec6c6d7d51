package unnamed

/** Built by the container for LeaderboardRepository; no screen calls an endpoint of it. */
interface LeaderboardApi
