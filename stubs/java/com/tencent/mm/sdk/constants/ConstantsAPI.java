/*
 * Stand-in for the WeChat SDK's ConstantsAPI, for running here: the old WeChat SDK is not served.
 */
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
