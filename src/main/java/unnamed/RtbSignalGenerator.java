/*
 * Collects per-adapter bidding signals for one request and combines them into a single result.
 * getSignals first filters on adFormat and an optional format allowlist, then runs generateSignals
 * on listeningExecutor. generateSignals chooses the slot name and base Bundle from flags and
 * builds one future per adapter name from the SignalCache. Each future comes from getSignalFuture,
 * which submits fetchSignals, may add a timeout, and turns any failure into a fallback value.
 * fetchSignals resolves an adapter and then either asks it to collect signals or completes the
 * callback at once.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RtbSignalGenerator implements VersionedSource {
    /**
     * Result holding an empty Bundle and the JSON text "[]". getSignals returns it when signal
     * collection is skipped.
     */
    public static final SignalResult EMPTY_RESULT;
    public final SourceDatabase listeningExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public final String adUnitId;
    public final SignalCache cache;
    public final Context context;
    public final RequestInfo requestInfo;
    public final RtbAdapterCache rtbAdapterFactory;
    public final RtbAdapterLoader adapterFactory;
    public final BundleCache bundleCache;
    /**
     * getSignals compares this against 2; any other value goes on to collect signals.
     */
    public final int adFormat;

    static  {
        // Built once when the class loads and shared by every caller that receives EMPTY_RESULT.
        String string = new JSONArray().toString();
        Bundle bundle = new Bundle();
        EMPTY_RESULT = new SignalResult(bundle, string);
    }

    public RtbSignalGenerator(SourceDatabase listeningExecutor,
            ScheduledExecutorService scheduledExecutorService, String str, SignalCache signalCache, Context context,
            RequestInfo requestInfo, RtbAdapterCache rtbAdapterCache, RtbAdapterLoader rtbAdapterLoader,
            BundleCache bundleCache, int i) {
        this.listeningExecutor = listeningExecutor;
        this.scheduledExecutor = scheduledExecutorService;
        this.adUnitId = str;
        this.cache = signalCache;
        this.context = context;
        this.requestInfo = requestInfo;
        this.rtbAdapterFactory = rtbAdapterCache;
        this.adapterFactory = rtbAdapterLoader;
        this.bundleCache = bundleCache;
        this.adFormat = i;
    }

    public static FutureResult generateSignals(RtbSignalGenerator generator) {
        String str;
        FlagHolder flags = FlagHolder.INSTANCE;
        // Locale.ROOT makes lowercasing independent of the device locale, so for example "Slot_A"
        // always becomes "slot_a".
        if ((Boolean) flags.reader.get(FlagKeys.LOWERCASE_SLOT_NAME)) {
            str = generator.requestInfo.slotName.toLowerCase(Locale.ROOT);
        } else {
            str = generator.requestInfo.slotName;
        }
        Bundle bundle;
        if ((Boolean) flags.reader.get(FlagKeys.USE_CACHED_BUNDLE)) {
            BundleCache bundleCache = generator.bundleCache;
            // The shallow copy is taken while holding the cache's monitor, so this request's
            // Bundle does not see later changes to the cached one.
            synchronized (bundleCache) {
                bundle = new Bundle(bundleCache.bundle);
            }
        } else {
            bundle = new Bundle();
        }
        ArrayList arrayList = new ArrayList();
        // With MERGE_CACHED_CONFIGS off, two things are added: every cached entry becomes a future
        // with its whole bundle list and both booleans true, and then every config also gets a
        // future through addSignalTasks.
        if (!(Boolean) flags.reader.get(FlagKeys.MERGE_CACHED_CONFIGS)) {
            SignalCache signalCache = generator.cache;
            FrozenMap entries = signalCache.getEntries(generator.adUnitId, str);
            FrozenSet entrySet = entries.cachedEntries;
            // The entry set is built lazily and stored back on the map, so later iterations reuse
            // it.
            if (entrySet == null) {
                entrySet = entries.createEntries();
                entries.cachedEntries = entrySet;
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
                String key = (String) entry.getKey();
                List list = (List) entry.getValue();
                Bundle extras = generator.requestInfo.adRequest.extras;
                // Extras for one adapter are the sub-Bundle under its name in the ad request
                // extras, or null when the request has no extras.
                Bundle adapterExtras = extras != null ? extras.getBundle(key) : null;
                arrayList.add(generator.getSignalFuture(key, list, adapterExtras, true, true));
            }
            ArrayFrozenMap configs;
            synchronized (signalCache) {
                // Taken under the cache lock. When the app settings JSON is empty, the EMPTY map
                // is used and no config tasks are added.
                if (TextUtils.isEmpty(AppHolder.INSTANCE.storage.getSettings().getAppSettings().settingsJson)) {
                    configs = ArrayFrozenMap.EMPTY;
                } else {
                    configs = FrozenMap.copyOf(signalCache.configs);
                }
            }
            generator.addSignalTasks(arrayList, configs);
        } else {
            SignalCache signalCache = generator.cache;
            String adUnitId = generator.adUnitId;
            HashMap mergedConfigs;
            // On the merged path, the whole merge happens under the cache lock, so entries and
            // configs come from one consistent state.
            synchronized (signalCache) {
                FrozenMap entries = signalCache.getEntries(adUnitId, str);
                ArrayFrozenMap configs = signalCache.getConfigs(str);
                mergedConfigs = new HashMap();
                FrozenSet entrySet = entries.cachedEntries;
                if (entrySet == null) {
                    entrySet = entries.createEntries();
                    entries.cachedEntries = entrySet;
                }
                for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
                    String key = (String) entry.getKey();
                    // Only names present in both entries and configs pass this check. The merged
                    // SignalConfig keeps the config's flags but swaps its extras for the first
                    // cached bundle, or for a new empty Bundle when the list is null or empty. For
                    // example, entry "a" with [b1, b2] and config "a" give a merged config "a"
                    // with extras b1.
                    if (configs.containsKey(key)) {
                        SignalConfig config = (SignalConfig) configs.get(key);
                        List list = (List) entry.getValue();
                        Bundle configBundle;
                        if (list == null || list.isEmpty()) {
                            configBundle = new Bundle();
                        } else {
                            configBundle = (Bundle) list.get(0);
                        }
                        mergedConfigs.put(key, new SignalConfig(key, config.requestSignals, config.cacheAdapter, config.required, configBundle));
                    }
                }
                FrozenSet configEntries = configs.cachedEntries;
                if (configEntries == null) {
                    configEntries = configs.createEntries();
                    configs.cachedEntries = configEntries;
                }
                // Second pass over configs. A config with no cached entry is added only when
                // required, so configs {x: not required, y: required} with no entries merge to
                // {y}.
                Iterator it = configEntries.entryIterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String key = (String) entry.getKey();
                    // Required configs are kept even without a cached entry.
                    if (!mergedConfigs.containsKey(key) && ((SignalConfig) entry.getValue()).required) {
                        mergedConfigs.put(key, (SignalConfig) entry.getValue());
                    }
                }
            }
            generator.addSignalTasks(arrayList, mergedConfigs);
        }
        // The combined future runs on listeningExecutor. The builder receives the same futures
        // list, in insertion order, together with the base Bundle.
        AllFuturesCombiner combiner = new AllFuturesCombiner(true, FrozenList.copyOf(arrayList), null);
        SignalResultBuilder resultBuilder = new SignalResultBuilder(arrayList, bundle);
        return combiner.combine(generator.listeningExecutor, resultBuilder);
    }

    /**
     * Produces one adapter's signal JSON future. From addSignalTasks, z carries
     * config.requestSignals and z2 carries config.cacheAdapter.
     */
    public static FutureResult fetchSignals(RtbSignalGenerator generator, String str, List list, Bundle bundle, boolean z, boolean z2) throws RemoteException {
        ResultFuture resultFuture = new ResultFuture();
        RtbAdapter adapter;
        // On the cached path a fresh adapter is created and stored under its name on every call.
        // If creation throws, any adapter stored earlier under that name is used; otherwise the
        // result is null.
        if (z2 && !(Boolean) FlagHolder.INSTANCE.reader.get(FlagKeys.SKIP_ADAPTER_CACHE)) {
            RtbAdapterCache adapterCache = generator.rtbAdapterFactory;
            adapterCache.getClass();
            try {
                RtbAdapter created = adapterCache.loader.createAdapter(str);
                adapterCache.adapters.put(str, created);
            } catch (RemoteException e) {
                LogTags.logWarning("Couldn't create RTB adapter : ", e);
            }
            ConcurrentHashMap adapters = adapterCache.adapters;
            if (adapters.containsKey(str)) {
                adapter = (RtbAdapter) adapters.get(str);
            } else {
                adapter = null;
            }
        } else {
            // Without caching, a creation failure is logged and leaves the adapter null.
            try {
                adapter = generator.adapterFactory.createAdapter(str);
            } catch (RemoteException e) {
                LogTags.logWarning("Couldn't create RTB adapter : ", e);
                adapter = null;
            }
        }
        if (adapter == null) {
            FlagHolder flags = FlagHolder.INSTANCE;
            if (!(Boolean) flags.reader.get(FlagKeys.REPORT_MISSING_ADAPTER)) {
                throw null;
            }
            // The future is resolved, not failed, with JSON of the form {"name": str,
            // "signal_error": "Adapter failed to instantiate"}. It also carries
            // "signal_error_code": 1 when INCLUDE_ERROR_CODE is on.
            int defaultCode = SignalCallback.DEFAULT_CODE;
            synchronized (SignalCallback.class) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("name", str);
                    jSONObject.put("signal_error", "Adapter failed to instantiate");
                    if ((Boolean) flags.reader.get(FlagKeys.INCLUDE_ERROR_CODE)) {
                        jSONObject.put("signal_error_code", 1);
                    }
                    resultFuture.set(jSONObject);
                } catch (JSONException e) {
                }
            }
        } else {
            RtbAdapter rtbAdapter = adapter;
            // The callback owns resultFuture and records the elapsedRealtime start time together
            // with the adapter name.
            SignalCallback callback = new SignalCallback(str, rtbAdapter, resultFuture, AppHolder.INSTANCE.clock.elapsedRealtime());
            FlagHolder flags = FlagHolder.INSTANCE;
            // Only one timeout ever applies to a request. This scheduled task covers the flag-on
            // case, and getSignalFuture adds withTimeout only when the flag is off.
            if ((Boolean) flags.reader.get(FlagKeys.SCHEDULE_SIGNAL_TIMEOUT)) {
                ScheduledExecutorService scheduledExecutorService = generator.scheduledExecutor;
                SignalTimeoutTask timeoutTask = new SignalTimeoutTask(callback);
                scheduledExecutorService.schedule(timeoutTask, ((Long) flags.reader.get(FlagKeys.SIGNAL_TIMEOUT_MS)).longValue(), TimeUnit.MILLISECONDS);
            }
            // Both collection branches read list.get(0), so list must hold at least one Bundle. An
            // empty list throws IndexOutOfBoundsException, which getSignalFuture then turns into
            // the fallback value.
            if (z) {
                if ((Boolean) flags.reader.get(FlagKeys.COLLECT_IN_BACKGROUND)) {
                    // The background path goes through requestSignals, which routes a
                    // RemoteException into resultFuture. The direct path throws it out of
                    // fetchSignals instead.
                    generator.listeningExecutor.execute(
                            () -> requestSignals(generator, rtbAdapter, bundle, list, callback, resultFuture));
                } else {
                    WrappedObject wrappedContext = new WrappedObject<>(generator.context);
                    Bundle firstBundle = (Bundle) list.get(0);
                    rtbAdapter.collectSignals(wrappedContext, generator.adUnitId, bundle, firstBundle, generator.requestInfo.adSize, callback);
                }
            } else {
                // When signals are not requested, the adapter is never called and the callback's
                // JSON is completed at once, with "signal_error_code": 0 if INCLUDE_ERROR_CODE is
                // on. The completed flag, checked under the callback's monitor, keeps the future
                // from being set twice.
                synchronized (callback) {
                    if (!callback.completed) {
                        try {
                            if ((Boolean) flags.reader.get(FlagKeys.INCLUDE_ERROR_CODE)) {
                                callback.result.put("signal_error_code", 0);
                            }
                        } catch (JSONException e) {
                        }
                        callback.future.set(callback.result);
                        callback.completed = true;
                    }
                }
            }
        }
        return resultFuture;
    }

    /**
     * Runs adapter collection on listeningExecutor. A RemoteException fails resultFuture directly,
     * because nothing else would observe an exception thrown from an executor task.
     */
    public static void requestSignals(RtbSignalGenerator generator, RtbAdapter adapter, Bundle bundle, List list, SignalCallback callback, ResultFuture resultFuture) {
        try {
            WrappedObject wrappedContext = new WrappedObject<>(generator.context);
            Bundle firstBundle = (Bundle) list.get(0);
            adapter.collectSignals(wrappedContext, generator.adUnitId, bundle, firstBundle, generator.requestInfo.adSize, callback);
        } catch (RemoteException e) {
            resultFuture.setException(e);
        }
    }

    /**
     * Wraps fetchSignals in an async task on listeningExecutor. The catching step turns any
     * Throwable, including a timeout from withTimeout, into the value from SignalErrorFallback for
     * this adapter name, so one adapter's failure yields a value instead of an exception.
     */
    public final ChainableFuture getSignalFuture(String str, List list, Bundle bundle, boolean z, boolean z2) {
        AsyncSupplier supplier = () -> fetchSignals(this, str, list, bundle, z, z2);
        SourceDatabase executor = this.listeningExecutor;
        ChainableFuture future = ChainableFuture.from(FutureUtil.submitAsync(supplier, executor));
        FlagHolder flags = FlagHolder.INSTANCE;
        if (!(Boolean) flags.reader.get(FlagKeys.SCHEDULE_SIGNAL_TIMEOUT)) {
            long timeout = (Long) flags.reader.get(FlagKeys.SIGNAL_TIMEOUT_MS);
            future = (ChainableFuture) FutureUtil.withTimeout(future, timeout, TimeUnit.MILLISECONDS, this.scheduledExecutor);
        }
        return FutureUtil.catching(future, Throwable.class, new SignalErrorFallback(str), executor);
    }

    /**
     * Adds one future per config, using config.name rather than the map key. The extras are
     * wrapped in a singleton list so that fetchSignals' list.get(0) returns config.extras. For
     * example, config x with extras e, requestSignals true and cacheAdapter false becomes
     * getSignalFuture("x", [e], extras of x, true, false).
     */
    public final void addSignalTasks(ArrayList arrayList, Map map) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            SignalConfig config = (SignalConfig) ((Map.Entry) it.next()).getValue();
            String str = config.name;
            Bundle bundle = this.requestInfo.adRequest.extras;
            if (bundle == null) {
                bundle = null;
            } else {
                bundle = bundle.getBundle(str);
            }
            arrayList.add(getSignalFuture(str, Collections.singletonList(config.extras), bundle, config.requestSignals, config.cacheAdapter));
        }
    }

    @Override
    public final int getSourceId() {
        return 32;
    }

    @Override
    public final FutureResult getSignals() {
        // For adFormat 2, the empty result is returned without reading the cache or touching any
        // adapter.
        if (this.adFormat == 2) {
            return FutureUtil.immediate(EMPTY_RESULT);
        }
        if (this.requestInfo.checkAllowlist) {
            String format = RequestFormats.toName(RequestFormats.getFormat(this.requestInfo.adRequest));
            // ALLOWED_FORMATS is split on commas without trimming, so entries must match the
            // format name exactly. With "banner, native", the second entry is " native", which
            // does not match "native".
            if (!Arrays.asList(((String) FlagHolder.INSTANCE.reader.get(FlagKeys.ALLOWED_FORMATS)).split(",")).contains(format)) {
                return FutureUtil.immediate(EMPTY_RESULT);
            }
        }
        // Generation is submitted to listeningExecutor, so getSignals does no cache or adapter
        // work on the caller's thread.
        return FutureUtil.submitAsync(() -> generateSignals(this), this.listeningExecutor);
    }
}
