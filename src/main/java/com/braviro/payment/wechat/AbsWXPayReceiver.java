package com.braviro.payment.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信注册广播: registers the app with WeChat under the key the subclass gives, so that WeChat
 * can start the app's pay callback screen.
 */
public abstract class AbsWXPayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(getWechatAppKey());
    }

    public abstract String getWechatAppKey();
}
