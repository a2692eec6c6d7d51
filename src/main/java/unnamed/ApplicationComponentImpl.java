/*
 * Application-wide dependency graph. The constructor creates one provider per binding, each tagged
 * with a number, and SwitchingProvider.get turns that number into the object of the matching type.
 * Each case pulls its own dependencies from the component's other provider fields. The network
 * types form one chain: the OkHttpClient (3) feeds Retrofit (2), every API interface is a
 * Retrofit.create proxy over it, and repositories and stores wrap those APIs together with
 * LocalStorage, AppSettings or Moshi. The component also hands out builders for activity-retained
 * and service child components, each given this same instance.
 */
package unnamed;

import com.app.beenoor.data.network.adapters.BigDecimalAdapter;
import com.app.beenoor.push.PushTokenRegistrar;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.google.common.collect.ImmutableSet;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Fields are public and final so SwitchingProvider, which keeps only a reference to this
 * component, can read any provider while building an object.
 */
public final class ApplicationComponentImpl extends DaggerHiltComponentBase {
   /**
    * Source of the application Context; cases 4, 7, 9 and 15 read it through
    * ApplicationContextModule_ProvideContextFactory.
    */
   public final ApplicationContextModule contextModule;
   /**
    * Points at this same instance; both child component builders below are given it.
    */
   public final ApplicationComponentImpl appComponent = this;
   /**
    * Read by cases 0, 3, 9, 11, 12, 13, 19, 20, 25, 28 and 35.
    */
   public final Provider<LocalStorage> localStorageProvider;
   public final Provider<Moshi> moshiProvider;
   /**
    * Read by Retrofit (2), and directly by ChannelAuthoriser (19) and CommunitySocket (25), so
    * those two get the same client that backs every API.
    */
   public final Provider<OkHttpClient> okHttpClientProvider;
   public final Provider<ConfigStore> configStoreProvider;
   public final Provider<AuthApi> authApiProvider;
   public final Provider<AppSettings> appSettingsProvider;
   /**
    * Every API case (1, 10, 14, 16, 18, 21, 23, 24, 27, 29, 32, 34, 36, 38, 40, 41, 43, 45) calls
    * create on what this provider returns.
    */
   public final Provider<Retrofit> retrofitProvider;
   public final Provider<DashboardState> dashboardStateProvider;
   public final Provider<LocalAuthStore> localAuthStoreProvider;
   public final Provider<PushApi> pushApiProvider;
   public final Provider<PushTokenRegistrar> pushTokenRegistrarProvider;
   public final Provider<AuthRepository> authRepositoryProvider;
   public final Provider<SettingsRepository> settingsRepositoryProvider;
   public final Provider<WalletApi> walletApiProvider;
   public final Provider<ColonyInputs> colonyInputsProvider;
   public final Provider<ProfileApi> profileApiProvider;
   public final Provider<AvatarUploader> avatarUploaderProvider;
   public final Provider<ChatRepository> chatRepositoryProvider;
   public final Provider<ChatApi> chatApiProvider;
   public final Provider<ChannelAuthoriser> channelAuthoriserProvider;
   public final Provider<ColonyRepository> colonyRepositoryProvider;
   public final Provider<ColonyService> colonyServiceProvider;
   public final Provider<SchedulerRepository> schedulerRepositoryProvider;
   public final Provider<SchedulerApi> schedulerApiProvider;
   public final Provider<CommunitySocket> communitySocketProvider;
   public final Provider<CommunityApi> communityApiProvider;
   public final Provider<LeaderboardRepository> leaderboardRepositoryProvider;
   public final Provider<LeaderboardApi> leaderboardApiProvider;
   public final Provider<FinancialRepository> financialRepositoryProvider;
   public final Provider<DepositApi> depositApiProvider;
   public final Provider<PageFetcher> pageFetcherProvider;
   public final Provider<ColonyHistoryRepository> colonyHistoryRepositoryProvider;
   public final Provider<ColonyApi> colonyApiProvider;
   public final Provider<PayoutAccountRepository> payoutAccountRepositoryProvider;
   public final Provider<PayoutAccountApi> payoutAccountApiProvider;
   public final Provider<WithdrawalRepository> withdrawalRepositoryProvider;
   public final Provider<WithdrawalApi> withdrawalApiProvider;
   public final Provider<HistoryLoader> historyLoaderProvider;
   public final Provider<PromoApi> promoApiProvider;
   public final Provider<RankRewardRepository> rankRewardRepositoryProvider;
   public final Provider<RankRewardApi> rankRewardApiProvider;
   public final Provider<SalaryApi> salaryApiProvider;
   public final Provider<TeamRepository> teamRepositoryProvider;
   public final Provider<TeamApi> teamApiProvider;
   public final Provider<GameRepository> gameRepositoryProvider;
   public final Provider<GameApi> gameApiProvider;
   /**
    * Unlike the other bindings, no constructor builds this one: case 46 takes it from the
    * AuthRepository.
    */
   public final Provider<SessionStore> sessionStoreProvider;
   public final Provider<NotificationStore> notificationStoreProvider;

   /**
    * The ids 0 to 47 each appear once, and each matches the SwitchingProvider.get case that builds
    * the field's type.
    */
   public ApplicationComponentImpl(ApplicationContextModule contextModuleParam) {
      this.contextModule = contextModuleParam;
      this.localStorageProvider = CommonUtils.scopedProvider(this, 4);
      this.moshiProvider = CommonUtils.scopedProvider(this, 5);
      this.configStoreProvider = CommonUtils.scopedProvider(this, 6);
      this.appSettingsProvider = CommonUtils.scopedProvider(this, 7);
      // The OkHttpClient (3) is assigned only after the four providers its case reads (4, 5, 6,
      // 7), then Retrofit (2), then AuthApi (1).
      this.okHttpClientProvider = CommonUtils.scopedProvider(this, 3);
      this.retrofitProvider = CommonUtils.scopedProvider(this, 2);
      this.authApiProvider = CommonUtils.scopedProvider(this, 1);
      this.dashboardStateProvider = CommonUtils.scopedProvider(this, 8);
      // pushApiProvider (10) is set before localAuthStoreProvider (9), which reads it, and both
      // come before pushTokenRegistrarProvider (11) and authRepositoryProvider (0). Every line
      // here sets a provider after all the providers its case reads.
      this.pushApiProvider = CommonUtils.scopedProvider(this, 10);
      this.localAuthStoreProvider = CommonUtils.scopedProvider(this, 9);
      this.pushTokenRegistrarProvider = CommonUtils.scopedProvider(this, 11);
      this.authRepositoryProvider = CommonUtils.scopedProvider(this, 0);
      this.settingsRepositoryProvider = CommonUtils.scopedProvider(this, 12);
      this.walletApiProvider = CommonUtils.scopedProvider(this, 14);
      this.colonyInputsProvider = CommonUtils.scopedProvider(this, 13);
      this.profileApiProvider = CommonUtils.scopedProvider(this, 16);
      this.avatarUploaderProvider = CommonUtils.scopedProvider(this, 15);
      this.chatApiProvider = CommonUtils.scopedProvider(this, 18);
      this.chatRepositoryProvider = CommonUtils.scopedProvider(this, 17);
      this.channelAuthoriserProvider = CommonUtils.scopedProvider(this, 19);
      this.colonyServiceProvider = CommonUtils.scopedProvider(this, 21);
      this.colonyRepositoryProvider = CommonUtils.scopedProvider(this, 20);
      this.schedulerApiProvider = CommonUtils.scopedProvider(this, 23);
      this.schedulerRepositoryProvider = CommonUtils.scopedProvider(this, 22);
      this.communityApiProvider = CommonUtils.scopedProvider(this, 24);
      this.communitySocketProvider = CommonUtils.scopedProvider(this, 25);
      this.leaderboardApiProvider = CommonUtils.scopedProvider(this, 27);
      this.leaderboardRepositoryProvider = CommonUtils.scopedProvider(this, 26);
      this.depositApiProvider = CommonUtils.scopedProvider(this, 29);
      this.financialRepositoryProvider = CommonUtils.scopedProvider(this, 28);
      this.pageFetcherProvider = CommonUtils.scopedProvider(this, 30);
      this.colonyApiProvider = CommonUtils.scopedProvider(this, 32);
      this.colonyHistoryRepositoryProvider = CommonUtils.scopedProvider(this, 31);
      this.payoutAccountApiProvider = CommonUtils.scopedProvider(this, 34);
      this.payoutAccountRepositoryProvider = CommonUtils.scopedProvider(this, 33);
      this.withdrawalApiProvider = CommonUtils.scopedProvider(this, 36);
      this.withdrawalRepositoryProvider = CommonUtils.scopedProvider(this, 35);
      this.promoApiProvider = CommonUtils.scopedProvider(this, 38);
      this.historyLoaderProvider = CommonUtils.scopedProvider(this, 37);
      this.rankRewardApiProvider = CommonUtils.scopedProvider(this, 40);
      this.rankRewardRepositoryProvider = CommonUtils.scopedProvider(this, 39);
      this.salaryApiProvider = CommonUtils.scopedProvider(this, 41);
      this.teamApiProvider = CommonUtils.scopedProvider(this, 43);
      this.teamRepositoryProvider = CommonUtils.scopedProvider(this, 42);
      this.gameApiProvider = CommonUtils.scopedProvider(this, 45);
      this.gameRepositoryProvider = CommonUtils.scopedProvider(this, 44);
      this.sessionStoreProvider = CommonUtils.scopedProvider(this, 46);
      this.notificationStoreProvider = CommonUtils.scopedProvider(this, 47);
   }

   /**
    * Returns an empty immutable set, so this component contributes no value for the flag.
    */
   @Override
   public final Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
   }

   /**
    * Each call returns a new builder that is given this component.
    */
   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(this.appComponent);
   }

   /**
    * Same as above for service components: a new builder per call, given this component.
    */
   @Override
   public final ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(this.appComponent);
   }

   /**
    * One Provider class serves all 48 bindings: providerId picks the case, and component supplies
    * each dependency through its provider fields. Each get call runs the case again, so the shown
    * code constructs a new object every time, except case 46. Any reuse across calls is not done
    * here.
    */
   public static final class SwitchingProvider<T> implements Provider<T> {
      public final ApplicationComponentImpl component;
      public final int providerId;

      public SwitchingProvider(ApplicationComponentImpl appComponentParam, int id) {
         this.component = appComponentParam;
         this.providerId = id;
      }

      @Override
      public final T get() {
         // Only the matching case runs, so the order of the cases does not matter (45 sits first).
         // The unchecked (T) casts rely on the constructor pairing each id with the field of the
         // right type.
         switch (this.providerId) {
            // Like every API case, this asks the shared Retrofit for a proxy of the interface, and
            // calls on that proxy go through the client from case 3.
            case 45:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(GameApi.class);

            // Needs five providers. Through AuthApi and LocalAuthStore it also pulls in the
            // Retrofit chain (1, 2, 3) and PushApi (10).
            case 0:
               return (T)new AuthRepository((AuthApi)this.component.authApiProvider.get(), this.component.localStorageProvider.get(), (DashboardState)this.component.dashboardStateProvider.get(), (LocalAuthStore)this.component.localAuthStoreProvider.get(), (PushTokenRegistrar)this.component.pushTokenRegistrarProvider.get());

            case 1:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(AuthApi.class);

            case 2:
               // Retrofit over the shared client, with Moshi as the JSON converter. The base URL
               // has to end with a slash; requests are sent on to the stored host by
               // AuthHeaderInterceptor.
               return (T) new Retrofit.Builder()
                     .baseUrl("https://app.example/api/v1/")
                     .client(this.component.okHttpClientProvider.get())
                     .addConverterFactory(MoshiConverterFactory.create(this.component.moshiProvider.get()))
                     .build();

            // Single client configuration: 20 s to connect, 30 s each to read and write, and a
            // pool keeping at most 8 idle connections alive for up to 10 minutes.
            case 3: {
               LocalStorage storage = this.component.localStorageProvider.get();
               Moshi moshi = this.component.moshiProvider.get();
               ConfigStore configStore = this.component.configStoreProvider.get();
               AppSettings appSettings = this.component.appSettingsProvider.get();
               OkHttpClient.Builder builder = new OkHttpClient.Builder();
               builder.connectTimeout(20L, TimeUnit.SECONDS);
               builder.readTimeout(30L, TimeUnit.SECONDS);
               builder.writeTimeout(30L, TimeUnit.SECONDS);
               builder.connectionPool(new ConnectionPool(8, 10L, TimeUnit.MINUTES));
               // HTTP/2 is used where the server offers it, with HTTP/1.1 as the fallback. OkHttp
               // rejects a list like this one if HTTP/1.1 is missing, so it must stay.
               builder.protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
               // Lets OkHttp quietly retry certain connection failures, such as a stale pooled
               // connection.
               builder.retryOnConnectionFailure(true);
               AuthHeaderInterceptor settingsInterceptor = new AuthHeaderInterceptor(appSettings);
               // Application interceptors run in the order added. AuthHeaderInterceptor sees each
               // request first and ErrorInterceptor sees it last. On the way back,
               // ErrorInterceptor sees the response first, so reordering changes what each one
               // receives.
               List<Interceptor> interceptors = builder.interceptors();
               interceptors.add(settingsInterceptor);
               interceptors.add(new StorageInterceptor(storage));
               interceptors.add(new ErrorInterceptor(moshi, configStore));
               return (T)builder.build();
            }

            // LocalStorage and AppSettings (7) are both built on the context module's application
            // Context.
            case 4:
               return (T)new LocalStorage(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule));

            // The added BigDecimalAdapter is consulted ahead of Moshi's built-in adapters. The
            // same Moshi goes to Retrofit's converter, ErrorInterceptor, ColonyInputs and
            // CommunitySocket.
            case 5:
               return (T)new Moshi.Builder().add(new BigDecimalAdapter()).build();

            case 6:
               return (T)new ConfigStore();

            case 7:
               return (T)new AppSettings(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule));

            case 8:
               return (T) new DashboardState();

            // LocalAuthStore needs PushApi (10), and PushTokenRegistrar (11) needs LocalAuthStore,
            // so building the registrar reaches Retrofit as well.
            case 9:
               return (T)new LocalAuthStore((PushApi)this.component.pushApiProvider.get(), this.component.localStorageProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule));

            case 10:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(PushApi.class);

            case 11:
               return (T)new PushTokenRegistrar((LocalAuthStore)this.component.localAuthStoreProvider.get(), this.component.localStorageProvider.get());

            case 12:
               return (T) new SettingsRepository(this.component.localStorageProvider.get());

            case 13:
               return (T) new ColonyInputs((WalletApi)this.component.walletApiProvider.get(), this.component.localStorageProvider.get(), (Moshi)this.component.moshiProvider.get());

            case 14:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(WalletApi.class);

            case 15:
               return (T)new AvatarUploader((ProfileApi)this.component.profileApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule));

            case 16:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(ProfileApi.class);

            case 17:
               return (T) new ChatRepository((ChatApi)this.component.chatApiProvider.get());

            case 18:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(ChatApi.class);

            // ChannelAuthoriser and CommunitySocket (25) take the OkHttpClient itself rather than
            // a Retrofit API, along with LocalStorage and AppSettings.
            case 19:
               return (T) new ChannelAuthoriser(this.component.okHttpClientProvider.get(), this.component.localStorageProvider.get(), (AppSettings)this.component.appSettingsProvider.get());

            case 20:
               return (T) new ColonyRepository((ColonyService)this.component.colonyServiceProvider.get(), this.component.localStorageProvider.get());

            case 21:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(ColonyService.class);

            case 22:
               return (T) new SchedulerRepository((SchedulerApi)this.component.schedulerApiProvider.get());

            case 23:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(SchedulerApi.class);

            case 24:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(CommunityApi.class);

            case 25:
               return (T) new CommunitySocket(this.component.okHttpClientProvider.get(), this.component.localStorageProvider.get(), (AppSettings)this.component.appSettingsProvider.get(), (Moshi)this.component.moshiProvider.get());

            case 26:
               return (T) new LeaderboardRepository((LeaderboardApi)this.component.leaderboardApiProvider.get());

            case 27:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(LeaderboardApi.class);

            case 28:
               return (T) new FinancialRepository((DepositApi)this.component.depositApiProvider.get(), this.component.localStorageProvider.get());

            case 29:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(DepositApi.class);

            // PageFetcher gets only AppSettings, with no client or API.
            case 30:
               return (T)new PageFetcher((AppSettings)this.component.appSettingsProvider.get());

            case 31:
               return (T) new ColonyHistoryRepository((ColonyApi)this.component.colonyApiProvider.get());

            case 32:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(ColonyApi.class);

            case 33:
               return (T) new PayoutAccountRepository((PayoutAccountApi)this.component.payoutAccountApiProvider.get());

            case 34:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(PayoutAccountApi.class);

            case 35:
               return (T)new WithdrawalRepository((WithdrawalApi)this.component.withdrawalApiProvider.get(), this.component.localStorageProvider.get());

            case 36:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(WithdrawalApi.class);

            case 37:
               return (T) new HistoryLoader((PromoApi)this.component.promoApiProvider.get());

            case 38:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(PromoApi.class);

            case 39:
               return (T)new RankRewardRepository((RankRewardApi)this.component.rankRewardApiProvider.get());

            case 40:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(RankRewardApi.class);

            case 41:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(SalaryApi.class);

            case 42:
               return (T)new TeamRepository((TeamApi)this.component.teamApiProvider.get());

            case 43:
               return (T)((Retrofit)this.component.retrofitProvider.get()).create(TeamApi.class);

            case 44:
               return (T)new GameRepository((GameApi)this.component.gameApiProvider.get());

            case 46:
               // The session belongs to AuthRepository; MainActivity gets that same instance.
               return (T)this.component.authRepositoryProvider.get().getSession();

            case 47:
               return (T)new NotificationStore();

            // Reached only for an id outside 0 to 47, which no constructor line passes. The error
            // carries the offending id.
            default:
               throw new AssertionError(this.providerId);
         }
      }
   }
}
