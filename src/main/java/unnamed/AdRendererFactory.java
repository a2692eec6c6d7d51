/*
 * Builds and loads an ad shown in a WebView. renderAsync schedules renderAd on the stored
 * executor. renderAd resolves the ad size, creates the web view, wraps it in a frame, builds an ad
 * component around it and loads the request's HTML. When the load completes, onWebViewLoaded marks
 * the view loaded, applies video settings and may pause a detached view. Timing marks go into the
 * shared RenderTimings extras only while the recording flag is on.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;

public final class AdRendererFactory implements AdRenderer {

    public final Context context;
    public final AdComponentSource adSource;
    public final Executor executor;
    public final WebViewFactory webViewFactory;
    public final AdRequestConfig adOverlayFactory;
    public final LayoutSpecResolver sizeResolver;
    /**
     * renderAd writes its timing marks into timings.extras and passes the same bundle to the
     * loader's prepare and load calls.
     */
    public final RenderTimings timings;

    public AdRendererFactory(final AdComponentSource adSource, final Context context, final Executor executor, final WebViewFactory webViewFactory, final AdRequestConfig adOverlayFactory, final LayoutSpecResolver sizeResolver, final RenderTimings timings) {
        this.context = context;
        this.adSource = adSource;
        this.executor = executor;
        this.webViewFactory = webViewFactory;
        this.adOverlayFactory = adOverlayFactory;
        this.sizeResolver = sizeResolver;
        this.timings = timings;
    }

    /**
     * Returns a future that maps the load result through ComponentResultMapper once the web view
     * finishes loading.
     */
    public static ResultFuture renderAd(final AdRendererFactory adRendererFactory, final Session sessionContext, final Request adRequest, final Object o) throws WebViewCreationException {

        final BooleanFlag recordTimes = FlagKeys.RECORD_RENDERING_TIMES;
        final FlagHolder holder = FlagHolder.INSTANCE;
        final FlagValues values = holder.values;
        final FlagValues values2 = holder.values;
        // The start mark here and the end mark after framing enclose both web view creation and
        // frame wrapping; a third mark follows component creation.
        if ((Boolean) values.get(recordTimes)) {
            adRendererFactory.timings.extras.putLong("rendering-webview-creation-start",
                    AppHolder.INSTANCE.clock.currentTimeMillis());
        }
        final Context context = adRendererFactory.context;
        final Executor executor = adRendererFactory.executor;
        final RenderTimings timings = adRendererFactory.timings;

        // The size is resolved once and used twice: to create the web view and to build the
        // RenderedSize handed to the component.
        final AdSizeParcel size = AdSizes.resolve(context, adRequest.adSizes);
        final RequestState webView = adRendererFactory.webViewFactory.create(size, adRequest, sessionContext.responseContext.responseInfo);

        webView.applyConfig(adRequest.renderingConfig);
        FrameLayout frameLayout;
        // The custom frame is used only when the flag is on and the request asks for it; otherwise
        // the resolver's layout spec sizes a plain AdFrameLayout.
        if ((Boolean) values2.get(FlagKeys.WRAP_IN_AD_FRAME) && adRequest.useCustomFrame) {
            frameLayout = AdFrameFactory.wrap(context, webView.getView(), adRequest);
        }
        else {
            final View v = webView.getView();
            final AdLayoutSpec layoutSpec = (AdLayoutSpec)adRendererFactory.sizeResolver.apply(adRequest);
            frameLayout = new AdFrameLayout(context, v, layoutSpec);
        }

        if ((Boolean) values2.get(recordTimes)) {
            timings.extras.putLong("rendering-webview-creation-end", AppHolder.INSTANCE.clock.currentTimeMillis());
        }
        final AdComponentSource adSource = adRendererFactory.adSource;
        final AdRequestContext requestContext = new AdRequestContext(sessionContext, adRequest, null);
        // The player is read through the supplier when asked for, so the component gets whatever
        // player the web view holds at that later time.
        final VideoPlayerSupplier playerSupplier = () -> webView.getVideoPlayer();
        RenderedSize renderedSize;
        // Fluid sizes have no fixed dimensions, so width becomes -3, height 0 and the fluid flag
        // true; a fixed 320x50 size instead gives RenderedSize(320, 50, false).
        if (size.isFluid) {
            renderedSize = new RenderedSize(-3, 0, true);
        }
        else {
            final int width = size.width;
            final int height = size.height;
            renderedSize = new RenderedSize(width, height, false);
        }
        final AdComponentBundle component = adSource.createComponent(requestContext, new RenderedAdModule(frameLayout, webView, playerSupplier, renderedSize));

        final Source2 loaderProvider = component.webViewLoaderProvider;

        if ((Boolean) values2.get(recordTimes)) {
            timings.extras.putLong("rendering-ad-component-creation-end", AppHolder.INSTANCE.clock.currentTimeMillis());
        }

        ((WebViewLoader)loaderProvider.provide()).prepare(webView, false, null, timings.extras);

        // The listener wrapping the web view is attached with KeyRegistry.directExecutor, the same
        // executor used for the final result mapping.
        final AdEventEmitter emitter = component.getEventEmitter();
        final WebViewEventListener listener = new WebViewEventListener(webView);
        final ExecutorProvider callbackExecutor = KeyRegistry.directExecutor;
        emitter.addListener(listener, callbackExecutor);

        final AdHtmlSource source = adRequest.htmlSource;
        final String baseUrl = source.baseUrl;
        // Click parameters are appended to the base URL only when the flag is on and the
        // component's click-params config is enabled; otherwise the base URL is loaded unchanged.
        final String url = ((Boolean) values2.get(FlagKeys.REWRITE_AD_URL)).booleanValue()
                && ((ClickParamsConfig) component.clickParamsProvider.provide()).isEnabled()
                ? UrlRewriter.append(baseUrl, UrlRewriter.paramsFor(adRequest)) : baseUrl;
        final WebViewLoader loader = (WebViewLoader)loaderProvider.provide();
        final LoadResult loadResult = WebViewLoader.load(webView, source.html, url, timings.extras);
        final CompletionFuture completion = loadResult.completion;
        // Both completion listeners run on the stored executor; the start listener is registered
        // first, and only when autoStart is set.
        if (adRequest.autoStart) {
            completion.addListener(() -> webView.start(), executor);
        }
        completion.addListener(() -> onWebViewLoaded(adRendererFactory, webView), executor);

        // Maps the load result to the component's result with ComponentResultMapper.
        return FutureUtil.transform(loadResult, new ComponentResultMapper(component), callbackExecutor);
    }

    /**
     * Runs after the load completes; it marks the state loaded before it reads the video player.
     */
    public static void onWebViewLoaded(final AdRendererFactory adRendererFactory, final RequestState requestState) {
        requestState.markLoaded();
        final AdRequestConfig adOverlayFactory = adRendererFactory.adOverlayFactory;
        final VideoPlayer player = requestState.getVideoPlayer();
        final VideoSettings settings = adOverlayFactory.videoSettings;
        // Settings are applied only when the config has them and the view already has a player; if
        // either is null, this step is skipped.
        if (settings != null && player != null) {
            player.applySettings(settings);
        }
        final BooleanFlag pauseFlag = FlagKeys.PAUSE_DETACHED_WEBVIEW;
        // With the flag on, a view that is not attached to a window is paused and its timers stop
        // right after loading.
        if ((Boolean) FlagHolder.INSTANCE.values.get(pauseFlag) && !requestState.isAttachedToWindow()) {
            requestState.onPause();
            requestState.pauseTimers();
        }
    }

    /**
     * Chains renderAd after an already completed null future on the stored executor, so the
     * caller's thread does none of the rendering work.
     */
    @Override
    public final ResultFuture renderAsync(final Session sessionContext, final Request adRequest) {
        return FutureUtil.transformAsync(CompletedFuture.NULL_RESULT,
                o -> renderAd(this, sessionContext, adRequest, o), this.executor);
    }

    /**
     * True only when the request has an HTML source with a non-null base URL; renderAd reads both
     * without null checks.
     */
    @Override
    public final boolean canRender(final Session sessionContext, final Request adRequest) {
        final AdHtmlSource source = adRequest.htmlSource;
        return source != null && source.baseUrl != null;
    }
}
