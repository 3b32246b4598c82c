/*
 * Tracks the active connection as a qiniu DNS NetworkInfo and keeps a DnsManager built with the
 * system resolver and a fixed-address resolver, in that order. The constructor reads the current
 * connection through BaseApp's context, so the application must already be created, and then
 * builds the DnsManager from that state. On each broadcast, onReceive refreshes the network state,
 * passes it to the DnsManager and posts a NetworkChangeEvent on EventHub. The static instance is
 * overwritten by every construction, including one made by the system for a registered receiver.
 */
package com.braviro.bobo.commons.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.braviro.bobo.commons.BaseApp;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;

import java.io.IOException;
import java.net.InetAddress;

import unnamed.EventHub;
import unnamed.LogUtils;
import unnamed.NetworkChangeEvent;
import unnamed.NetworkUtils;

public class NetworkReceiver extends BroadcastReceiver {

  private static NetworkReceiver instance;

  private NetworkInfo networkInfo;
  private TelephonyManager telephonyManager;
  private String subscriberId;
  private DnsManager dnsManager;

  public NetworkReceiver() {
    instance = this;

    // Network state is read before initDnsManager so the manager starts with the current
    // connection instead of the fallback below.
    updateNetworkInfo(BaseApp.getInstance().getApplicationContext());
    initDnsManager();
  }

  private void initDnsManager() {
    IResolver systemResolver = AndroidDnsServer.defaultResolver();
    Resolver fixedResolver = null;
    try {
      fixedResolver = new Resolver(InetAddress.getByName("119.29.29.29"));
    } catch (IOException e) {
      e.printStackTrace();
    }

    // Used only if no network state has been read yet; buildNetworkInfo itself never returns null.
    if (networkInfo == null) {
      networkInfo = com.qiniu.android.dns.NetworkInfo.normal;
    }

    dnsManager = new DnsManager(networkInfo, new IResolver[]{systemResolver, fixedResolver});
  }

  /**
   * Rebuilds the manager on demand if it has not been built yet, reusing the stored network state.
   */
  public DnsManager getDnsManager() {
    if (dnsManager != null) {
      return dnsManager;
    } else {
      initDnsManager();
      return dnsManager;
    }
  }

  /**
   * Creates a receiver on the first call; otherwise returns whichever instance was constructed
   * last.
   */
  public static NetworkReceiver getInstance() {
    if (instance == null) {
      instance = new NetworkReceiver();
    }
    return instance;
  }

  /**
   * A null active network maps to noNetwork, Wi-Fi maps to provider 0, and every other connection
   * type is treated as mobile with its provider parsed from the extra info.
   */
  private com.qiniu.android.dns.NetworkInfo buildNetworkInfo(android.net.NetworkInfo rinfo) {
    if (rinfo == null) {
      return com.qiniu.android.dns.NetworkInfo.noNetwork;
    }

    NetworkInfo.NetSatus status;
    int type;
    if (rinfo.getType() == ConnectivityManager.TYPE_WIFI) {
      status = NetworkInfo.NetSatus.WIFI;
      type = 0;
    } else {
      status = NetworkInfo.NetSatus.MOBILE;
      type = parseProviderType(rinfo.getExtraInfo());
    }

    LogUtils.debug("net:" + status + ", provider:" + type + ", info:" + rinfo.getExtraInfo());

    return new NetworkInfo(status, type);
  }

  /**
   * Example: extra info "CMNET" becomes "cmnet" and yields 3; text matching none of the names
   * leaves 0 and falls through to the subscriber ID check.
   */
  private int parseProviderType(String extraInfo) {
    int type = 0;
    if (extraInfo != null && extraInfo.length() > 0) {
      extraInfo = extraInfo.toLowerCase();
      if (extraInfo.contains("ctwap") || extraInfo.contains("ctnet")) {
        // 中国电信
        type = 1;
      } else if (extraInfo.contains("cmwap") || extraInfo.contains("cmnet")) {
        // 中国移动
        type = 3;
      } else if (extraInfo.contains("3gnet")
          || extraInfo.contains("uninet")
          || extraInfo.contains("3gwap")
          || extraInfo.contains("uniwap")) {
        // 中国联通
        type = 2;
      }
    }

    // Reached only when the extra info matched nothing; for example, a subscriber ID starting
    // "46001" gives 2, and a prefix outside the four listed keeps 0.
    if (type == 0) {
      try {
        // The TelephonyManager is looked up once and cached for later calls.
        if (telephonyManager == null) {
          telephonyManager = (TelephonyManager) BaseApp.getInstance().getApplicationContext()
              .getSystemService(Context.TELEPHONY_SERVICE);
        }
        subscriberId = telephonyManager.getSubscriberId();
        if (subscriberId.startsWith("46000")) {
          // 中国移动
          type = 3;
        } else if (subscriberId.startsWith("46002")) {
          // 中国移动
          type = 3;
        } else if (subscriberId.startsWith("46001")) {
          // 中国联通
          type = 2;
        } else if (subscriberId.startsWith("46003")) {
          // 中国电信
          type = 1;
        }
      } catch (Exception e) {
        // Any failure here, such as a null subscriber ID or a refused lookup, is only printed, and
        // provider 0 is returned.
        e.printStackTrace();
      }
    }
    return type;
  }

  private void updateNetworkInfo(Context context) {
    android.net.NetworkInfo activeNetworkInfo =
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
            .getActiveNetworkInfo();
    networkInfo = buildNetworkInfo(activeNetworkInfo);
  }

  @Override public void onReceive(Context context, Intent intent) {
    updateNetworkInfo(context);

    // Skipped while no manager exists; the state is still stored, so a later getDnsManager builds
    // the manager with it.
    if (dnsManager != null) {
      dnsManager.onNetworkChange(networkInfo);
    }

    // The posted event is computed by NetworkUtils from the context, not from the DNS network
    // state above.
    boolean isConnected = NetworkUtils.isConnected(context);
    NetworkUtils.NetworkType netType = NetworkUtils.getNetworkType(context);
    EventHub.post(new NetworkChangeEvent(isConnected, netType));
    LogUtils.debug("isConnected: " + isConnected + " type:" + netType);
  }
}
