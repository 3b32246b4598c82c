/*
 * Adapts DnsHelper to OkHttp's Dns interface, so a client built with it resolves hosts through
 * DnsHelper's cache, HttpDns and fallback chain, and receives UnknownHostException when none
 * yields an address.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsResolver implements Dns {
    private DnsHelper dnsHelper;

    public HttpDnsResolver(DnsHelper dnsHelper) {
        this.dnsHelper = dnsHelper;
    }

    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        return dnsHelper.resolveAddresses(hostname);
    }
}
