/*
 * Builds a new BackgroundLoader on each get() call by pulling an executor, a config, a state and a
 * listener from four injected providers and casting each result to its expected type.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundLoaderFactory implements Provider2 {
   public final Provider3 executorProvider;
   public final Source2 configProvider;
   public final Source2 stateProvider;
   public final Source2 listenerProvider;

   public BackgroundLoaderFactory(Source2 executorProvider, Source2 configProvider, Source2 stateProvider, Source2 listenerProvider) {
      this.executorProvider = executorProvider;
      this.configProvider = configProvider;
      this.stateProvider = stateProvider;
      this.listenerProvider = listenerProvider;
   }

   @Override
   public final Object get() {
      // A provider that returns the wrong type fails here with a ClassCastException before any
      // loader is built.
      Executor executor = (Executor)this.executorProvider.get();
      LoaderConfig config = (LoaderConfig)this.configProvider.get();
      LoaderState state = (LoaderState)this.stateProvider.get();
      LoaderListener listener = (LoaderListener)this.listenerProvider.get();
      return new BackgroundLoader(executor, config, state, listener);
   }
}
