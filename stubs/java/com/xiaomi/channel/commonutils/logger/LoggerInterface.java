/*
 * Stand-in for Xiaomi push's LoggerInterface, for running here: the Xiaomi push SDK is not served.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}
