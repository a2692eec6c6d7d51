// Stand-in for the rewarded ads of the Google Mobile Ads SDK (not served by the registry): an ad
// "loads" at once for any unit id, and "watching" it (show) grants its reward and then closes it,
// so that the app's own gate code runs. Compiled with the app (pom.xml).
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

interface RewardItem {
    val amount: Int
    val type: String
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class RewardedAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** The ad is watched to its end: the reward is granted, then the ad closes. */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        listener.onUserEarnedReward(object : RewardItem {
            override val amount = 1
            override val type = "reward"
        })
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /** Like the SDK, answers later on the main thread. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(RewardedAd()) }
        }
    }
}
