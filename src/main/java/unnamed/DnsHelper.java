/*
 * Resolves host names to IP addresses for network clients and rewrites URLs so their host becomes
 * a resolved IP. Every lookup goes through resolveIps, which tries a ten-minute LRU cache, then
 * the HttpDns service for the configured pre-resolve hosts, then CommonDnsResolver, caching what
 * it finds and throwing UnknownHostException when nothing is found. HttpDnsResolver exposes this
 * chain to OkHttp, transformUrl and transformRtmpUrl use its first IP, and onNetworkChanged clears
 * the cache and warms it again in the background. The constructor builds the cache and the host
 * list and sets up the HttpDns service when an account id is given.
 */
package unnamed;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.braviro.commons.BaseApp;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import rx.Observable;
import rx.Subscriber;

import rx.Observable;
import rx.Subscriber;

public class DnsHelper {
    private String accountId;
    /**
     * Hosts handed to HttpDns for pre-resolution, and the only hosts HttpDns may answer in
     * resolveIps; stays null when the constructor gets no hosts.
     */
    private ArrayList<String> preResolveHosts;
    /**
     * Host name to its cached IPs and store time; capacity is chosen in the constructor.
     */
    private LruCache<String, DnsCacheEntry> dnsCache;

    /**
     * Copies the remote DNSPod and Ali DNS switches into DnsConfig's static fields and logs them.
     */
    public static void initConfig() {
        DnsConfig.dnsPodOpen = RemoteConfig.isDnsPodOpen();
        DnsConfig.aliDnsOpen = RemoteConfig.isAliDnsOpen();
        Logger.logDebug("DnsHelper_initConfig: isOpenDnsPod:[%s], isOpenAliDns:[%s]", DnsConfig.dnsPodOpen, DnsConfig.aliDnsOpen);
    }

    /**
     * With the remote HTTP DNS switch on, the helper gets eight fixed pre-resolve hosts; otherwise
     * it gets none, and schedulePreResolve never starts a background pass.
     */
    public static DnsHelper create(String accountId) {
        Logger.logDebug("DnsHelper_create: isOpenHttpDns = [%s] ", RemoteConfig.isHttpDnsOpen());
        return RemoteConfig.isHttpDnsOpen() ? new DnsHelper(accountId, Arrays.asList("api.sportsdata.example", "data.sportsdata.example", "audio.sportsdata.example",
                "chat.sportsdata.example", "www.videosite.example", "video.videosite.example",
                "apk.scoresite.example", "txt.scoresite.example")) :
                new DnsHelper(accountId, null);
    }

    public DnsHelper(String accountId, List<String> hosts) {
        this.accountId = accountId;
        if (CollectionUtils.isNotEmpty(hosts)) {
            preResolveHosts = new ArrayList<>(hosts);
            int preResolveHostCount = preResolveHosts.size();
            // Capacity is 50, or twice the host count when there are more than 50 hosts: eight
            // hosts give 50, sixty hosts give 120.
            int defaultSize = 50;
            dnsCache = new LruCache<>(preResolveHostCount > defaultSize ? preResolveHostCount * 2 : defaultSize);
        } else {
            dnsCache = new LruCache<>(50);
        }
        initHttpDns();
    }


    private HttpDnsService httpDnsService;

    /**
     * Without an account id no service is created and httpDnsService stays null, so resolveIps
     * skips the HttpDns branch; the constructor ignores the return value and relies on the field.
     */
    private HttpDnsService initHttpDns() {
        Logger.logDebug("httpDNSAccountId:%s", this.accountId);
        if (StringUtils.isEmpty(this.accountId)) {
            Logger.logError("httpDNSAccountId is null.");
            return null;
        }
        httpDnsService = HttpDns.getService(BaseApp.me().getApplicationContext(), this.accountId);
        // Lets HttpDns consult DnsHelper.shouldDegrade, which degrades every host while a proxy is
        // set.
        httpDnsService.setDegradationFilter(HttpDnsDegradeFilter.getInstance());
        if (CollectionUtils.isNotEmpty(this.preResolveHosts)) {
            httpDnsService.setPreResolveHosts(this.preResolveHosts);
        }
        httpDnsService.setExpiredIPEnabled(true); // 允许返回过期的IP
        return httpDnsService;
    }

    private CommonDnsResolver commonDns = new CommonDnsResolver();

    /**
     * IPs for one host plus the millisecond time they were stored; freshness is judged against
     * DEFAULT_TTL when read.
     */
    static class DnsCacheEntry {
        long timestamp;
        String[] ips;

        DnsCacheEntry(long timestamp, String[] ips) {
            this.timestamp = timestamp;
            this.ips = ips;
        }

        boolean isFresh() {
            // Fresh only with at least one IP and at most ten minutes old: stored at 1,000,000 ms
            // it stays fresh up to 1,600,000 ms inclusive.
            return !CollectionUtils.isEmpty(ips) && (timestamp + DEFAULT_TTL >= System.currentTimeMillis());
        }

        @Override
        public String toString() {
            return "Dns{" +
                    "timeStamp=" + timestamp +
                    ", ips=" + Arrays.toString(ips) +
                    '}';
        }
    }

    static final private long DEFAULT_TTL = 10 * 60 * 1000; // 10 minutes

    /**
     * The host name is not consulted; the answer depends only on whether a system HTTP proxy is
     * configured.
     */
    static boolean shouldDegrade(String hostName) {
        return isProxyEnabled(BaseApp.me().getApplicationContext());
    }

    private DnsCacheEntry getCachedEntry(String hostName) {
        DnsCacheEntry entry = dnsCache.get(hostName);
        // Stale or empty entries count as misses but stay in the cache until overwritten or
        // evicted.
        if (entry == null || !entry.isFresh()) { // none or expired.
            entry = null;
        }
        return entry;
    }

    private void cacheIps(String hostName, String[] ips) {
        dnsCache.put(hostName, new DnsCacheEntry(System.currentTimeMillis(), ips));
    }

    /**
     * 网络切换，清空缓存
     */
    public void onNetworkChanged() {
        // Drops every entry, so the next lookups go back to HttpDns or CommonDnsResolver, then
        // starts a new warm-up pass.
        Logger.logDebug("call onNetworkChanged(): ");
        dnsCache.evictAll();
        schedulePreResolve();
    }

    public void schedulePreResolve() {
        // Runs only when connected and the pre-resolve list is non-empty, which also keeps
        // preResolveAll from iterating a null list.
        if (NetworkUtils.isConnected(BaseApp.APP) && CollectionUtils.isNotEmpty(preResolveHosts)) {
            RxThreadUtils.runOnIO(() -> {
                preResolveAll();
            });
        }
    }

    /**
     * Warms the cache by resolving each pre-resolve host in turn; a failing host is printed and
     * the loop goes on to the next.
     */
    final void preResolveAll() {
        for (String host : preResolveHosts) {
            try {
                resolveIps(host);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isProxyEnabled(Context ctx) {
        final String host;
        final int port;

        // On API 14 and later the proxy comes from the http.proxyHost and http.proxyPort system
        // properties, a missing port read as -1; older releases use the deprecated
        // android.net.Proxy calls. Enabled means a host is set and the port is not -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            port = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            //noinspection deprecation
            host = Proxy.getHost(ctx);
            //noinspection deprecation
            port = Proxy.getPort(ctx);
        }

        return host != null && port != -1;
    }

    private String resolveFirstIp(String hostName) throws UnknownHostException {
        String[] ips = resolveIps(hostName);
        // resolveIps either returns at least one IP or throws, so index 0 exists.
        return ips[0];
    }

    private String[] resolveIps(String hostName) throws UnknownHostException {
        String[] hostIPs = null;

        DnsCacheEntry cache = getCachedEntry(hostName);
        if (cache != null) { // cache available
            hostIPs = cache.ips;
            Logger.logDebug("hostname:%s, cache:%s", hostName, cache);

        } else if (httpDnsService != null && CollectionUtils.contains(preResolveHosts, hostName)) {// 是 httpDnsService 要解析的,
            hostIPs = httpDnsService.getIpsByHostAsync(hostName); // 直接取缓存
            if (!CollectionUtils.isEmpty(hostIPs)) {
                cacheIps(hostName, hostIPs);

                Logger.logDebug("hostname:%s, mDnsService_hostIPs:%s", hostName, Arrays.toString(hostIPs));
            }
        } // else: 非 httpDnsService 正常解析的Host

        // Falls back to CommonDnsResolver when the cache and HttpDns gave nothing, which includes
        // every host outside the pre-resolve list; an empty result there becomes
        // UnknownHostException.
        if (CollectionUtils.isEmpty(hostIPs)) {
            hostIPs = commonDns.resolve(hostName);

            if (CollectionUtils.isEmpty(hostIPs)) {
                throw new UnknownHostException("empty ips " + hostName);
            } else {
                cacheIps(hostName, hostIPs);

                Logger.logDebug("hostname:%s, mCommonDns_hostIPs:%s", hostName, Arrays.toString(hostIPs));
            }
        }

        return hostIPs;
    }


    /**
     * 供 {@link HttpDnsResolver#lookup} 使用
     */
    public List<InetAddress> resolveAddresses(String hostName) throws UnknownHostException {
        // Each IP string becomes an InetAddress; for an IP literal getByName parses it rather than
        // looking it up.
        String[] hostIps = resolveIps(hostName);
        List<InetAddress> addressList = new ArrayList<>(hostIps.length);
        for (String ip : hostIps) {
            addressList.add(InetAddress.getByName(ip));
        }

        return addressList;
    }

    /* util helpers */

    private static String replaceHost(String url, String host, String ip) {
        if (url == null) {
            Logger.logError("URL NULL");
        }
        if (host == null) {
            Logger.logError("host NULL");
        }
        if (ip == null) {
            Logger.logError("ip NULL");
        }
        if (url == null || host == null || ip == null) {
            return url;
        }

        return url.replaceFirst(host, ip);
    }


    /**
     * Resolution is deferred until subscription and runs on the subscribing thread, emitting one
     * URL, transformed or unchanged, then completing.
     */
    public Observable<String> transformUrlAsync(String url) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onStart();
                subscriber.onNext(transformUrl(url));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Empty input comes back as is; rtmp URLs are split by hand because java.net.URL would reject
     * that scheme as an unknown protocol. For other URLs a malformed URL or failed lookup is
     * logged and the original URL returned.
     */
    public String transformUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return url;
        }
        String transformedUrl = null;
        if (url.startsWith("rtmp://")) {
            transformedUrl = transformRtmpUrl(url);
            Logger.logDebug("transformUrl result:%s, from url:%s, to:%s", !StringUtils.isEqual(url, transformedUrl), url, transformedUrl);
        } else {
            try {
                URL u = new URL(url);

                String ip = resolveFirstIp(u.getHost());
                transformedUrl = replaceHost(url, u.getHost(), ip);

                Logger.logDebug("transformUrl result:%s, from url:%s, to:%s", !StringUtils.isEqual(url, transformedUrl), url, transformedUrl);
            } catch (MalformedURLException e) {
                Logger.logError(e, "failed to transform dns, url:%s", url);
            } catch (UnknownHostException e) {
                Logger.logError(e, "failed to transform dns, url:%s", url);
            }
        }

        return transformedUrl != null ? transformedUrl : url;
    }

    private String transformRtmpUrl(String url) {
        try {
            int hostEnd = url.indexOf("/", "rtmp://".length());
            String host = url.substring("rtmp://".length(), hostEnd);
            Logger.logDebug("host:%s", host);

            String ip = resolveFirstIp(host);
            url = replaceHost(url, host, ip);
        } catch (Throwable e) {
        }

        return url;
    }
}
