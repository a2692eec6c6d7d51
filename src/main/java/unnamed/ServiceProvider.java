/*
 * Builds a new ServiceImpl on each get call from values pulled out of nine stored sources, plus a
 * Clock from the static ServiceHelper.get. The sources are read in a fixed order matching the
 * constructor arguments, and each value is cast to the type ServiceImpl expects.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceProvider implements Provider2 {
    public final ContextSource contextProvider;
    public final Source2 executorProvider;
    public final Source2 dataProvider;
    public final ConfigSource configProvider;
    public final Source2 sessionProvider;
    public final Source2 cacheProvider;
    public final Source2 eventProvider;
    public final Source2 loggerProvider;
    public final Source2 schedulerProvider;

    /**
     * The ServiceHelper argument is not stored; the clock comes from the static ServiceHelper.get
     * when get runs.
     */
    public ServiceProvider(ContextSource c, Source2 e, Source2 d, ConfigSource cfg, ServiceHelper h, Source2 sp, Source2 cp, Source2 evp, Source2 lp, Source2 schedp) {
        this.contextProvider = c;
        this.executorProvider = e;
        this.dataProvider = d;
        this.configProvider = cfg;
        this.sessionProvider = sp;
        this.cacheProvider = cp;
        this.eventProvider = evp;
        this.loggerProvider = lp;
        this.schedulerProvider = schedp;
    }

    @Override
    public Object get() {
        // Each source is read on every get, so the values are whatever the sources hand out at
        // that moment.
        Context c = contextProvider.get();
        Executor e = (Executor) executorProvider.get();
        // Casts throw ClassCastException if a source supplies a value of the wrong type.
        DataStore d = (DataStore) dataProvider.get();
        ConfigHolder cfg = configProvider.get();
        Clock sys = ServiceHelper.get();
        new Helper();
        SessionManager sess = (SessionManager) sessionProvider.get();
        AdLoader cache = (AdLoader) cacheProvider.get();
        EventSource evt = (EventSource) eventProvider.get();
        LoggerType logger = (LoggerType) loggerProvider.get();
        SchedulerType sched = (SchedulerType) schedulerProvider.get();
        // The clock sits fifth, between the config and the session manager, in ServiceImpl's
        // argument order.
        return new ServiceImpl(c, e, d, cfg, sys, sess, cache, evt, logger, sched);
    }
}
