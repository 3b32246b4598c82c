/*
 * Receives WeChat SDK callbacks for a payment and turns them into PayResult events on the
 * EventBus. onCreate first runs the beforeCreateWXAPI hook. It then builds the IWXAPI with the
 * subclass's app id and hands it the launching intent. onNewIntent passes later intents to the
 * same api object. Each response goes through onPayResult and then afterPayResult, which by
 * default closes the activity.
 */
package com.braviro.payment.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.EventBus;
import unnamed.Logger;
import unnamed.PayResult;
import unnamed.PayStatusCode;

/**
 * 用于集成微信支付回调
 */
public abstract class AbsWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in createWXAPI. It must be assigned before onNewIntent runs, because that method calls
     * it with no null check.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hook runs before the api exists, so subclasses can prepare state that getAppId
        // relies on.
        beforeCreateWXAPI();
        createWXAPI();
    }

    /**
     * 在 createWXAPI 之前调用
     */
    protected void beforeCreateWXAPI() {
    }

    protected void createWXAPI() {
        // 初始化
        api = WXAPIFactory.createWXAPI(this, getAppId());
        // 注意：处理回调
        api.handleIntent(getIntent(), this);
    }

    public abstract String getAppId();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest callback
        // intent, not the one that launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // NOP
    }

    @Override
    public void onResp(BaseResp resp) {
        // The result event is posted before afterPayResult, so listeners get it before the
        // activity finishes.
        onPayResult(resp);
        afterPayResult(resp);
    }

    protected void onPayResult(BaseResp resp) {
        // A null response still produces an event, PAY_RESP_NULL, so listeners are not left
        // waiting.
        if (resp == null) {
            Logger.logDebug("onPayFinish, null resp");
            EventBus.post(new PayResult(PayStatusCode.PAY_RESP_NULL));
            return;
        }

        // 5: 微信支付回调
        if (resp.getType() == 5) {
            Logger.logDebug("onPayFinish, transaction:%s, openId:%s, errCode:%s, errStr:%s", resp.transaction, resp.openId, resp.errCode, resp.errStr);
            // Code 0 maps to success, -1 to failure and -2 to cancel. Any other code posts no
            // event, but afterPayResult still runs.
            switch (resp.errCode) {
                case 0:
                    EventBus.post(new PayResult(PayStatusCode.PAY_SUCCESS));
                    break;
                case -1:
                    EventBus.post(new PayResult(PayStatusCode.PAY_FAILURE));
                    break;
                case -2:
                    EventBus.post(new PayResult(PayStatusCode.PAY_CANCEL)); // 用户点击取消或返回键
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Override this to keep the activity open or to act on the response. The default only
     * finishes.
     */
    protected void afterPayResult(BaseResp resp) {
        finish();
    }
}
