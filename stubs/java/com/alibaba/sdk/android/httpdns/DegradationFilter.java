/*
 * Stand-in for Alibaba Cloud HTTPDNS's DegradationFilter, for running here (see HttpDns).
 */
package com.alibaba.sdk.android.httpdns;

public interface DegradationFilter {
    boolean shouldDegradeHttpDNS(String hostName);
}
