/*
 * Connects SMS-code and registration requests from the view layer to UserApi, each reporting back
 * to the UserCallbacks view through an anonymous response listener. The UserApi and the basic
 * config are looked up from the global AppContext component on every call rather than held as
 * fields. A typical sequence is onSmsCodeSend, then onSmsVerify with the code the user received.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.user.PBPhoneArea;
import com.braviro.bobo.protocol.user.PBSmsSendCodeRsp;
import com.braviro.bobo.protocol.user.PBSmsSendCodeType;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import java.util.List;

public class LoginRegisterPresenter extends DetachablePresenter implements WinCallbacks.SmsCallbacks {
    private WinCallbacks.UserCallbacks view;

    public LoginRegisterPresenter(WinCallbacks.UserCallbacks view) {
        this.view = view;
    }


    /**
     * 发送手机验证码
     * @param phoneAreaId
     * @param mobile
     * @param smsSendCodeType
     */
    @Override
    public void onSmsCodeSend(Integer phoneAreaId, String mobile, PBSmsSendCodeType smsSendCodeType) {
         // The request goes out with an empty user name and the FOR_REGISTER_USER type, and the
         // trailing false turns off the loading indicator.
         AppContext.component().userApi().sendSmsCode(phoneAreaId, mobile, "", PBSmsSendCodeType.FOR_REGISTER_USER,
                 new AbstractResponseListener(){

                     @Override
                     public void onError(Message msg, int code, String message) {
                         // Both overrides cast the untyped message to PBSmsSendCodeRsp before
                         // calling the typed helpers below; a message of another type throws
                         // ClassCastException here.
                         handleError((PBSmsSendCodeRsp) msg, code, message);
                     }

                     @Override
                     public void onSuccessResponse(Message msg, int code, String message) {
                         handleSuccess((PBSmsSendCodeRsp) msg, code, message);
                     }

                     public void handleSuccess(PBSmsSendCodeRsp smsSendCodeRsp, int code, String message){
                         // The view gets the code before the success toast appears.
                         view.onCodeResult(code, message);

                         ToastUtils.showBottomToast("验证码发送成功，请注意查收您的信息");
                     }

                     public void handleError(PBSmsSendCodeRsp smsSendCodeRsp, int code, String message){
                         // The inherited onError runs first, then the view receives the same code
                         // and message, so both handle the failure.
                         super.onError(smsSendCodeRsp, code, message);
                         view.onCodeResult(code, message);
                     }
                 }, false);
    }



    @Override
    public void onSmsVerify(String userName, String password, Integer phoneAreaId,
                            String mobile, String code) {
        // Passing null for platform and union id makes registerUser leave those fields unset; the
        // final false disables the loading indicator.
        AppContext.component().userApi().registerUser(userName, password, phoneAreaId,
                mobile, code, null, null, new AbstractResponseListener() {
                    @Override
                    public void onError(Message msg, int code, String message) {
                        handleError((PBWinUser) msg, code, message);
                    }

                    @Override
                    public void onSuccessResponse(Message msg, int code, String message) {
                        handleSuccess((PBWinUser) msg, code, message);
                    }

                    public void handleSuccess(PBWinUser user, int code, String message){
                       view.onUserResult(user, code, message);
                    }

                    public void handleError(PBWinUser user, int code, String message){
                        // Success and failure end in the same view method, so the view must tell
                        // them apart by the code it receives.
                        view.onUserResult(user, code, message);
                    }
                }, false);
    }

    @Override
    public List<PBPhoneArea> getPhoneAreas() {
        // Read from the config manager on each call, so the list follows the current basic config.
        return AppContext.component().configManager().getBasicConfig().phoneAreas;
    }
}
