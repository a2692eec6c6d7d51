/*
 * Loads a rewarded ad through RewardedAdsHelper, with loadingState as a Compose-observable busy
 * flag. Both callbacks are wrapped so that the flag is cleared before the caller's callback runs.
 * With no activity or a blank unit id, no ad is loaded and onResult is called at once.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.mutableStateOf

class AdLoader2(
    private val activity: Activity?,
    private val adUnitId: String?,
) {
    val loadingState = mutableStateOf(false)

    fun loadAd(
        onResult: () -> Unit,
        onError: () -> Unit,
    ) {
        val currentActivity = activity
        val unitId = adUnitId

        if (currentActivity == null || unitId.isNullOrBlank()) {
            onResult()
            return
        }

        // A second call while a load is pending returns without calling either callback.
        if (loadingState.value) return
        loadingState.value = true

        val onResultWrapper = {
            loadingState.value = false
            onResult()
        }
        val onErrorWrapper = {
            loadingState.value = false
            onError()
        }

        RewardedAdsHelper.load(
            activity = currentActivity,
            unitId = unitId,
            onReward = onResultWrapper,
            onFailure = onErrorWrapper
        )
    }
}
