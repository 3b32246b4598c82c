/*
 * Rx Action1 that keeps a WinActivity and a charge response. On call it casts the emitted value to
 * Boolean and hands all three to a static WinActivity start method; a value of any other type
 * throws ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.win.WinActivity;
import com.braviro.bobo.protocol.order.PBChargeCoinBeginRsp;
import rx.functions.Action1;

public final class WinActivityAcceptCallback implements Action1 {
  private final WinActivity activity;
  private final PBChargeCoinBeginRsp rsp;

  private WinActivityAcceptCallback(WinActivity activity,
      PBChargeCoinBeginRsp rsp) {
    this.activity = activity;
    this.rsp = rsp;
  }

  public static Action1 create(WinActivity activity, PBChargeCoinBeginRsp rsp) {
    return new WinActivityAcceptCallback(activity, rsp);
  }

  @Override
  public void call(Object opt) {
    WinActivity.startWechatFor(activity, rsp, (Boolean) opt);
  }
}
