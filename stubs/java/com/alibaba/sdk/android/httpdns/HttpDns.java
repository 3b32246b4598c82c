/*
 * Stand-in for Alibaba Cloud HTTPDNS, for running here: the SDK is not served and its servers are not
 * called. The service answers no IP for any host, so callers fall back to the system resolver.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.ArrayList;

public class HttpDns {
    public static HttpDnsService getService(Context context, String accountId) {
        return new HttpDnsService() {
            @Override
            public String[] getIpsByHostAsync(String host) {
                return new String[0];
            }

            @Override
            public void setDegradationFilter(DegradationFilter filter) {
            }

            @Override
            public void setPreResolveHosts(ArrayList<String> hosts) {
            }

            @Override
            public void setExpiredIPEnabled(boolean enable) {
            }
        };
    }
}
