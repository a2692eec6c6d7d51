/*
 * Claims a rank reward through the repository API and then reloads the whole ladder into the view
 * model's state; errors change the state only while it is Content.
 */
package unnamed

internal suspend fun RankRewardViewModel.claimRankReward(rankId: String) {
    val response =
        runCancellable { repository.api.claimRank(rankId) }.getOrElse { error ->
            _state.value = (_state.value as? RankLadderState.Content)?.copy(
                claiming = null,
                error = readableMessage(error)
            ) ?: return
            return
        }
    // A reply that arrives but reports failure is handled like a thrown error, with a fallback
    // message when none is given.
    if (!response.success) {
        _state.value = (_state.value as? RankLadderState.Content)?.copy(
            claiming = null,
            error = response.message ?: "Could not claim this reward."
        ) ?: return
        return
    }
    val justClaimed = response.data?.reward?.toPlainString()
    val ladder = runCancellable { repository.api.getRankLadder() }.getOrNull()?.data
    if (ladder != null) {
        _state.value = RankLadderState.Content(ladder, justClaimed = justClaimed)
    } else {
        // If the ladder reload fails, the old ladder stays and only the claiming marker is
        // cleared.
        val content = _state.value as? RankLadderState.Content
        if (content != null) {
            _state.value = content.copy(claiming = null, justClaimed = justClaimed)
        }
    }
}
