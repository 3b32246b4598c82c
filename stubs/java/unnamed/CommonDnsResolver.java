/*
 * A stand-in for the app's common DNS resolver (the last resort of DnsHelper, and the resolver of WGlide's client), for
 * running here: it calls no DNS server. It answers an IP literal as itself, "localhost" and the fixed hosts the app names
 * (downloads.example, texts.example, data.example, api.service.example) as 127.0.0.1, where the replacement server runs,
 * and any host named in the setting HOSTS ("host=ip,host=ip", read like every other setting through the online-config
 * stand-in: system property bobo.config.HOSTS or online-config.properties) as given. Any other host has no address.
 */
package unnamed;

import com.umeng.onlineconfig.OnlineConfigAgent;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class CommonDnsResolver implements Dns {
    private static final String LOOPBACK = "127.0.0.1";
    private static final String FIXED_HOSTS = "localhost,downloads.example,texts.example,data.example,api.service.example";

    public String[] resolve(String host) {
        if (host == null || host.isEmpty()) {
            return new String[0];
        }
        if (host.matches("[0-9.]+") || host.contains(":")) {
            return new String[]{host};
        }
        for (String pair : OnlineConfigAgent.getInstance().getConfigParams(null, "HOSTS").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equalsIgnoreCase(host)) {
                return new String[]{pair.substring(eq + 1).trim()};
            }
        }
        for (String fixed : FIXED_HOSTS.split(",")) {
            if (fixed.equalsIgnoreCase(host)) {
                return new String[]{LOOPBACK};
            }
        }
        return new String[0];
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addresses = new ArrayList<>();
        for (String ip : resolve(hostname)) {
            addresses.add(InetAddress.getByName(ip));
        }
        if (addresses.isEmpty()) {
            throw new UnknownHostException("no address for " + hostname);
        }
        return addresses;
    }
}
