/*
 * Immutable holder for an ad object, its response listener and its request ID; InterstitialLoader
 * casts the first two to adapter and listener types.
 */
package unnamed;

public final class AdResponseHolder {
    public final Object adObject;
    public final ResponseListener adLoader;
    public final String requestId;
    
    public AdResponseHolder(final Object adObject, final ResponseListener adLoader, final String requestId) {
        super();
        this.adObject = adObject;
        this.adLoader = adLoader;
        this.requestId = requestId;
    }
}
