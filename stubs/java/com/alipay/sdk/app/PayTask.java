/*
 * Stand-in for the Alipay SDK's PayTask, for running here: the Alipay SDK is not served and no Alipay
 * app or server can be reached, so every payment answers "cancelled by the user" (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
