/*
 * Shows the outcome of a WeChat payment on a result screen and, on success, confirms the pending
 * coin order. beforeCreateWXAPI builds the screen and looks up the three result views. onResp
 * writes into those views, so that setup must have run first. On success, onResp builds the
 * confirm request from the builder kept in the user session and passes it to CoinConfirmHandler.
 */
package com.braviro.bobo.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.protocol.order.PBOrderStatusType;
import com.braviro.payment.wechat.AbsWXPayEntryActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

import unnamed.CoinConfirmHandler;
import unnamed.DeviceUtils;
import unnamed.ToastUtils;
import unnamed.Logger;
import unnamed.TitleBarHelper;

public class WXPayEntryActivity extends AbsWXPayEntryActivity {
    private ImageView iv_mine_pay_result;
    private TextView tv_mine_pay_result;
    private Button btn_mine_pay_result;

    @Override public String getAppId() {
        // The app id is read from the loaded config's wechatAppKey rather than from a constant.
        return AppContext.component().configManager().getConfig().wechatAppKey;
    }

    /**
     * Builds the whole result screen. The button only closes the activity, whatever the result.
     */
    @Override protected void beforeCreateWXAPI() {
        DeviceUtils.setTranslucentStatusBar(this);

        setContentView(R.layout.activity_my_pay_result);
        new TitleBarHelper(this).setTitle(R.string.pay_coin);
        iv_mine_pay_result = (ImageView) findViewById(R.id.iv_mine_pay_result);
        tv_mine_pay_result = (TextView) findViewById(R.id.tv_mine_pay_result);
        btn_mine_pay_result = (Button) findViewById(R.id.btn_mine_pay_result);
        btn_mine_pay_result.setOnClickListener(view -> {
            finish();
        });
    }

    @Override public void onResp(BaseResp baseResp) {
        Logger.logDebug("onPayFinish, BaseResp = %s", baseResp.errStr);
        // Responses of any other type leave the screen unchanged.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes 0, -1 and -2 select the succeed, fail and cancel drawables. Any other code
            // leaves the screen as laid out.
            switch (baseResp.errCode) {
                case 0:
                    iv_mine_pay_result.setImageResource(R.drawable.w_sub_succeed);
                    tv_mine_pay_result.setText("\u652f\u4ed8\u6210\u529f");
                    // Without a confirm builder in the session, the order cannot be confirmed. A
                    // toast is shown and the method returns, with the success icon and text
                    // already set.
                    if (AppContext.component().userSession().getConfirmBuilder() == null) {
                        ToastUtils.showBottomToast("\u6570\u636e\u5904\u7406\u5931\u8d25");
                        return;
                    }
                    // update order information when order result to success
                    new CoinConfirmHandler().setRequest(AppContext.component().userSession().getConfirmBuilder().status(PBOrderStatusType.CONFIRM_SUCCESS.getValue()).build()).onOrderConfirmed();
                    break;
                case -1:
                    iv_mine_pay_result.setImageResource(R.drawable.w_sub_fail);
                    tv_mine_pay_result.setText("\u652f\u4ed8\u5931\u8d25");
                    break;
                case -2:
                    iv_mine_pay_result.setImageResource(R.drawable.w_sub_cancel);
                    tv_mine_pay_result.setText("\u652f\u4ed8\u5df2\u53d6\u6d88");
                    break;
            }
        }
    }
}
