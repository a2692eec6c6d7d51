package unnamed

/** Rank rewards: the ladder and claims. */
class RankRewardRepository(val api: RankRewardApi)
