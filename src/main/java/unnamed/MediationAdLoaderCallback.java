/*
 * Callback interface whose one method receives an AdError when a load fails.
 */
package unnamed;

public interface MediationAdLoaderCallback<MediationAdT, MediationAdCallbackT> {
    void onFailedToLoad(AdError adError);
}
