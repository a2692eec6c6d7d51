package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.rewarded.RewardedAd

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

/** Starts loading the rewarded ad of [adUnitId]; gives the ad once it is ready, else null. */
@Composable
fun rememberRewardedAd(adUnitId: String?): RewardedAd? {
    val context = LocalContext.current
    LaunchedEffect(adUnitId) { RewardedGateCoroutine(adUnitId, context).run() }
    return adUnitId?.let { RewardedAdsHelper.loaded[it] }
}
