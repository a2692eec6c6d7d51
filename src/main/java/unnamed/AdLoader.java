/*
 * Starts ad loads for ad unit IDs and sends each result to a callback task that runs on the stored
 * executor. If a request is given, the load goes through an AdLoaderTask built from the request's
 * source and the shared config store, request factory and session provider. With no request, a
 * config-store fetch for the unit is submitted through the request factory instead. The static
 * getters give the logger and config store to code that holds an AdLoader.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class AdLoader {
    public final Executor executor;
    public final ConfigStore configStore;
    public final LoggerProvider logger;
    public final RequestFactory requestFactory;
    public final SessionProvider sessionProvider;
    public final Context context;
    
    public AdLoader(Context context, BackgroundExecutor executor, RequestFactory requestFactory, 
    		 ConfigStore configStore, SessionProvider sessionProvider, LoggerProvider logger) {
        this.context = context;
        this.executor = executor;
        this.requestFactory = requestFactory;
        this.configStore = configStore;
        this.sessionProvider = sessionProvider;
        this.logger = logger;
    }

    /**
     * Each ID is loaded on its own with no listener or callback, so an empty list starts nothing.
     */
    public final void loadAll(List<String> list, AdRequest adRequest) {
        for (String adUnitId: list) {
            loadWithListener(adUnitId, adRequest, null, null);
        }
    }

    public final void loadWithListener(String adUnitId, AdRequest adRequest, AdListener adListener, AdCallback adCallback) {
        ListenableFuture fetchAdConfig;
        AdSignalTimer adSignalTimer = null;
        // A signal timer is started only when logging is enabled and the flag holder's flag is on;
        // otherwise null is handed to the callback task.
        if (LoggerProvider.isEnabled() && FlagHolder.flag.getValue()) {
            adSignalTimer = SignalFactory.create(context, 14);
            adSignalTimer.start();
        }
        RequestFactory requestFactory = this.requestFactory;
        if (adRequest != null) {
            AdSource adSource = adRequest.source;
            AdLoaderTask adLoaderTask = new AdLoaderTask(adSource, this.configStore, this.requestFactory, this.sessionProvider);
            try {
                fetchAdConfig = adLoaderTask.load(adUnitId, 1, 0L);
            } catch (RejectedExecutionException | NullPointerException unused) {
                fetchAdConfig = FutureUtil.failedFuture(ErrorCode.PERMANENT_FAILURE);
            }
        } else {
            fetchAdConfig = requestFactory.submit(() -> configStore.fetch(adUnitId));
        }
        LoadCallbackTask loadCallbackTask = new LoadCallbackTask(this, adSignalTimer, adListener, adCallback);
        fetchAdConfig.addListener(new FutureListener(0, fetchAdConfig, loadCallbackTask), this.executor);
    }
    
    public static LoggerProvider getLogger(AdLoader adLoader) {
        return adLoader.logger;
    }

    public static ConfigStore getConfigStore(AdLoader adLoader) {
        return adLoader.configStore;
    }

}
