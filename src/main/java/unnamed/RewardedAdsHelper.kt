package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** Rewarded ads: one preloaded ad per unit id, shown on demand. */
object RewardedAdsHelper {
    /** Ads ready to show, by unit id. Compose state, so a screen waiting for one recomposes. */
    val loaded = mutableStateMapOf<String, RewardedAd>()
    private val loading = mutableSetOf<String>()

    /** Preloads the ad of [adUnitId] unless one is ready or on its way. */
    fun load(context: Context, adUnitId: String) {
        if (adUnitId in loaded || !loading.add(adUnitId)) return
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                loading -= adUnitId
                loaded[adUnitId] = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                loading -= adUnitId
            }
        })
    }

    /**
     * Shows the ad of [unitId], loading it first when none is ready: [onReward] once it was
     * watched, [onFailure] when it fails or is closed early. The next ad is preloaded.
     */
    fun load(activity: Activity, unitId: String, onReward: () -> Unit, onFailure: () -> Unit) {
        val ready = loaded.remove(unitId)
        if (ready != null) {
            show(activity, unitId, ready, onReward, onFailure)
            return
        }
        RewardedAd.load(activity, unitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) = show(activity, unitId, ad, onReward, onFailure)
            override fun onAdFailedToLoad(adError: LoadAdError) = onFailure()
        })
    }

    private fun show(activity: Activity, unitId: String, ad: RewardedAd, onReward: () -> Unit, onFailure: () -> Unit) {
        var earned = false
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                if (!earned) onFailure()
                load(activity, unitId)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) = onFailure()
        }
        ad.show(activity) {
            earned = true
            onReward()
        }
    }
}
