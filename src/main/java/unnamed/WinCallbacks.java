/*
 * Two nested callback contracts, implicitly public and static. One covers sending and verifying
 * SMS codes and supplies phone areas on demand; the other reports a user or code result with an
 * error number and a message.
 */
package unnamed;

import com.braviro.bobo.protocol.user.PBPhoneArea;
import com.braviro.bobo.protocol.user.PBSmsSendCodeType;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.util.List;

public interface WinCallbacks {
  public interface SmsCallbacks {
    void onSmsCodeSend(Integer err, String msg, PBSmsSendCodeType sendCodeType);

    List<PBPhoneArea> getPhoneAreas();

    void onSmsVerify(String phone, String code, Integer areaCode, String businessType, String sign);
  }

  public interface UserCallbacks {
    void onUserResult(PBWinUser user, int err, String msg);

    void onCodeResult(int err, String msg);
  }
}
