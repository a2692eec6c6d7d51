/*
 * Passes ad-load results to a CallbackHost. A loaded ad is cast to LoadedAd and handed over with
 * both ids, and a failure is reported with the text from describeError plus only the slot id.
 */
package unnamed;

public final class AdLoadCallback extends BaseAdLoadCallback {
    public final String adSlotId;
    public final String adUnitId;
    public final CallbackHost callbackHost;

    public AdLoadCallback(CallbackHost callbackHost, String adUnitId, String adSlotId) {
        super(0);
        this.adUnitId = adUnitId;
        this.adSlotId = adSlotId;
        this.callbackHost = callbackHost;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        this.callbackHost.handleAdLoaded(this.adUnitId, this.adSlotId, (LoadedAd) obj);
    }

    @Override
    public final void onAdFailedToLoad(final AdLoadError error) {
        CallbackHost.handleAdFailedToLoad(this.callbackHost, CallbackHost.describeError(error), this.adSlotId);
    }
}
