/*
 * Builds the object graph for storing and sending events from one Android Context. The constructor
 * creates each part in dependency order: the context holder, then the cache and storage, the
 * package-name and session providers, a request factory, and finally the dispatcher, scheduler and
 * sender, which the feature factory combines. Parts wrapped by Providers.scoped are held as
 * providers. The one session provider instance is handed to every part that asks for a session.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class ComponentModule extends BaseComponent {
  public final ContextHolder contextHolder;
  /**
   * Scoped provider over the shared executor holder, later given to the dispatcher, scheduler and
   * sender.
   */
  public final Provider<Executor> executor = Providers.scoped(ExecutorsModule.Holder.INSTANCE);
  public final Provider cacheProvider;
  public final Storage storage;
  public final Provider<String> packageName;
  public final Provider<SQLiteEventStore> sessionProvider;
  public final RequestFactory requestFactory;
  public final Dispatcher dispatcher;
  public final Scheduler scheduler;
  public final EventSender eventSender;
  public final Provider<FeatureRuntime> featureProvider;

  public ComponentModule(Context context, ModuleParams params) {
    // A null context is rejected before any field is assigned; the warning is logged and `throw
    // null` raises a NullPointerException.
    if (context == null) {
      Log2.w("instance cannot be null");
      throw null;
    } else {
      // The other parts reach the context through this holder, so it is created before them.
      contextHolder = new ContextHolder(context);

      cacheProvider = Providers.scoped(
          new CacheFactory(
              contextHolder,
              new Registry(contextHolder, ClockSource.Holder.INSTANCE, IdSource.Holder.INSTANCE)));
      storage = new Storage(
          contextHolder, TimeSource.Holder.INSTANCE, Clock2.Holder.INSTANCE);
      packageName =
          Providers.scoped(new PackageNameSource(contextHolder));
      sessionProvider =
          Providers.scoped(
              new SessionFactory(
                  ClockSource.Holder.INSTANCE,
                  IdSource.Holder.INSTANCE,
                  ClockProvider.Holder.INSTANCE,
                  storage,
                  packageName));
      requestFactory =
          new RequestFactory(
              contextHolder,
              sessionProvider,
              new RequestHelper(ClockSource.Holder.INSTANCE),
              IdSource.Holder.INSTANCE);

      // The dispatcher and scheduler receive the same executor, cache, request factory and session
      // provider; the sender below receives these too, except the cache.
      dispatcher =
          new Dispatcher(
              executor, cacheProvider, requestFactory, sessionProvider, sessionProvider);

      scheduler =
          new Scheduler(
              contextHolder,
              cacheProvider,
              sessionProvider,
              requestFactory,
              executor,
              sessionProvider,
              ClockSource.Holder.INSTANCE,
              IdSource.Holder.INSTANCE,
              sessionProvider);

      eventSender =
          new EventSender(executor, sessionProvider, requestFactory, sessionProvider);
      // Built last because its factory needs the dispatcher, scheduler and sender assigned above.
      featureProvider =
          Providers.scoped(
              new FeatureFactory(
                  ClockSource.Holder.INSTANCE,
                  IdSource.Holder.INSTANCE,
                  dispatcher,
                  scheduler,
                  eventSender));
    }
  }

  public static final class Builder implements BaseComponent.ComponentBuilder {
    public Context context;

    public Builder(ModuleParams modRestParams) {}

    @Override
    public BaseComponent.ComponentBuilder setApplicationContext(Context context) {
      // Calling getClass() on a null context throws a NullPointerException, so a null is refused
      // here instead of later in the component's constructor.
      context.getClass();
      this.context = context;
      return this;
    }
  }
}
