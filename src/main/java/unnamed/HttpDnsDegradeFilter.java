package unnamed;

import com.alibaba.sdk.android.httpdns.DegradationFilter;

/**
 * Singleton filter handed to the HttpDns service by DnsHelper; it passes each host to
 * DnsHelper.shouldDegrade, whose answer rests on the proxy setting alone.
 */
final class HttpDnsDegradeFilter implements DegradationFilter {

    private static final HttpDnsDegradeFilter INSTANCE = new HttpDnsDegradeFilter();

    private HttpDnsDegradeFilter() {}

    public static DegradationFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean shouldDegradeHttpDNS(String hostName) {
        return DnsHelper.shouldDegrade(hostName);
    }
}
