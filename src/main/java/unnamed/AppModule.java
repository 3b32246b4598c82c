/*
 * Creates the objects that the component wires together: one DNS helper keyed by the ConfigManager
 * account id, three OkHttpClients, two NetworkClients and two HttpMethods bound to base URLs, and
 * the upload config. The three clients differ only in pool size, keep-alive and read timeout; all
 * share the same retry, connect and write settings and an HttpDnsResolver over the given helper.
 * Every method builds a new object per call, and DaggerAppComponent's DoubleCheck wrappers turn
 * each one into a single shared instance.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class AppModule {

    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    // provide methods

    public DnsHelper createHttpDns(ConfigManager account) {
        // Reads the account id from the basic config when called; because the component calls this
        // once, the helper keeps the id present at first use.
        return DnsHelper.create(account.getBasicConfig().httpDNSAccountId);
    }

    public OkHttpClient createApiHttpClient(DnsHelper httpDns) {
        // Largest pool, with up to 10 idle connections kept for 5 minutes each; a read may block
        // for 30 s.
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES))
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .dns(new HttpDnsResolver(httpDns))
                .build();
    }

    /**
     * Smallest pool, with 4 idle connections kept for 60 s; the component hands this client to the
     * apk and txt services.
     */
    public OkHttpClient createDownloadHttpClient(DnsHelper httpDns) {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectionPool(new ConnectionPool(4, 60, TimeUnit.SECONDS))
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .dns(new HttpDnsResolver(httpDns))
                .build();
    }

    /**
     * The 45 s read timeout is 15 s longer than the other two clients', so the server may hold a
     * request open that much longer before the call fails.
     */
    public OkHttpClient createLongPollHttpClient(DnsHelper httpDns) {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.MINUTES))
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .dns(new HttpDnsResolver(httpDns))
                .build();
    }

    public NetworkClient createApiService(OkHttpClient apiHttpClient) {
        String baseUrl = RemoteConfig.getUserServerUrl();
        // Passes 0 where createPollingService passes 1. The URL is read on every call, so a
        // changed user server URL reaches only clients built after the change.
        return new NetworkClient(0, baseUrl, apiHttpClient);
    }

    public NetworkClient createPollingService(OkHttpClient longPollHttpClient) {
        String baseUrl = RemoteConfig.getTrafficServerUrl();
        return new NetworkClient(1, baseUrl, longPollHttpClient);
    }

    // The fixed feed hosts answer on port 80; the settings APK_SERVER_URL and TXT_SERVER_URL (for running here, e.g.
    // -Dbobo.config.TXT_SERVER_URL=http://127.0.0.1:8080) name another base URL.
    public HttpMethods createApkService(OkHttpClient longPollHttpClient) {
        return new HttpMethods(0, RemoteConfig.getString("APK_SERVER_URL", "http://downloads.example"), longPollHttpClient);
    }

    public HttpMethods createTxtService(OkHttpClient longPollHttpClient) {
        return new HttpMethods(1, RemoteConfig.getString("TXT_SERVER_URL", "http://texts.example"), longPollHttpClient);
    }

    public QiniuUploader provideDataCache() {
        return UploadConfigs.createUploadConfig();
    }
}
