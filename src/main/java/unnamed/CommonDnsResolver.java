package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * The common resolver: the system's DNS. DnsHelper takes its answer as IP strings (its last resort), WGlide's client
 * as okhttp's Dns.
 */
public class CommonDnsResolver implements Dns {

    /**
     * The host's addresses as IP strings, in the system resolver's order; none when it knows no address.
     */
    public String[] resolve(String host) {
        try {
            List<InetAddress> addresses = lookup(host);
            String[] ips = new String[addresses.size()];
            for (int i = 0; i < ips.length; i++) {
                ips[i] = addresses.get(i).getHostAddress();
            }
            return ips;
        } catch (UnknownHostException e) {
            Logger.logError(e, "failed to resolve host:%s", host);
            return new String[0];
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
