package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds one provider per shared object, all assigned in initialize. Field names do not match what
 * they hold, so read initialize to see which factory feeds each field.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<ConfigManager> httpDnsAccountProvider;
    private Provider<DnsHelper> httpDnsProvider;
    private Provider<OkHttpClient> apiHttpClientProvider;
    private Provider<NetworkClient> apiServiceProvider;
    private Provider<NetworkClient> pollingApiServiceProvider;
    private Provider<OkHttpClient> downloadHttpClientProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<UserApi> requestInterceptorProvider;
    private Provider<GroupService> preferencesProvider;
    private Provider<WinMessageApi> sessionManagerProvider;
    private Provider<LocalConfigStore> eventBusProvider;
    private Provider<RemoteMatchRepository> remoteMatchRepositoryProvider;
    private Provider<OkHttpClient> longPollHttpClientProvider;
    private Provider<HttpMethods> apkServiceProvider;
    private Provider<LeagueRepository> liveRepositoryProvider;
    private Provider<HttpMethods> txtServiceProvider;
    private Provider<LeagueManager> oddsRepositoryProvider;
    private Provider<NoticeApi> trackingServiceProvider;
    private Provider<OnlineStatusHolder> appDatabaseProvider;
    private Provider<ChatCache> tokenStoreProvider;
    private Provider<SocketClient> notificationRepositoryProvider;
    private Provider<GroupChatManager> loginServiceProvider;
    private Provider<PwQuizApi> shareServiceProvider;
    private Provider<RemoteConfig> appInfoProvider;
    private Provider<GroupCache> fileStorageProvider;
    private Provider<GroupAccessHelper> footballDataServiceProvider;
    private Provider<MatchManager> chatServiceProvider;
    private Provider<MatchInfoHelper> pushServiceProvider;
    private Provider<QiniuUploader> accountServiceProvider;
    private Provider<DownloadVoiceTask> messageServiceProvider;
    private Provider<OddsFormatter> newsServiceProvider;
    private Provider<Updater> bannerServiceProvider;
    private Provider<MiPushManager> promoServiceProvider;
    private Provider<ShareDialogHelper> adServiceProvider;
    private Provider<LocationHelper> settingsServiceProvider;
    private Provider<MatchDataStore> cacheFileServiceProvider;
    private Provider<MatchRepository> wakeLockControllerProvider;
    private Provider<LiveRefreshTimer> liveRefreshTimerProvider;
    private Provider<BalanceService> balanceServiceProvider;
    private Provider<AudioLiveRecorder> audioLiveRecorderProvider;
    private Provider<AudioLiveApi> audioLiveApiProvider;
    private Provider<WakeLockOnResume> wakeLockOnResumeProvider;

    /**
     * Reachable only through Builder.build, which rejects a missing module.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each provider field is read when it is passed as an argument, so using one
     * before its assignment would pass null into the factory.
     */
    private void initialize(final Builder builder) {

        // Built first because DNS, user session, group cache and group access helper all take it.
        this.httpDnsAccountProvider = DoubleCheck.provider(ConfigManagerProvider.provider());

        // All three OkHttp clients take this DNS helper.
        this.httpDnsProvider = DoubleCheck.provider(ProvideHttpDnsFactory.create(
                builder.module, httpDnsAccountProvider));

        this.apiHttpClientProvider = DoubleCheck.provider(ProvideApiHttpClientFactory.create(
                builder.module, httpDnsProvider));

        // Holds createPollingService's result (traffic server URL, type 1). This is what
        // trafficNetworkClient returns, and it feeds most services below.
        this.apiServiceProvider = DoubleCheck.provider(ProvidePollingServiceFactory.create(
                builder.module, apiHttpClientProvider));

        // Holds createApiService's result (user server URL, type 0). This is what
        // userNetworkClient returns.
        this.pollingApiServiceProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(
                builder.module, apiHttpClientProvider));

        // Holds createLongPollHttpClient's client. This is what longPollHttpClient returns.
        this.downloadHttpClientProvider = DoubleCheck.provider(ProvideLongPollHttpClientFactory.create(
                builder.module, httpDnsProvider));

        this.userSessionProvider = DoubleCheck.provider(UserSessionProvider.create(httpDnsAccountProvider));

        // The user client is passed first, then the traffic client, then the session.
        this.requestInterceptorProvider = DoubleCheck.provider(UserApiFactory.newFactory(
                pollingApiServiceProvider, apiServiceProvider, userSessionProvider));

        this.preferencesProvider = DoubleCheck.provider(RelayFactory.create(apiServiceProvider, userSessionProvider));

        this.sessionManagerProvider = DoubleCheck.provider(WinMessageApiFactory.create(apiServiceProvider));

        this.eventBusProvider = DoubleCheck.provider(LocalConfigFactory.getInstance());

        this.remoteMatchRepositoryProvider = DoubleCheck.provider(RemoteMatchRepositoryFactory.of(
                apiServiceProvider, eventBusProvider));

        // Holds createDownloadHttpClient's client, which feeds the APK and text services below.
        this.longPollHttpClientProvider = DoubleCheck.provider(ProvideDownloadHttpClientFactory.create(
                builder.module, httpDnsProvider));

        this.apkServiceProvider = DoubleCheck.provider(ProvideApkServiceFactory.create(
                builder.module, longPollHttpClientProvider));

        this.liveRepositoryProvider = DoubleCheck.provider(LeagueRepositoryFactory.of(apkServiceProvider));

        this.txtServiceProvider = DoubleCheck.provider(ProvideTxtServiceFactory.create(
                builder.module, longPollHttpClientProvider));

        this.oddsRepositoryProvider = DoubleCheck.provider(LeagueManagerFactory.of(txtServiceProvider));

        this.trackingServiceProvider = DoubleCheck.provider(NoticeApiProvider.of(apiServiceProvider));

        this.appDatabaseProvider = DoubleCheck.provider(OnlineStatusProvider.getInstance());

        this.tokenStoreProvider = DoubleCheck.provider(ChatCacheProvider.getInstance());

        // Must come before GroupChatManager, which takes this socket client.
        this.notificationRepositoryProvider = DoubleCheck.provider(SocketClientFactory.create(
                userSessionProvider, appDatabaseProvider, tokenStoreProvider));

        this.loginServiceProvider = DoubleCheck.provider(GroupChatManagerProvider.create(
                userSessionProvider, appDatabaseProvider, notificationRepositoryProvider, apiServiceProvider));

        this.shareServiceProvider = DoubleCheck.provider(PwQuizApiFactory.of(apiServiceProvider, userSessionProvider));

        this.appInfoProvider = DoubleCheck.provider(AppConfigProvider.provider());

        this.fileStorageProvider = DoubleCheck.provider(GroupCacheFactory.create(
                httpDnsAccountProvider, userSessionProvider));

        this.footballDataServiceProvider = DoubleCheck.provider(GroupAccessHelperFactory.create(httpDnsAccountProvider));

        this.chatServiceProvider = DoubleCheck.provider(MatchManagerProvider.create(eventBusProvider));

        this.pushServiceProvider = DoubleCheck.provider(MatchInfoHelperProvider.getProvider());

        this.accountServiceProvider = DoubleCheck.provider(ProvideDataCacheFactory.create(builder.module));

        this.messageServiceProvider = DoubleCheck.provider(DownloadVoiceTaskFactory.of(apiServiceProvider));

        this.newsServiceProvider = DoubleCheck.provider(QuizHelperFactory.create(chatServiceProvider));

        this.bannerServiceProvider = DoubleCheck.provider(UpdaterProvider.getInstance());

        this.promoServiceProvider = DoubleCheck.provider(MiPushManagerProvider.getInstance());

        this.adServiceProvider = DoubleCheck.provider(ShareHelperProvider.provider());

        this.settingsServiceProvider = DoubleCheck.provider(LocationHelperFactory.getInstance());

        this.cacheFileServiceProvider = DoubleCheck.provider(MatchDataStoreProvider.instance());

        this.wakeLockControllerProvider = DoubleCheck.provider(MatchRepositoryProvider.getInstance());

        this.liveRefreshTimerProvider = DoubleCheck.provider(LiveRefreshTimerFactory.getInstance());

        this.balanceServiceProvider = DoubleCheck.provider(BalanceServiceProvider.provider());

        this.audioLiveRecorderProvider = DoubleCheck.provider(RecorderFactory.getInstance());

        this.audioLiveApiProvider = DoubleCheck.provider(AudioLiveApiFactory.create(apiHttpClientProvider));

        // Assigned last; no other provider here takes it.
        this.wakeLockOnResumeProvider = DoubleCheck.provider(WakeLockFactory.create(MembersInjectors.noOp()));
    }

    // Overridden methods

    @Override
    public NetworkClient trafficNetworkClient() {
        // Traffic client: apiServiceProvider is fed by ProvidePollingServiceFactory.
        return apiServiceProvider.get();
    }

    @Override
    public NetworkClient userNetworkClient() {
        // User client: pollingApiServiceProvider is fed by ProvideApiServiceFactory.
        return pollingApiServiceProvider.get();
    }

    @Override
    public OkHttpClient apiHttpClient() {
        return apiHttpClientProvider.get();
    }

    @Override
    public OkHttpClient longPollHttpClient() {
        return downloadHttpClientProvider.get();
    }

    @Override
    public DnsHelper dnsHelper() {
        return httpDnsProvider.get();
    }

    @Override
    public UserApi userApi() {
        return requestInterceptorProvider.get();
    }

    @Override
    public GroupService groupService() {
        return preferencesProvider.get();
    }

    @Override
    public WinMessageApi winMessageApi() {
        return sessionManagerProvider.get();
    }

    @Override
    public RemoteMatchRepository remoteMatchRepository() {
        return remoteMatchRepositoryProvider.get();
    }

    @Override
    public LeagueRepository leagueRepository() {
        return liveRepositoryProvider.get();
    }

    @Override
    public LeagueManager leagueManager() {
        return oddsRepositoryProvider.get();
    }

    @Override
    public NoticeApi noticeApi() {
        return trackingServiceProvider.get();
    }

    @Override
    public GroupChatManager groupChatManager() {
        return loginServiceProvider.get();
    }

    @Override
    public PwQuizApi pwQuizApi() {
        return shareServiceProvider.get();
    }

    @Override
    public RemoteConfig remoteConfig() {
        return appInfoProvider.get();
    }

    @Override
    public ConfigManager configManager() {
        return httpDnsAccountProvider.get();
    }

    @Override
    public UserSession userSession() {
        return userSessionProvider.get();
    }

    @Override
    public GroupCache groupCache() {
        return fileStorageProvider.get();
    }

    @Override
    public LocalConfigStore localConfigStore() {
        return eventBusProvider.get();
    }

    @Override
    public GroupAccessHelper groupAccessHelper() {
        return footballDataServiceProvider.get();
    }

    @Override
    public MatchManager matchManager() {
        return chatServiceProvider.get();
    }

    @Override
    public MatchInfoHelper matchInfoHelper() {
        return pushServiceProvider.get();
    }

    @Override
    public OnlineStatusHolder onlineStatusHolder() {
        return appDatabaseProvider.get();
    }

    @Override
    public ChatCache chatCache() {
        return tokenStoreProvider.get();
    }

    @Override
    public QiniuUploader qiniuUploader() {
        return accountServiceProvider.get();
    }

    @Override
    public DownloadVoiceTask downloadVoiceTask() {
        return messageServiceProvider.get();
    }

    @Override
    public OddsFormatter oddsFormatter() {
        return newsServiceProvider.get();
    }

    @Override
    public Updater updater() {
        return bannerServiceProvider.get();
    }

    @Override
    public MiPushManager miPushManager() {
        return promoServiceProvider.get();
    }

    @Override
    public ShareDialogHelper shareDialogHelper() {
        return adServiceProvider.get();
    }

    @Override
    public LocationHelper locationHelper() {
        return settingsServiceProvider.get();
    }

    @Override
    public MatchDataStore matchDataStore() {
        return cacheFileServiceProvider.get();
    }

    @Override
    public MatchRepository matchRepository() {
        return wakeLockControllerProvider.get();
    }

    @Override
    public LiveRefreshTimer liveRefreshTimer() {
        return liveRefreshTimerProvider.get();
    }

    @Override
    public BalanceService balanceService() {
        return balanceServiceProvider.get();
    }

    @Override
    public SocketClient socketClient() {
        return notificationRepositoryProvider.get();
    }

    @Override
    public AudioLiveRecorder audioLiveRecorder() {
        return audioLiveRecorderProvider.get();
    }

    @Override
    public AudioLiveApi audioLiveApi() {
        return audioLiveApiProvider.get();
    }

    @Override
    public WakeLockOnResume wakeLockOnResume() {
        return wakeLockOnResumeProvider.get();
    }

    /**
     * appModule must be called before build.
     */
    public static final class Builder {
        private AppModule module;

        private Builder() {}

        public AppComponent build() {
            // Fails at build time with the module class name instead of later at first use.
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * A second call replaces the module. Returns this so calls can be chained.
         */
        public Builder appModule(AppModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
