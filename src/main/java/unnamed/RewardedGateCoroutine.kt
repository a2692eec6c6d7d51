package unnamed

import android.content.Context

/**
 * Body of the effect started by rememberRewardedGate: loads the rewarded ad for the
 * given ad unit id, unless the id is missing or blank.
 */
private class RewardedGateCoroutine(
    private val adUnitId: String?,
    private val context: Context,
) {
    fun run() {
        // Null or blank ids skip loading, so no ad request is made for them.
        if (!adUnitId.isNullOrBlank()) {
            RewardedAdsHelper.load(context, adUnitId)
        }
    }
}
