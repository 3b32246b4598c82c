package unnamed;

/**
 * The DNS switches read from the remote settings by DnsHelper.initConfig (DNSPod and AliDNS on or off).
 */
public class DnsConfig {
    public static boolean dnsPodOpen;
    public static boolean aliDnsOpen;
}
