/*
 * Declares the accessors through which the app reaches its shared objects: network and HTTP
 * clients, the DNS helper, APIs, repositories, managers, caches and lifecycle helpers.
 * DaggerAppComponent implements each accessor by calling get() on a provider wrapped in
 * DoubleCheck, so repeated calls on one component return the same instance. Some objects built in
 * that graph, such as the download client and the apk and txt HttpMethods, have no accessor here.
 */
package unnamed;

import okhttp3.OkHttpClient;

public interface AppComponent {

    NetworkClient trafficNetworkClient();

    NetworkClient userNetworkClient();

    OkHttpClient apiHttpClient();

    OkHttpClient longPollHttpClient();

    DnsHelper dnsHelper();

    UserApi userApi();

    GroupService groupService();

    WinMessageApi winMessageApi();

    RemoteMatchRepository remoteMatchRepository();

    LeagueRepository leagueRepository();

    LeagueManager leagueManager();

    NoticeApi noticeApi();

    GroupChatManager groupChatManager();

    PwQuizApi pwQuizApi();

    RemoteConfig remoteConfig();

    ConfigManager configManager();

    UserSession userSession();

    GroupCache groupCache();

    LocalConfigStore localConfigStore();

    GroupAccessHelper groupAccessHelper();

    MatchManager matchManager();

    MatchInfoHelper matchInfoHelper();

    OnlineStatusHolder onlineStatusHolder();

    ChatCache chatCache();

    QiniuUploader qiniuUploader();

    DownloadVoiceTask downloadVoiceTask();

    OddsFormatter oddsFormatter();

    Updater updater();

    MiPushManager miPushManager();

    ShareDialogHelper shareDialogHelper();

    LocationHelper locationHelper();

    MatchDataStore matchDataStore();

    MatchRepository matchRepository();

    LiveRefreshTimer liveRefreshTimer();

    BalanceService balanceService();

    SocketClient socketClient();

    AudioLiveRecorder audioLiveRecorder();

    AudioLiveApi audioLiveApi();

    WakeLockOnResume wakeLockOnResume();
}
