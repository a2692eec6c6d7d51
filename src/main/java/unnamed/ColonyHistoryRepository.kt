package unnamed

/** The user's colonies and their payout history. */
class ColonyHistoryRepository(val api: ColonyApi)
