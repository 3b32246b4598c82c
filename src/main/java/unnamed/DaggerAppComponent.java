package unnamed;

import okhttp3.OkHttpClient;

/**
 * Holds one provider per shared object, all assigned in initialize. Field names do not match what
 * they hold, so read initialize to see which factory feeds each field.
 */
public final class DaggerAppComponent implements AppComponent {

    private dbk<ConfigManager> httpDnsAccountProvider;
    private dbk<DnsHelper> httpDnsProvider;
    private dbk<OkHttpClient> apiHttpClientProvider;
    private dbk<NetworkClient> apiServiceProvider;
    private dbk<NetworkClient> pollingApiServiceProvider;
    private dbk<OkHttpClient> downloadHttpClientProvider;
    private dbk<UserSession> userSessionProvider;
    private dbk<UserApi> requestInterceptorProvider;
    private dbk<GroupService> preferencesProvider;
    private dbk<WinMessageApi> sessionManagerProvider;
    private dbk<LocalConfigStore> eventBusProvider;
    private dbk<RemoteMatchRepository> userRepositoryProvider;
    private dbk<OkHttpClient> longPollHttpClientProvider;
    private dbk<HttpMethods> apkServiceProvider;
    private dbk<LeagueRepository> liveRepositoryProvider;
    private dbk<HttpMethods> txtServiceProvider;
    private dbk<LeagueManager> oddsRepositoryProvider;
    private dbk<NoticeApi> trackingServiceProvider;
    private dbk<OnlineStatusHolder> appDatabaseProvider;
    private dbk<ChatCache> tokenStoreProvider;
    private dbk<SocketClient> notificationRepositoryProvider;
    private dbk<GroupChatManager> loginServiceProvider;
    private dbk<PwQuizApi> shareServiceProvider;
    private dbk<RemoteConfig> appInfoProvider;
    private dbk<GroupCache> fileStorageProvider;
    private dbk<GroupAccessHelper> footballDataServiceProvider;
    private dbk<MatchManager> chatServiceProvider;
    private dbk<MatchInfoHelper> pushServiceProvider;
    private dbk<QiniuUploader> accountServiceProvider;
    private dbk<DownloadVoiceTask> messageServiceProvider;
    private dbk<OddsFormatter> newsServiceProvider;
    private dbk<Updater> bannerServiceProvider;
    private dbk<MiPushManager> promoServiceProvider;
    private dbk<ShareDialogHelper> adServiceProvider;
    private dbk<LocationHelper> settingsServiceProvider;
    private dbk<MatchDataStore> cacheFileServiceProvider;
    private dbk<MatchRepository> wakeLockControllerProvider;
    private dbk<LiveRefreshTimer> liveRefreshTimerProvider;
    private dbk<BalanceService> balanceServiceProvider;
    private dbk<AudioLiveRecorder> audioLiveRecorderProvider;
    private dbk<WakeLockOnResume> wakeLockOnResumeProvider;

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
        this.httpDnsAccountProvider = czv.a(ConfigManagerProvider.provider());

        // All three OkHttp clients take this DNS helper.
        this.httpDnsProvider = czv.a(ProvideHttpDnsFactory.create(
                builder.module, httpDnsAccountProvider));

        this.apiHttpClientProvider = czv.a(ProvideApiHttpClientFactory.create(
                builder.module, httpDnsProvider));

        // Holds createPollingService's result (traffic server URL, type 1). This is what
        // trafficNetworkClient returns, and it feeds most services below.
        this.apiServiceProvider = czv.a(ProvidePollingServiceFactory.create(
                builder.module, apiHttpClientProvider));

        // Holds createApiService's result (user server URL, type 0). This is what
        // userNetworkClient returns.
        this.pollingApiServiceProvider = czv.a(ProvideApiServiceFactory.create(
                builder.module, apiHttpClientProvider));

        // Holds createLongPollHttpClient's client. This is what longPollHttpClient returns.
        this.downloadHttpClientProvider = czv.a(ProvideLongPollHttpClientFactory.create(
                builder.module, httpDnsProvider));

        this.userSessionProvider = czv.a(UserSessionProvider.create(httpDnsAccountProvider));

        // The user client is passed first, then the traffic client, then the session.
        this.requestInterceptorProvider = czv.a(UserApiFactory.newFactory(
                pollingApiServiceProvider, apiServiceProvider, userSessionProvider));

        this.preferencesProvider = czv.a(RelayFactory.create(apiServiceProvider, userSessionProvider));

        this.sessionManagerProvider = czv.a(WinMessageApiFactory.create(apiServiceProvider));

        this.eventBusProvider = czv.a(LocalConfigFactory.getInstance());

        this.userRepositoryProvider = czv.a(MatchRepositoryFactory.of(
                apiServiceProvider, eventBusProvider));

        // Holds createDownloadHttpClient's client, which feeds the APK and text services below.
        this.longPollHttpClientProvider = czv.a(ProvideDownloadHttpClientFactory.create(
                builder.module, httpDnsProvider));

        this.apkServiceProvider = czv.a(ProvideApkServiceFactory.create(
                builder.module, longPollHttpClientProvider));

        this.liveRepositoryProvider = czv.a(LeagueRepositoryFactory.of(apkServiceProvider));

        this.txtServiceProvider = czv.a(ProvideTxtServiceFactory.create(
                builder.module, longPollHttpClientProvider));

        this.oddsRepositoryProvider = czv.a(LeagueManagerFactory.of(txtServiceProvider));

        this.trackingServiceProvider = czv.a(NoticeApiProvider.of(apiServiceProvider));

        this.appDatabaseProvider = czv.a(OnlineStatusProvider.getInstance());

        this.tokenStoreProvider = czv.a(ChatCacheProvider.getInstance());

        // Must come before GroupChatManager, which takes this socket client.
        this.notificationRepositoryProvider = czv.a(SocketClientFactory.create(
                userSessionProvider, appDatabaseProvider, tokenStoreProvider));

        this.loginServiceProvider = czv.a(GroupChatManagerProvider.create(
                userSessionProvider, appDatabaseProvider, notificationRepositoryProvider, apiServiceProvider));

        this.shareServiceProvider = czv.a(PwQuizApiFactory.of(apiServiceProvider, userSessionProvider));

        this.appInfoProvider = czv.a(AppConfigProvider.provider());

        this.fileStorageProvider = czv.a(GroupCacheFactory.create(
                httpDnsAccountProvider, userSessionProvider));

        this.footballDataServiceProvider = czv.a(GroupAccessHelperFactory.create(httpDnsAccountProvider));

        this.chatServiceProvider = czv.a(MatchManagerProvider.create(eventBusProvider));

        this.pushServiceProvider = czv.a(MatchInfoHelperProvider.getProvider());

        this.accountServiceProvider = czv.a(ProvideDataCacheFactory.create(builder.module));

        this.messageServiceProvider = czv.a(DownloadVoiceTaskFactory.of(apiServiceProvider));

        this.newsServiceProvider = czv.a(QuizHelperFactory.create(chatServiceProvider));

        this.bannerServiceProvider = czv.a(UpdaterProvider.getInstance());

        this.promoServiceProvider = czv.a(MiPushManagerProvider.getInstance());

        this.adServiceProvider = czv.a(ShareHelperProvider.provider());

        this.settingsServiceProvider = czv.a(LocationHelperFactory.getInstance());

        this.cacheFileServiceProvider = czv.a(MatchDataStoreProvider.instance());

        this.wakeLockControllerProvider = czv.a(MatchRepositoryProvider.getInstance());

        this.liveRefreshTimerProvider = czv.a(LiveRefreshTimerFactory.get());

        this.balanceServiceProvider = czv.a(BalanceServiceProvider.provider());

        this.audioLiveRecorderProvider = czv.a(RecorderFactory.getInstance());

        // Assigned last; no other provider here takes it.
        this.wakeLockOnResumeProvider = czv.a(WakeLockFactory.create(czx.a()));
    }

    // Overridden methods

    @Override
    public NetworkClient trafficNetworkClient() {
        // Traffic client: apiServiceProvider is fed by ProvidePollingServiceFactory.
        return apiServiceProvider.b();
    }

    @Override
    public NetworkClient userNetworkClient() {
        // User client: pollingApiServiceProvider is fed by ProvideApiServiceFactory.
        return pollingApiServiceProvider.b();
    }

    @Override
    public OkHttpClient apiHttpClient() {
        return apiHttpClientProvider.b();
    }

    @Override
    public OkHttpClient longPollHttpClient() {
        return downloadHttpClientProvider.b();
    }

    @Override
    public DnsHelper dnsHelper() {
        return httpDnsProvider.b();
    }

    @Override
    public UserApi userApi() {
        return requestInterceptorProvider.b();
    }

    @Override
    public GroupService groupService() {
        return preferencesProvider.b();
    }

    @Override
    public WinMessageApi winMessageApi() {
        return sessionManagerProvider.b();
    }

    @Override
    public RemoteMatchRepository remoteMatchRepository() {
        return userRepositoryProvider.b();
    }

    @Override
    public LeagueRepository leagueRepository() {
        return liveRepositoryProvider.b();
    }

    @Override
    public LeagueManager leagueManager() {
        return oddsRepositoryProvider.b();
    }

    @Override
    public NoticeApi noticeApi() {
        return trackingServiceProvider.b();
    }

    @Override
    public GroupChatManager groupChatManager() {
        return loginServiceProvider.b();
    }

    @Override
    public PwQuizApi pwQuizApi() {
        return shareServiceProvider.b();
    }

    @Override
    public RemoteConfig remoteConfig() {
        return appInfoProvider.b();
    }

    @Override
    public ConfigManager configManager() {
        return httpDnsAccountProvider.b();
    }

    @Override
    public UserSession userSession() {
        return userSessionProvider.b();
    }

    @Override
    public GroupCache groupCache() {
        return fileStorageProvider.b();
    }

    @Override
    public LocalConfigStore localConfigStore() {
        return eventBusProvider.b();
    }

    @Override
    public GroupAccessHelper groupAccessHelper() {
        return footballDataServiceProvider.b();
    }

    @Override
    public MatchManager matchManager() {
        return chatServiceProvider.b();
    }

    @Override
    public MatchInfoHelper matchInfoHelper() {
        return pushServiceProvider.b();
    }

    @Override
    public OnlineStatusHolder onlineStatusHolder() {
        return appDatabaseProvider.b();
    }

    @Override
    public ChatCache chatCache() {
        return tokenStoreProvider.b();
    }

    @Override
    public QiniuUploader qiniuUploader() {
        return accountServiceProvider.b();
    }

    @Override
    public DownloadVoiceTask downloadVoiceTask() {
        return messageServiceProvider.b();
    }

    @Override
    public OddsFormatter oddsFormatter() {
        return newsServiceProvider.b();
    }

    @Override
    public Updater updater() {
        return bannerServiceProvider.b();
    }

    @Override
    public MiPushManager miPushManager() {
        return promoServiceProvider.b();
    }

    @Override
    public ShareDialogHelper shareDialogHelper() {
        return adServiceProvider.b();
    }

    @Override
    public LocationHelper locationHelper() {
        return settingsServiceProvider.b();
    }

    @Override
    public MatchDataStore matchDataStore() {
        return cacheFileServiceProvider.b();
    }

    @Override
    public MatchRepository matchRepository() {
        return wakeLockControllerProvider.b();
    }

    @Override
    public LiveRefreshTimer liveRefreshTimer() {
        return liveRefreshTimerProvider.b();
    }

    @Override
    public BalanceService balanceService() {
        return balanceServiceProvider.b();
    }

    @Override
    public SocketClient socketClient() {
        return notificationRepositoryProvider.b();
    }

    @Override
    public AudioLiveRecorder audioLiveRecorder() {
        return audioLiveRecorderProvider.b();
    }

    @Override
    public WakeLockOnResume wakeLockOnResume() {
        return wakeLockOnResumeProvider.b();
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
            this.module = czy.a(module);
            return this;
        }
    }
}
