/*
 * Stand-in for the WeChat SDK's BaseReq, for running here: the old WeChat SDK is not served.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
