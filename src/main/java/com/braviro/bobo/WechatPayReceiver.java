/*
 * Gives the base WeChat pay receiver the app key, read from the current config on each call.
 */
package com.braviro.bobo;

import com.braviro.payment.wechat.AbsWXPayReceiver;

public class WechatPayReceiver extends AbsWXPayReceiver {

    @Override
    public String getWechatAppKey() {
        return AppContext.component().configManager().getConfig().wechatAppKey;
    }
}
