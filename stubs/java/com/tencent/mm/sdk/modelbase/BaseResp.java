/*
 * Stand-in for the WeChat SDK's BaseResp, for running here: the old WeChat SDK is not served.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
