/*
 * Mediation renderer for interstitial ads, in two steps. loadAd asks the response's adapter to
 * request an ad. createAd builds the interstitial component and links its event emitters to the
 * response's callback sink. Both steps cast adResponse.adObject to MediationAdapterHolder and
 * adResponse.adLoader to a listener type, so a response holding other types fails with
 * ClassCastException. The stored executor delivers lifecycle events to the adapter listener.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class InterstitialLoader implements MediationAdRenderer {

    public final Context context;
    public final AdLoaderSource adLoaderSource;
    public final InterstitialComponentSource requestSender;
    public final Executor executor;

    public InterstitialLoader(final Context context, final AdLoaderSource adLoaderSource,
                              final InterstitialComponentSource requestSender, final ExecutorProvider executor) {
        this.context = context;
        this.adLoaderSource = adLoaderSource;
        this.requestSender = requestSender;
        this.executor = executor;
    }

    public static AdLoaderSource getAdLoaderSource(final InterstitialLoader loader) {
        return loader.adLoaderSource;
    }

    @Override
    public final void loadAd(final Session sessionContext, final Request adRequest, final AdResponseHolder adResponse) throws AdapterException {

        final MediationAdapterHolder adapterHolder = (MediationAdapterHolder)adResponse.adObject;
        final AdRequestConfig config = (AdRequestConfig) sessionContext.requestContext.adConfig;
        // The ad JSON and the formatted HTML source are passed to the adapter as strings.
        final String adJson = adRequest.adJson.toString();
        final String source = AdSourceFormatter.format(adRequest.htmlSource);
        final Context context = this.context;
        final MediationListener listener = (MediationListener)adResponse.adLoader;
        final RequestParcel parcel = config.requestParcel;
        // The context is wrapped in WrappedObject before it goes to the adapter; any Throwable
        // from requestAd is handed to SharedHelpers.handleThrowable.
        try {
            adapterHolder.adapter.requestAd(new WrappedObject<>(context), parcel, adJson, source, listener);
            return;
        }
        catch (Throwable t) {
            SharedHelpers.handleThrowable(t);
            return;
        }
    }

    @Override
    public final Object createAd(final Session sessionContext, final Request adRequest, final AdResponseHolder adResponse) throws AdapterException, RenderException {

        // Unlike the context in renderAd, this one carries the response's request ID.
        final AdRequestContext requestContext = new AdRequestContext(sessionContext, adRequest, adResponse.requestId);
        final ComponentModule module = new ComponentModule(new InterstitialComponentFactory(this, adResponse, adRequest), null);
        // The component is built first so its providers can be read; the adapter listener is then
        // attached to its lifecycle emitter on the stored executor.
        final InterstitialComponent component = this.requestSender.createComponent(requestContext, module);
        ((LifecycleEventEmitter)component.lifecycleEmitterProvider.provide()).addListener(
                new AdapterEventListener((MediationAdapterHolder)adResponse.adObject), this.executor);
        // The forwarder receives ten emitters, nine from the component and the reward emitter from
        // its parent, so the sink holds the component's emitters.
        final MediationCallbackSink callbackSink = (MediationCallbackSink)adResponse.adLoader;
        final Source2 clickProvider = component.clickEmitterProvider;
        callbackSink.setForwarder(new MediationEventForwarder((ClickEventEmitter) clickProvider.provide(),
                (VideoEventEmitter) component.videoEmitterProvider.provide(),
                (ImpressionEventEmitter) component.impressionEmitterProvider.provide(),
                (LeftAppEventEmitter) component.leftAppEmitterProvider.provide(),
                (OpenEventEmitter) component.openEmitterProvider.provide(),
                (RewardEventEmitter) component.parent.rewardEmitterProvider.provide(),
                (CloseEventEmitter) component.closeEmitterProvider.provide(),
                (MetadataEventEmitter) component.metadataEmitterProvider.provide(),
                (AppEventEmitter) component.appEventEmitterProvider.provide(),
                (LoadEventEmitter) component.loadEmitterProvider.provide()));
        // build() runs only after the forwarder has been set, and its result is returned as the
        // ad.
        return component.build();
    }
}
