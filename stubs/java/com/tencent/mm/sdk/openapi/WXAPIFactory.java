/*
 * Stand-in for the WeChat SDK's WXAPIFactory, for running here: the old WeChat SDK is not served and
 * there is no WeChat app, so the API reports WeChat as not installed (support level 0), sends nothing
 * and never hands on a result.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // No WeChat app here, so no result ever arrives to hand on.
                return false;
            }
        };
    }
}
