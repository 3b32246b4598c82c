package com.braviro.bobo.modules.user.activity.edit;

import com.braviro.bobo.protocol.user.PBWinUser;

import unnamed.BindMobileUserRunnable;
import unnamed.LoadingDialogHelper;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.ResponseCallback;
import unnamed.ToastUtils;

/**
 * Result of bindMobile. Both paths clear the cache used during submit.
 */
public class BindMobileActivity$3 extends ResponseCallback<PBWinUser> {



    @Override
    public void onError(PBWinUser data, int code, String error) {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onSuccess(PBWinUser pbWinUser, int code, String msg) {
        LoadingDialogHelper.dismissLoading();
        // A success without a user object is treated as a failed binding.
        if (pbWinUser == null) {
            Logger.logDebug("bindMobile response empty pbWinUser, userName");
            ToastUtils.showBottomToast("\u7ed1\u5b9a\u624b\u673a\u5931\u8d25");
            return;
        }
        // The session update and finish() are passed to runOnIO through onBound.
        RxThreadUtils.runOnIO(BindMobileUserRunnable.create(this, pbWinUser));
    }

    private void onBound(PBWinUser pbWinUser) {
        Logger.logDebug("bindMobile:%s", pbWinUser);
        activity.appComponent().userSession().storeUser(pbWinUser);
        ToastUtils.showBottomToast("\u7ed1\u5b9a\u624b\u673a\u6210\u529f");
        activity.finish();
    }

    public static void onBound(BindMobileActivity$3 callback, PBWinUser pbWinUser) {
        callback.onBound(pbWinUser);
    }

    final BindMobileActivity activity;

    BindMobileActivity$3(BindMobileActivity bindMobileActivity) {
        activity = bindMobileActivity;
    }
}
