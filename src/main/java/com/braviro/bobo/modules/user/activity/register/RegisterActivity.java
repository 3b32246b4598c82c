/*
 * Phone registration screen. The user picks a phone area, requests an SMS code that starts a
 * 60-second resend countdown, and submits the form through LoginRegisterPresenter, which reports
 * back through onCodeResult and onUserResult. On success the user is stored in the session on an
 * IO thread and login events are posted. After 200 ms the group chat logs in, the page named by
 * returnTarget opens, and LoginActivity is finished. releaseResources reads the return target and
 * the launch flag from the intent, and the top bar's back button uses them.
 */
package com.braviro.bobo.modules.user.activity.register;

import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.user.PBPhoneArea;
import com.braviro.bobo.protocol.user.PBSmsSendCodeType;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.common.autoannotation.Layout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityStack;
import unnamed.ButtonClickListener;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.LoadingDialog;
import unnamed.LoginEvent;
import unnamed.LoginRegisterPresenter;
import unnamed.Logger;
import unnamed.MessageNumEvent;
import unnamed.Navigator;
import unnamed.RegisterBinding;
import unnamed.RegisterFormViewModel;
import unnamed.StringUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.TypedCodeEvent;
import unnamed.UserSession;
import unnamed.WinCallbacks;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import unnamed.ChoiceDialogs;

@Layout(R.layout.activity_register)
public class RegisterActivity extends BaseBDActivity<RegisterBinding>
                                        implements WinCallbacks.UserCallbacks {


    /**
     * Names the page opened after registration, or on back when launched from an intent; it falls
     * back to Mine when the intent extra is empty.
     */
    private String returnTarget = "Mine";
    /**
     * Read from the intent_from extra; when true, back opens returnTarget instead of running the
     * default top-bar action.
     */
    private boolean launchedFromIntent = false;

    // 两个用来处理注册的业务逻辑
    RegisterFormViewModel formModel;
    /**
     * Created in setupToolbar and used from initAdapter on, so getPhoneAreas needs setupToolbar to
     * have run first.
     */
    private WinCallbacks.SmsCallbacks presenter;

    /**
     * Defaults to the first area the presenter returns and is replaced by the picker. It is null
     * when no areas exist, and then requests send a null area id.
     */
    PBPhoneArea selectedArea;
    List<PBPhoneArea> areaList;

    // 初始化要用的东西
    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);

        // 创建当前的presenter
        presenter = new LoginRegisterPresenter(this);
    }

    @Override
    public void initAdapter() {
        formModel = new RegisterFormViewModel();
        topBarHandler.setTitle(R.string.register_page_title);
        topBarHandler.setLeftIcon(-1);
        
        areaList = presenter.getPhoneAreas();
        if(CollectionUtils.isNotEmpty(areaList)) {
            selectedArea = areaList.get(0);
        }

        if(selectedArea != null) {
            // The area label, formatted as name+code, is stored through setErrorMessage; a fixed
            // default label is used when no area is available.
            formModel.setErrorMessage(String.format("%s+%s", selectedArea.areaName, selectedArea.areaCode));
        } else {
            formModel.setErrorMessage("中国+86");
        }
        getBinding().setViewModel(formModel);
    }

    @Override
    public void onClickTopBarLeft(View view) {
        if(launchedFromIntent) {
            Navigator.openPage(this, returnTarget);
        } else {
            super.onClickTopBarLeft(view);
        }
    }

    // 这里就是控制按键会根据输入的信息进行什么反应
    @Override
    public void loadData() {
        // 选择区域的TextView
        getBinding().agreementText.setOnClickListener(new AreaPickerClickListener(this));

        // 注册按钮的反应以及要完成的工作，首先如果手机号码不对的话，给提示。若密码格式不对，给提示
        getBinding().titleText.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                // The phone is checked first, then the code field against the password rule;
                // either failure shows a toast and returns before the loading dialog appears.
                if (!UserSession.isValidLevel(formModel.getPhone())) { // 先判断手机号码
                    showError(getResources().getString(R.string.register_phone_error));
                    return;
                }
                if (!UserSession.isValidPassword(formModel.getCode())) { // 再判断密码
                    showError("密码6~16个英文、数字");
                    return;
                }

                // 这里才是开始注册了
                LoadingDialog.showLoading(RegisterActivity.this, "正在注册中");
                // The loading dialog stays up until onUserResult dismisses it.
                presenter.onSmsVerify(formModel.getPhone(), formModel.getCode(),
                        selectedArea == null ? null : selectedArea.areaId,
                        formModel.getPassword(), formModel.getConfirmPassword());
            }
        });

        // 发送验证码的按钮
        getBinding().protocolText.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                String phone = formModel.getPassword();
                // Only emptiness is checked before the code request, and no loading dialog is
                // shown here.
                if (StringUtils.isEmpty(phone)) {
                    showError("请输入手机号码");
                    return;
                }
                Integer areaId = selectedArea == null ? null : selectedArea.areaId;
                presenter.onSmsCodeSend(areaId, phone, PBSmsSendCodeType.FOR_REGISTER_USER);
            }
        });
    }

    // 读取返回的页面和是否从外部进入
    @Override
    public void releaseResources() {
        returnTarget = getIntent().getStringExtra("KEY_RETURN_SIGN_IN_OR_UP");
        // A missing or empty extra leaves returnTarget at Mine.
        if (StringUtils.isEmpty(returnTarget)) {
            returnTarget = "Mine";
        }
        launchedFromIntent = getIntent().getBooleanExtra("intent_from", false);
    }


    // ============ 这偏分是得到验证码的处理 ==============//

    // 获得验证码的返回结果
    @Override
    public void onCodeResult(int result, String message) {
        LoadingDialog.dismissCurrent();
        // Only a success code starts the countdown; any other result shows the server message and
        // leaves the send button as it was.
        if (result == TVError.SUCCESS.getValue()) {
            startCountdown();
        } else {
            showError(message);
        }
    }

    // 开始验证码的倒计时
    private void startCountdown() {
        // interval emits 0, 1, 2 and so on each second from subscription, and take(61) keeps 0
        // through 60, which map to 60 down to 0. The button is disabled on subscribe, and
        // onCompleted restores its label and enables it again. bindLifecycle ties the stream to
        // the activity.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60 + 1)
                .map(second -> subtract(60, second))
                .doOnSubscribe(() -> disableSendButton())
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<Long>() {

                    @Override
                    public void onNext(Long second) {
                        formModel.setCodeButtonText("剩余时间" + second + "秒");
                    }

                    @Override
                    public void onCompleted() {
                        formModel.setCodeButtonText("获取验证码");
                        getBinding().protocolText.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    // 倒计时剩余的秒数
    private static Long subtract(int lhs, Long rhs) {
        // Long arithmetic on the remaining time: subtract(60, 5L) gives 55L.
        return lhs - rhs;
    }

    // 设置发送按钮的状态
    private void disableSendButton() {
        getBinding().protocolText.setEnabled(false);
    }


    // =============================================================== //


    @Override
    public void onUserResult(PBWinUser user, int result, String message) {
        LoadingDialog.dismissCurrent();
        if (result == TVError.SUCCESS.getValue()) {
            // A success code that arrives without a user still counts as a failed registration.
            if (null == user) {
                showError("用户注册失败");
                LoadingDialog.dismissCurrent();
            } else {
                // Session storage and event posting run off the main thread.
                RxThreadUtils.runOnIO(() -> registerUser(user));
            }
        } else {
            showError(message);
        }
    }

    private void registerUser(PBWinUser user) {
        Logger.logDebug("registerUser:%s", user);

        appComponent().userSession().storeUser(user);
        Logger.logDebug("current session:%s, user:%s", appComponent().userSession().getLoginSessionId(),
                appComponent().userSession().getCurrentUser());

        // Posts a login event with this class as its source, then a message-count event and a
        // typed-code event that each carry 1.
        EventBus.post(new LoginEvent(RegisterActivity.class));
        EventBus.post(new MessageNumEvent(1));
        EventBus.post(new TypedCodeEvent(1));

        // logoutToLogin runs 200 ms later under the activity's lifecycle binding.
        RxThreadUtils.postDelay(() -> logoutToLogin(), 200L, bindLifecycle());
    }

    private void logoutToLogin() {
        LoadingDialog.dismissCurrent();
        appComponent().groupChatManager().login();
        Navigator.openPage(this, returnTarget);
        // Finishing LoginActivity after the navigation means back does not return to the login
        // screen.
        ActivityStack.finishActivity(LoginActivity.class);
    }

    private void showError(String message) {
        ToastUtils.showCustomToast(R.layout.toast_common, R.id.textToast, message);
    }

    /**
     * Lists each area as name+code in a plain choice dialog; the picked index updates selectedArea
     * and the form's area label. It does nothing when the area list is empty.
     */
    public static class AreaPickerClickListener extends ButtonClickListener {
        final RegisterActivity activity;

        AreaPickerClickListener(RegisterActivity registerActivity) {
            this.activity = registerActivity;
        }

        @Override
        public void onButtonClick(View view) {
            if (!CollectionUtils.isEmpty(activity.areaList)) {
                List<String> areas = new ArrayList();
                for (int i = 0; i < activity.areaList.size(); i++) {
                    areas.add(String.format("%s+%s", new Object[]{activity.areaList.get(i).areaName, activity.areaList.get(i).areaCode}));
                }
                ChoiceDialogs.showPlainList(activity, areas, this::selectArea);
            }
        }

        private void selectArea(Integer selected) {
            // The index is checked against areaList, so a negative or out-of-range choice leaves
            // the selection unchanged.
            if (selected.intValue() >= 0 && selected.intValue() < activity.areaList.size()) {
                activity.selectedArea = activity.areaList.get(selected.intValue());
                activity.formModel.setErrorMessage(String.format("%s+%s", new Object[]{activity.selectedArea.areaName, activity.selectedArea.areaCode}));
            }
        }
    }
}
