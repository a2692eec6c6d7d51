/*
 * Dagger Hilt activity-scoped component for MainActivity. It injects the activity's fields from
 * the application component's providers, hands out builders for fragment, view-model and view
 * child components, and supplies the set of view-model keys that Hilt's default factory uses.
 * Child builders receive the application and retained components so that their bindings resolve
 * through the same parent graph.
 */
package unnamed;

import com.app.beenoor.MainActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class MainActivityComponent extends BaseActivityComponent {
   public final ApplicationComponentImpl singletonComponent;
   public final ActivityRetainedComponent activityRetainedComponent;
   /**
    * Reference to this component, passed to the fragment builder so fragments can reach
    * activity-level bindings.
    */
   public final MainActivityComponent self = this;

   public MainActivityComponent(ApplicationComponentImpl singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
   }

   @Override
   public final void injectMainActivity(MainActivity activity) {
      // Each provider's get() supplies the instance; whether it is shared or freshly created
      // depends on how that provider is scoped.
      ApplicationComponentImpl component = this.singletonComponent;
      activity.authRepository = component.authRepositoryProvider.get();
      activity.sessionStore = component.sessionStoreProvider.get();
      activity.pushTokenRegistrar = component.pushTokenRegistrarProvider.get();
   }

   @Override
   public final FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments get all three parents, including this activity component.
      return new FragmentComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent, this.self);
   }

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The factory pairs the key set with a fresh view-model builder; the key set tells it which
      // view-model classes this graph can build.
      Map<Class<?>, Boolean> viewModelKeys = this.getViewModelKeys();
      ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
   }

   @Override
   public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Creates a new builder on each call; it omits the activity component, so view models depend
      // only on the application and retained scopes.
      return new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
   }

   @Override
   public final Map<Class<?>, Boolean> getViewModelKeys() {
      // The expected size of 29 matches the number of entries added below, so the builder need not
      // grow.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(29);
      // Only the keys matter here; every value is TRUE.
      Boolean included = Boolean.TRUE;
      builder.put(MainViewModel.class.getName(), included);
      builder.put(ChangePasswordViewModel.class.getName(), included);
      builder.put(NotificationViewModel.class.getName(), included);
      builder.put(ChatViewModel.class.getName(), included);
      builder.put(ColonyViewModel.class.getName(), included);
      builder.put(DepositViewModel.class.getName(), included);
      builder.put(CommunityChatViewModel.class.getName(), included);
      builder.put(CommunityViewModel.class.getName(), included);
      builder.put(DashboardViewModel.class.getName(), included);
      builder.put(CommissionViewModel.class.getName(), included);
      builder.put(InviteViewModel.class.getName(), included);
      builder.put(SignInViewModel.class.getName(), included);
      builder.put(EditProfileViewModel.class.getName(), included);
      builder.put(DevicesViewModel.class.getName(), included);
      builder.put(DepositHistoryViewModel.class.getName(), included);
      builder.put(StartupViewModel.class.getName(), included);
      builder.put(MyColonyViewModel.class.getName(), included);
      builder.put(WithdrawalHistoryViewModel.class.getName(), included);
      builder.put(RankRewardViewModel.class.getName(), included);
      builder.put(PayoutAccountsViewModel.class.getName(), included);
      builder.put(ProfileViewModel.class.getName(), included);
      builder.put(SalaryViewModel.class.getName(), included);
      builder.put(PromoCodeViewModel.class.getName(), included);
      builder.put(ScratchViewModel.class.getName(), included);
      builder.put(PasswordResetViewModel.class.getName(), included);
      builder.put(SwitchAccountViewModel.class.getName(), included);
      builder.put(TransactionsViewModel.class.getName(), included);
      builder.put(WithdrawViewModel.class.getName(), included);
      builder.put(MyTeamViewModel.class.getName(), included);
      // buildOrThrow throws IllegalArgumentException if any class name was added twice.
      ImmutableMap<String, Boolean> keys = builder.buildOrThrow();
      // Keys are class names as strings; LazyClassKeyMap presents them as a map keyed by Class
      // without loading every class up front.
      return LazyClassKeyMap.of(keys);
   }

   @Override
   public final ViewComponentBuilder viewComponentBuilder() {
      // The view builder takes no parent components.
      return new ViewComponentBuilderImpl();
   }
}
