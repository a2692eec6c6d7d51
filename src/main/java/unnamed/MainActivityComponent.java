package unnamed;

import com.app.beenoor.MainActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

public final class MainActivityComponent extends BaseActivityComponent {
   public final ApplicationComponentImpl singletonComponent;
   public final ActivityRetainedComponent activityRetainedComponent;
   public final MainActivityComponent self = this;

   public MainActivityComponent(ApplicationComponentImpl singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
   }

   @Override
   public final void injectMainActivity(MainActivity activity) {
      ApplicationComponentImpl component = this.singletonComponent;
      activity.authRepository = component.authRepositoryProvider.get();
      activity.sessionStore = component.sessionStoreProvider.get();
      activity.pushTokenRegistrar = component.pushTokenRegistrarProvider.get();
   }

   @Override
   public final FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent, this.self);
   }

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Map<Class<?>, Boolean> viewModelKeys = this.getViewModelKeys();
      ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
   }

   @Override
   public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
   }

   @Override
   public final Map<Class<?>, Boolean> getViewModelKeys() {
      BitMaskUtil.checkNonNegative(29, "expectedSize");
      com.google.common.collect.h.a builder = new com.google.common.collect.h.a<>(29);
      // The static reads below are kept for their class-initialization side effects.
      int keyCacheVersion = ViewModelKeyCache.version;
      Boolean included = Boolean.TRUE;
      builder.b("", included);
      builder.b("", included);
      keyCacheVersion = ViewModelKeyCache.version;
      builder.b("", included);
      builder.b("", included);
      int registryCount = ViewModelRegistry.count;
      builder.b("", included);
      keyCacheVersion = ViewModelKeyCache.version;
      builder.b("", included);
      int tableSize = ViewModelTable.size;
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      tableSize = ViewModelTable.size;
      builder.b("", included);
      tableSize = ViewModelTable.size;
      builder.b("", included);
      keyCacheVersion = ViewModelKeyCache.version;
      builder.b("", included);
      builder.b("", included);
      tableSize = ViewModelTable.size;
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      builder.b("", included);
      com.google.common.collect.m keys = builder.a();
      return new ClassKeyMap<>(keys);
   }

   @Override
   public final ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl();
   }
}
