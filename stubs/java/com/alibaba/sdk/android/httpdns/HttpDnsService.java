/*
 * Stand-in for Alibaba Cloud HTTPDNS's HttpDnsService, for running here (see HttpDns).
 */
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface HttpDnsService {
    String[] getIpsByHostAsync(String host);

    void setDegradationFilter(DegradationFilter filter);

    void setPreResolveHosts(ArrayList<String> hosts);

    void setExpiredIPEnabled(boolean enable);
}
