/*
 * Assembles a RequestService each time create is called, asking each injected source once, in a
 * fixed order. The executor does not come from a source: it is the shared
 * KeyRegistry.defaultExecutor. The dispatcher factory and the analytics source are called last, in
 * that order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements Provider2 {
    public final Provider3 analyticsSupplier;
    public final Source2 appSettings;
    public final Source2 clockSupplier;
    public final Provider3 contextSupplier;
    public final Source2 configSupplier;
    public final Provider3 databaseSupplier;
    public final RequestDispatcherFactory dispatcherFactory;
    public final Provider3 executorSupplier;
    public final Provider3 loggerSupplier;
    public final Source2 networkSupplier;
    public final Source2 schedulerSupplier;
    public final Source2 storageSupplier;

    /**
     * Arguments bind to fields in the order of the assignments below, so swapping two Source2
     * arguments still compiles but wires the service wrongly.
     */
    public ServiceFactory(ContextSource contextSource, Source2 source2, Source2 source22, Source2 source23, Source2 source24, Source2 source25, Source2 source26, Source2 source27, Source2 source28, Source2 source29, RequestDispatcherFactory requestDispatcherFactory, Source2 source210) {
        this.contextSupplier = contextSource;
        this.appSettings = source2;
        this.configSupplier = source22;
        this.clockSupplier = source23;
        this.storageSupplier = source24;
        this.databaseSupplier = source25;
        this.networkSupplier = source26;
        this.executorSupplier = source27;
        this.schedulerSupplier = source28;
        this.loggerSupplier = source29;
        this.dispatcherFactory = requestDispatcherFactory;
        this.analyticsSupplier = source210;
    }

    @Override
    public final RequestService create() {
        // Go by the casts, not the field names: configSupplier yields the Reporter, clockSupplier
        // the TimeSource, storageSupplier the Clock2, databaseSupplier the aca value,
        // networkSupplier the Registry, executorSupplier the ScheduledExecutorService,
        // schedulerSupplier the SchedulerConfig and loggerSupplier the t9a value.
        Context context = ((ContextSource) this.contextSupplier).getContext();
        AppSettings settings = (AppSettings) this.appSettings.create();
        Reporter reporter = (Reporter) this.configSupplier.create();
        TimeSource timeSource = (TimeSource) this.clockSupplier.create();
        Clock2 clock2 = (Clock2) this.storageSupplier.create();
        aca adLoader = (aca) this.databaseSupplier.create();
        Registry registry = (Registry) this.networkSupplier.create();
        ExecutorProvider executorProvider = KeyRegistry.defaultExecutor;
        Checks.notNull(executorProvider);
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executorSupplier.create();
        SchedulerConfig schedulerConfig = (SchedulerConfig) this.schedulerSupplier.create();
        t9a adListener = (t9a) this.loggerSupplier.create();
        return new RequestService(context, settings, reporter, timeSource, clock2, adLoader, registry, executorProvider, scheduledExecutorService, schedulerConfig, adListener, this.dispatcherFactory.create(), (AnalyticsSink) this.analyticsSupplier.create());
    }
}
