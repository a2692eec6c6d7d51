/*
 * Builds the view models listed below through a single switching provider type. The constructor
 * creates 29 providers, numbered 0 to 28. Each provider's get switches on its number and
 * constructs a new view model, pulling each dependency from the application component at that
 * moment. getHiltViewModelMap publishes the providers keyed by view model class name, so a
 * provider's number, its case and its map entry must all name the same class. The assisted map is
 * always empty.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory extends ViewModelComponentBase {

    /**
     * One class stands in for all 29 providers, and the id alone decides which view model get
     * builds. It holds the outer factory so that case 6 can reach the SavedStateHandle.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ApplicationComponentImpl componentImpl;
        public final ViewModelFactory viewModelFactory;
        public final int id;

        public SwitchingProvider(ApplicationComponentImpl impl, ViewModelFactory vmf, int id) {
            componentImpl = impl;
            viewModelFactory = vmf;
            this.id = id;
        }

        @Override
        public final T get() {
            final ApplicationComponentImpl c = componentImpl;
            int i = id;

            switch (i) {
                // Each component provider's get runs when its case runs, left to right, so
                // building a view model also asks every listed provider for a value.
                case 0:
                    return (T) new MainViewModel(c.authRepositoryProvider.get(), c.colonyInputsProvider.get(), c.configStoreProvider.get(),
                            c.settingsRepositoryProvider.get());
                case 1:
                    return (T) new ChangePasswordViewModel(c.avatarUploaderProvider.get(), c.colonyInputsProvider.get());
                case 2:
                    return (T) new NotificationViewModel(c.chatRepositoryProvider.get());
                case 3:
                    return (T) new ChatViewModel(c.chatRepositoryProvider.get(), c.channelAuthoriserProvider.get());
                case 4:
                    // Many cases take colonyInputsProvider. Whether they share one instance
                    // depends on that provider, not on this switch.
                    return (T) new ColonyViewModel(c.colonyRepositoryProvider.get(), c.colonyInputsProvider.get());
                case 5:
                    return (T) new DepositViewModel(c.financialRepositoryProvider.get(), c.colonyInputsProvider.get());
                // The only case that reads the outer factory. It passes the SavedStateHandle given
                // to the factory's constructor, so every CommunityChatViewModel built by one
                // factory receives that same handle.
                case 6:
                    return (T) new CommunityChatViewModel(viewModelFactory.savedStateHandle, c.communityApiProvider.get(),
                            c.communitySocketProvider.get(), c.localStorageProvider.get());
                case 7:
                    return (T) new CommunityViewModel(c.communityApiProvider.get());
                case 8:
                    return (T) new DashboardViewModel(c.chatRepositoryProvider.get(), c.dashboardStateProvider.get(),
                            c.notificationStoreProvider.get(), c.colonyInputsProvider.get(), c.localStorageProvider.get());
                case 9:
                    return (T) new CommissionViewModel(c.teamRepositoryProvider.get(), c.colonyInputsProvider.get());
                case 10:
                    return (T) new InviteViewModel(c.teamRepositoryProvider.get(), c.colonyInputsProvider.get());
                case 11:
                    // authRepositoryProvider also feeds cases 0, 13, 20, 24 and 25. As with colony
                    // inputs, sharing is decided by the provider.
                    return (T) new SignInViewModel(c.localAuthStoreProvider.get(), c.authRepositoryProvider.get());
                case 12:
                    return (T) new EditProfileViewModel(c.avatarUploaderProvider.get());
                case 13:
                    return (T) new DevicesViewModel(c.authRepositoryProvider.get());
                case 14:
                    return (T) new DepositHistoryViewModel(c.financialRepositoryProvider.get(), c.colonyInputsProvider.get());
                case 15:
                    return (T) new StartupViewModel(c.colonyInputsProvider.get(), c.pageFetcherProvider.get(), c.configStoreProvider.get());
                case 16:
                    return (T) new MyColonyViewModel(c.colonyHistoryRepositoryProvider.get(), c.colonyInputsProvider.get());
                case 17:
                    return (T) new WithdrawalHistoryViewModel(c.financialRepositoryProvider.get(), c.colonyInputsProvider.get());
                case 18:
                    return (T) new RankRewardViewModel(c.rankRewardRepositoryProvider.get());
                case 19:
                    return (T) new PayoutAccountsViewModel(c.payoutAccountRepositoryProvider.get(), c.withdrawalRepositoryProvider.get(),
                            c.colonyInputsProvider.get());
                case 20:
                    return (T) new ProfileViewModel(c.avatarUploaderProvider.get(), c.chatRepositoryProvider.get(),
                            c.settingsRepositoryProvider.get(), c.authRepositoryProvider.get(), c.colonyInputsProvider.get());
                case 21:
                    return (T) new SalaryViewModel(c.salaryApiProvider.get());
                case 22:
                    return (T) new PromoCodeViewModel(c.promoApiProvider.get(), c.historyLoaderProvider.get());
                case 23:
                    return (T) new ScratchViewModel(c.gameRepositoryProvider.get());
                case 24:
                    return (T) new PasswordResetViewModel(c.authRepositoryProvider.get());
                case 25:
                    return (T) new SwitchAccountViewModel(c.authRepositoryProvider.get());
                case 26:
                    return (T) new TransactionsViewModel(c.financialRepositoryProvider.get(), c.colonyInputsProvider.get());
                case 27:
                    return (T) new WithdrawViewModel(c.withdrawalRepositoryProvider.get(), c.colonyInputsProvider.get());
                case 28:
                    return (T) new MyTeamViewModel(c.teamRepositoryProvider.get(), c.colonyInputsProvider.get());

                // The constructor only creates ids 0 to 28, so this branch is reached only by a
                // provider built elsewhere with another id. The AssertionError carries that id.
                default:
                    throw new AssertionError(i);
            }
        }

    }

    /**
     * Assigned before the providers are created, and read only by case 6 inside get.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Each field's number is the id given to its provider; for example, viewModelProvider6 has id
     * 6 and builds CommunityChatViewModel.
     */
    public final SwitchingProvider viewModelProvider0;
    public final SwitchingProvider viewModelProvider1;
    public final SwitchingProvider viewModelProvider2;
    public final SwitchingProvider viewModelProvider3;
    public final SwitchingProvider viewModelProvider4;
    public final SwitchingProvider viewModelProvider5;
    public final SwitchingProvider viewModelProvider6;
    public final SwitchingProvider viewModelProvider7;
    public final SwitchingProvider viewModelProvider8;
    public final SwitchingProvider viewModelProvider9;

    public final SwitchingProvider viewModelProvider10;
    public final SwitchingProvider viewModelProvider11;
    public final SwitchingProvider viewModelProvider12;
    public final SwitchingProvider viewModelProvider13;
    public final SwitchingProvider viewModelProvider14;
    public final SwitchingProvider viewModelProvider15;
    public final SwitchingProvider viewModelProvider16;
    public final SwitchingProvider viewModelProvider17;
    public final SwitchingProvider viewModelProvider18;
    public final SwitchingProvider viewModelProvider19;

    public final SwitchingProvider viewModelProvider20;
    public final SwitchingProvider viewModelProvider21;
    public final SwitchingProvider viewModelProvider22;
    public final SwitchingProvider viewModelProvider23;
    public final SwitchingProvider viewModelProvider24;
    public final SwitchingProvider viewModelProvider25;
    public final SwitchingProvider viewModelProvider26;
    public final SwitchingProvider viewModelProvider27;
    public final SwitchingProvider viewModelProvider28;

    /**
     * Every provider receives this factory before the constructor returns. Providers read it only
     * inside get, after construction has finished.
     */
    public ViewModelFactory(ApplicationComponentImpl componentImpl, ActivityRetainedComponent activityRetainedComponentImpl, SavedStateHandle savedStateHandleHolder) {

        this.savedStateHandle = savedStateHandleHolder;

        viewModelProvider0 = new SwitchingProvider<>(componentImpl, this, 0);
        viewModelProvider1 = new SwitchingProvider<>(componentImpl, this, 1);
        viewModelProvider2 = new SwitchingProvider<>(componentImpl, this, 2);
        viewModelProvider3 = new SwitchingProvider<>(componentImpl, this, 3);
        viewModelProvider4 = new SwitchingProvider<>(componentImpl, this, 4);
        viewModelProvider5 = new SwitchingProvider<>(componentImpl, this, 5);
        viewModelProvider6 = new SwitchingProvider<>(componentImpl, this, 6);
        viewModelProvider7 = new SwitchingProvider<>(componentImpl, this, 7);
        viewModelProvider8 = new SwitchingProvider<>(componentImpl, this, 8);
        viewModelProvider9 = new SwitchingProvider<>(componentImpl, this, 9);

        viewModelProvider10 = new SwitchingProvider<>(componentImpl, this, 10);
        viewModelProvider11 = new SwitchingProvider<>(componentImpl, this, 11);
        viewModelProvider12 = new SwitchingProvider<>(componentImpl, this, 12);
        viewModelProvider13 = new SwitchingProvider<>(componentImpl, this, 13);
        viewModelProvider14 = new SwitchingProvider<>(componentImpl, this, 14);
        viewModelProvider15 = new SwitchingProvider<>(componentImpl, this, 15);
        viewModelProvider16 = new SwitchingProvider<>(componentImpl, this, 16);
        viewModelProvider17 = new SwitchingProvider<>(componentImpl, this, 17);
        viewModelProvider18 = new SwitchingProvider<>(componentImpl, this, 18);
        viewModelProvider19 = new SwitchingProvider<>(componentImpl, this, 19);

        viewModelProvider20 = new SwitchingProvider<>(componentImpl, this, 20);
        viewModelProvider21 = new SwitchingProvider<>(componentImpl, this, 21);
        viewModelProvider22 = new SwitchingProvider<>(componentImpl, this, 22);
        viewModelProvider23 = new SwitchingProvider<>(componentImpl, this, 23);
        viewModelProvider24 = new SwitchingProvider<>(componentImpl, this, 24);
        viewModelProvider25 = new SwitchingProvider<>(componentImpl, this, 25);
        viewModelProvider26 = new SwitchingProvider<>(componentImpl, this, 26);
        viewModelProvider27 = new SwitchingProvider<>(componentImpl, this, 27);
        viewModelProvider28 = new SwitchingProvider<>(componentImpl, this, 28);

    }

    /**
     * Always an empty immutable map: no class is registered for assisted creation.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // 29 matches the number of put calls below, one per provider.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(29);

        // Each key is the name of the class the provider builds. For example,
        // "unnamed.CommunityChatViewModel" maps to provider 6, whose case constructs it.
        builder.put(MainViewModel.class.getName(), viewModelProvider0);

        builder.put(ChangePasswordViewModel.class.getName(), viewModelProvider1);
        builder.put(NotificationViewModel.class.getName(), viewModelProvider2);

        builder.put(ChatViewModel.class.getName(), viewModelProvider3);
        builder.put(ColonyViewModel.class.getName(), viewModelProvider4);
        builder.put(DepositViewModel.class.getName(), viewModelProvider5);

        builder.put(CommunityChatViewModel.class.getName(), viewModelProvider6);
        builder.put(CommunityViewModel.class.getName(), viewModelProvider7);
        builder.put(DashboardViewModel.class.getName(), viewModelProvider8);

        builder.put(CommissionViewModel.class.getName(), viewModelProvider9);
        builder.put(InviteViewModel.class.getName(), viewModelProvider10);
        builder.put(SignInViewModel.class.getName(), viewModelProvider11);

        builder.put(EditProfileViewModel.class.getName(), viewModelProvider12);
        builder.put(DevicesViewModel.class.getName(), viewModelProvider13);
        builder.put(DepositHistoryViewModel.class.getName(), viewModelProvider14);

        builder.put(StartupViewModel.class.getName(), viewModelProvider15);
        builder.put(MyColonyViewModel.class.getName(), viewModelProvider16);
        builder.put(WithdrawalHistoryViewModel.class.getName(), viewModelProvider17);
        builder.put(RankRewardViewModel.class.getName(), viewModelProvider18);
        builder.put(PayoutAccountsViewModel.class.getName(), viewModelProvider19);
        builder.put(ProfileViewModel.class.getName(), viewModelProvider20);
        builder.put(SalaryViewModel.class.getName(), viewModelProvider21);
        builder.put(PromoCodeViewModel.class.getName(), viewModelProvider22);
        builder.put(ScratchViewModel.class.getName(), viewModelProvider23);
        builder.put(PasswordResetViewModel.class.getName(), viewModelProvider24);
        builder.put(SwitchAccountViewModel.class.getName(), viewModelProvider25);
        builder.put(TransactionsViewModel.class.getName(), viewModelProvider26);
        builder.put(WithdrawViewModel.class.getName(), viewModelProvider27);
        builder.put(MyTeamViewModel.class.getName(), viewModelProvider28);

        // buildOrThrow throws IllegalArgumentException if two puts use the same key, so each class
        // name may appear only once.
        ImmutableMap<String, Provider<ViewModel>> map = builder.buildOrThrow();
        // LazyClassKeyMap presents the name-keyed map as a map keyed by Class. Lookups go through
        // the class's name, matching the getName() keys above.
        return LazyClassKeyMap.of(map);
    }

}
