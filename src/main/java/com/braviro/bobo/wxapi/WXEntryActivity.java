/*
 * Handles messages that the WeChat SDK delivers through ShareSDK's handler activity. A get-content
 * request relaunches this app, and a show-content request displays the extra info of an app-extend
 * message as a toast.
 */
package com.braviro.bobo.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import unnamed.DeviceUtils;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Uses the package's launcher intent, so the app opens at its normal entry activity.
        Intent iLaunchMyself = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only app-extend payloads are shown. A null message, a null media object or any other
        // media type is ignored.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
            DeviceUtils.forceHideKeyboard(getWindow());
        }
    }

}
