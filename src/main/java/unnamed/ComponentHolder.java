/*
 * Holds at most one handler of each ad kind, each null until assigned, plus two ListenerLists that
 * are created together with the holder.
 */
package unnamed;

public final class ComponentHolder {

    public RewardHandlerBase rewardHandler;

    public InterstitialHandlerBase interstitialHandler;

    public AppEventHandlerBase appEventHandler;

    public NativeHandlerBase nativeHandler;

    public BannerHandlerBase bannerHandler;

    public final ListenerList pendingListeners =
            new ListenerList();

    public final ListenerList pendingRequests =
            new ListenerList();

}
