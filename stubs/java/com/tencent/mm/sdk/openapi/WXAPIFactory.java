/*
 * Stand-in for the WeChat SDK's WXAPIFactory, for running here: the old WeChat SDK is not served and
 * there is no WeChat app, so the API reports WeChat as not installed (support level 0) and sends nothing.
 * handleIntent reads a payment result in the extras WeChat uses (_wxapi_command_type 5,
 * _wxapi_baseresp_errcode/errstr/transaction/openId); none comes here unless a test sends one.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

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
                Bundle extras = intent != null ? intent.getExtras() : null;
                if (extras == null || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = extras.getInt("_wxapi_baseresp_errcode");
                resp.errStr = extras.getString("_wxapi_baseresp_errstr");
                resp.transaction = extras.getString("_wxapi_baseresp_transaction");
                resp.openId = extras.getString("_wxapi_baseresp_openId");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
