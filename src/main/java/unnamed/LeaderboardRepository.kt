package unnamed

/** Built by the container; no screen reads it. */
class LeaderboardRepository(val api: LeaderboardApi)
