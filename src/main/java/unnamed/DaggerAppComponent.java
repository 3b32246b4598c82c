/*
 * Builds the app's object graph from an AppModule. Builder.build requires a module and hands it to
 * the constructor, which calls initialize. initialize wraps every factory in DoubleCheck.provider,
 * so each object is created by its first get() and then reused for the life of this component.
 * Each AppComponent method just calls get() on its provider. For example, the first
 * userNetworkClient() call runs ProvideApiServiceFactory. That factory asks for the API
 * OkHttpClient, which asks for the DnsHelper, which asks for ConfigManager. The shown module
 * factories store only the module and providers, so they build nothing until get() is called.
 */
package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds one provider per shared object, all assigned in initialize.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Root dependency, read by the DNS helper, UserSession, GroupCache and GroupAccessHelper.
     */
    private Provider<ConfigManager> configManagerProvider;
    private Provider<DnsHelper> dnsHelperProvider;
    /**
     * Feeds both NetworkClients and AudioLiveApi, so all three share one pool and one DNS
     * resolver.
     */
    private Provider<OkHttpClient> apiHttpClientProvider;
    private Provider<NetworkClient> trafficNetworkClientProvider;
    private Provider<NetworkClient> userNetworkClientProvider;
    /**
     * Within this class, read only by the longPollHttpClient() accessor.
     */
    private Provider<OkHttpClient> longPollHttpClientProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<UserApi> userApiProvider;
    private Provider<GroupService> groupServiceProvider;
    private Provider<WinMessageApi> winMessageApiProvider;
    private Provider<LocalConfigStore> localConfigStoreProvider;
    private Provider<RemoteMatchRepository> remoteMatchRepositoryProvider;
    /**
     * Has no accessor; only the apk and txt services read it, so they share one client.
     */
    private Provider<OkHttpClient> downloadHttpClientProvider;
    /**
     * Neither HttpMethods provider has an accessor; LeagueRepository and LeagueManager are the
     * only objects built from them.
     */
    private Provider<HttpMethods> apkServiceProvider;
    private Provider<LeagueRepository> leagueRepositoryProvider;
    private Provider<HttpMethods> txtServiceProvider;
    private Provider<LeagueManager> leagueManagerProvider;
    private Provider<NoticeApi> noticeApiProvider;
    private Provider<OnlineStatusHolder> onlineStatusHolderProvider;
    private Provider<ChatCache> chatCacheProvider;
    private Provider<SocketClient> socketClientProvider;
    private Provider<GroupChatManager> groupChatManagerProvider;
    private Provider<PwQuizApi> pwQuizApiProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<GroupCache> groupCacheProvider;
    private Provider<GroupAccessHelper> groupAccessHelperProvider;
    private Provider<MatchManager> matchManagerProvider;
    private Provider<MatchInfoHelper> matchInfoHelperProvider;
    private Provider<QiniuUploader> qiniuUploaderProvider;
    private Provider<DownloadVoiceTask> downloadVoiceTaskProvider;
    private Provider<OddsFormatter> oddsFormatterProvider;
    private Provider<Updater> updaterProvider;
    private Provider<MiPushManager> miPushManagerProvider;
    private Provider<ShareDialogHelper> shareDialogHelperProvider;
    private Provider<LocationHelper> locationHelperProvider;
    private Provider<MatchDataStore> matchDataStoreProvider;
    private Provider<MatchRepository> matchRepositoryProvider;
    private Provider<LiveRefreshTimer> liveRefreshTimerProvider;
    private Provider<BalanceService> balanceServiceProvider;
    private Provider<AudioLiveRecorder> audioLiveRecorderProvider;
    private Provider<AudioLiveApi> audioLiveApiProvider;
    private Provider<WakeLockOnResume> wakeLockOnResumeProvider;

    /**
     * The assert runs only when assertions are enabled. The constructor is private and called only
     * from Builder.build, which passes itself.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: a provider field must be assigned before any later line passes it on,
     * otherwise the factory receives null, and the shown factories check arguments only with
     * assert.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck runs the wrapped factory on the first get() and returns that same object on
        // every later call, from any thread.
        this.configManagerProvider = DoubleCheck.provider(ConfigManagerProvider.provider());

        // The helper is created from ConfigManager's basic config at first use, so later account
        // id changes do not reach the cached helper.
        this.dnsHelperProvider = DoubleCheck.provider(ProvideHttpDnsFactory.create(
                builder.module, configManagerProvider));

        this.apiHttpClientProvider = DoubleCheck.provider(ProvideApiHttpClientFactory.create(
                builder.module, dnsHelperProvider));

        // The traffic client is built on the API OkHttpClient, with its 30 s read timeout; its
        // base URL comes from RemoteConfig.getTrafficServerUrl, read once at first use.
        this.trafficNetworkClientProvider = DoubleCheck.provider(ProvidePollingServiceFactory.create(
                builder.module, apiHttpClientProvider));

        // Built on the same cached OkHttpClient as the traffic client, so the user and traffic
        // clients differ only in base URL and the number passed to NetworkClient.
        this.userNetworkClientProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(
                builder.module, apiHttpClientProvider));

        this.longPollHttpClientProvider = DoubleCheck.provider(ProvideLongPollHttpClientFactory.create(
                builder.module, dnsHelperProvider));

        this.userSessionProvider = DoubleCheck.provider(UserSessionProvider.create(configManagerProvider));

        this.userApiProvider = DoubleCheck.provider(UserApiFactory.newFactory(
                userNetworkClientProvider, trafficNetworkClientProvider, userSessionProvider));

        this.groupServiceProvider = DoubleCheck.provider(RelayFactory.create(trafficNetworkClientProvider, userSessionProvider));

        this.winMessageApiProvider = DoubleCheck.provider(WinMessageApiFactory.create(trafficNetworkClientProvider));

        // A zero-argument factory; WakeLockOnResume reads this same cached store through
        // AppContext.component().
        this.localConfigStoreProvider = DoubleCheck.provider(LocalConfigFactory.getInstance());

        this.remoteMatchRepositoryProvider = DoubleCheck.provider(RemoteMatchRepositoryFactory.of(
                trafficNetworkClientProvider, localConfigStoreProvider));

        // Four idle connections with a 60 s keep-alive, built from the same cached DnsHelper as
        // the other two clients.
        this.downloadHttpClientProvider = DoubleCheck.provider(ProvideDownloadHttpClientFactory.create(
                builder.module, dnsHelperProvider));

        // Receives the download client (4-connection pool), as does the txt service below,
        // whatever AppModule names its parameter.
        this.apkServiceProvider = DoubleCheck.provider(ProvideApkServiceFactory.create(
                builder.module, downloadHttpClientProvider));

        this.leagueRepositoryProvider = DoubleCheck.provider(LeagueRepositoryFactory.of(apkServiceProvider));

        this.txtServiceProvider = DoubleCheck.provider(ProvideTxtServiceFactory.create(
                builder.module, downloadHttpClientProvider));

        this.leagueManagerProvider = DoubleCheck.provider(LeagueManagerFactory.of(txtServiceProvider));

        this.noticeApiProvider = DoubleCheck.provider(NoticeApiProvider.of(trafficNetworkClientProvider));

        this.onlineStatusHolderProvider = DoubleCheck.provider(OnlineStatusProvider.getInstance());

        this.chatCacheProvider = DoubleCheck.provider(ChatCacheProvider.getInstance());

        // Built from the session, online status holder and chat cache; GroupChatManager below
        // receives this same cached socket client, so both work on one instance.
        this.socketClientProvider = DoubleCheck.provider(SocketClientFactory.create(
                userSessionProvider, onlineStatusHolderProvider, chatCacheProvider));

        this.groupChatManagerProvider = DoubleCheck.provider(GroupChatManagerProvider.create(
                userSessionProvider, onlineStatusHolderProvider, socketClientProvider, trafficNetworkClientProvider));

        this.pwQuizApiProvider = DoubleCheck.provider(PwQuizApiFactory.of(trafficNetworkClientProvider, userSessionProvider));

        this.remoteConfigProvider = DoubleCheck.provider(AppConfigProvider.provider());

        this.groupCacheProvider = DoubleCheck.provider(GroupCacheFactory.create(
                configManagerProvider, userSessionProvider));

        this.groupAccessHelperProvider = DoubleCheck.provider(GroupAccessHelperFactory.create(configManagerProvider));

        this.matchManagerProvider = DoubleCheck.provider(MatchManagerProvider.create(localConfigStoreProvider));

        this.matchInfoHelperProvider = DoubleCheck.provider(MatchInfoHelperProvider.getProvider());

        // DoubleCheck limits ProvideDataCacheFactory's per-call UploadConfigs lookup to one call
        // per component.
        this.qiniuUploaderProvider = DoubleCheck.provider(ProvideDataCacheFactory.create(builder.module));

        this.downloadVoiceTaskProvider = DoubleCheck.provider(DownloadVoiceTaskFactory.of(trafficNetworkClientProvider));

        // The odds formatter depends on MatchManager, which in turn depends on LocalConfigStore,
        // so first use can create all three.
        this.oddsFormatterProvider = DoubleCheck.provider(QuizHelperFactory.create(matchManagerProvider));

        this.updaterProvider = DoubleCheck.provider(UpdaterProvider.getInstance());

        this.miPushManagerProvider = DoubleCheck.provider(MiPushManagerProvider.getInstance());

        this.shareDialogHelperProvider = DoubleCheck.provider(ShareHelperProvider.provider());

        this.locationHelperProvider = DoubleCheck.provider(LocationHelperFactory.getInstance());

        this.matchDataStoreProvider = DoubleCheck.provider(MatchDataStoreProvider.instance());

        this.matchRepositoryProvider = DoubleCheck.provider(MatchRepositoryProvider.getInstance());

        this.liveRefreshTimerProvider = DoubleCheck.provider(LiveRefreshTimerFactory.getInstance());

        this.balanceServiceProvider = DoubleCheck.provider(BalanceServiceProvider.provider());

        this.audioLiveRecorderProvider = DoubleCheck.provider(RecorderFactory.getInstance());

        // Takes the API OkHttpClient directly, reusing its pool rather than getting a client of
        // its own.
        this.audioLiveApiProvider = DoubleCheck.provider(AudioLiveApiFactory.create(apiHttpClientProvider));

        // The no-op injector leaves each new WakeLockOnResume as constructed; with DoubleCheck,
        // one instance, with its wakeLock field, serves the whole component.
        this.wakeLockOnResumeProvider = DoubleCheck.provider(WakeLockFactory.create(MembersInjectors.noOp()));
    }

    // Overridden methods

    @Override
    public NetworkClient trafficNetworkClient() {
        // Traffic client: trafficNetworkClientProvider is fed by ProvidePollingServiceFactory.
        return trafficNetworkClientProvider.get();
    }

    @Override
    public NetworkClient userNetworkClient() {
        // User client: userNetworkClientProvider is fed by ProvideApiServiceFactory.
        return userNetworkClientProvider.get();
    }

    /**
     * Returns the same client instance that both NetworkClients and AudioLiveApi were built on.
     */
    @Override
    public OkHttpClient apiHttpClient() {
        return apiHttpClientProvider.get();
    }

    @Override
    public OkHttpClient longPollHttpClient() {
        return longPollHttpClientProvider.get();
    }

    @Override
    public DnsHelper dnsHelper() {
        return dnsHelperProvider.get();
    }

    @Override
    public UserApi userApi() {
        return userApiProvider.get();
    }

    @Override
    public GroupService groupService() {
        return groupServiceProvider.get();
    }

    @Override
    public WinMessageApi winMessageApi() {
        return winMessageApiProvider.get();
    }

    @Override
    public RemoteMatchRepository remoteMatchRepository() {
        return remoteMatchRepositoryProvider.get();
    }

    @Override
    public LeagueRepository leagueRepository() {
        return leagueRepositoryProvider.get();
    }

    @Override
    public LeagueManager leagueManager() {
        return leagueManagerProvider.get();
    }

    @Override
    public NoticeApi noticeApi() {
        return noticeApiProvider.get();
    }

    @Override
    public GroupChatManager groupChatManager() {
        return groupChatManagerProvider.get();
    }

    @Override
    public PwQuizApi pwQuizApi() {
        return pwQuizApiProvider.get();
    }

    @Override
    public RemoteConfig remoteConfig() {
        return remoteConfigProvider.get();
    }

    @Override
    public ConfigManager configManager() {
        return configManagerProvider.get();
    }

    @Override
    public UserSession userSession() {
        return userSessionProvider.get();
    }

    @Override
    public GroupCache groupCache() {
        return groupCacheProvider.get();
    }

    @Override
    public LocalConfigStore localConfigStore() {
        return localConfigStoreProvider.get();
    }

    @Override
    public GroupAccessHelper groupAccessHelper() {
        return groupAccessHelperProvider.get();
    }

    @Override
    public MatchManager matchManager() {
        return matchManagerProvider.get();
    }

    @Override
    public MatchInfoHelper matchInfoHelper() {
        return matchInfoHelperProvider.get();
    }

    @Override
    public OnlineStatusHolder onlineStatusHolder() {
        return onlineStatusHolderProvider.get();
    }

    @Override
    public ChatCache chatCache() {
        return chatCacheProvider.get();
    }

    @Override
    public QiniuUploader qiniuUploader() {
        return qiniuUploaderProvider.get();
    }

    @Override
    public DownloadVoiceTask downloadVoiceTask() {
        return downloadVoiceTaskProvider.get();
    }

    @Override
    public OddsFormatter oddsFormatter() {
        return oddsFormatterProvider.get();
    }

    @Override
    public Updater updater() {
        return updaterProvider.get();
    }

    @Override
    public MiPushManager miPushManager() {
        return miPushManagerProvider.get();
    }

    @Override
    public ShareDialogHelper shareDialogHelper() {
        return shareDialogHelperProvider.get();
    }

    @Override
    public LocationHelper locationHelper() {
        return locationHelperProvider.get();
    }

    @Override
    public MatchDataStore matchDataStore() {
        return matchDataStoreProvider.get();
    }

    @Override
    public MatchRepository matchRepository() {
        return matchRepositoryProvider.get();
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
        // Returns the same socket client that was passed into GroupChatManager.
        return socketClientProvider.get();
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
        // Always the same listener, so a lock acquired on resume is seen and released by the same
        // object on pause.
        return wakeLockOnResumeProvider.get();
    }

    /**
     * Each build() produces an independent component with its own cached instances, so calling it
     * twice gives two of every shared object.
     */
    public static final class Builder {
        private AppModule module;

        private Builder() {}

        /**
         * Throws IllegalStateException if appModule was never called.
         */
        public AppComponent build() {
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule module) {
            // A null module fails here at once with NullPointerException rather than later at
            // build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
