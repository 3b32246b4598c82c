/*
 * Thin request builder over NetworkClient. Each method fills in a protocol request, picks its
 * PBWinMessageType code and hands both to sendRequest with a response class and a listener. Only
 * fetchBasicConfig passes a reply class, PBBasicConfig; the two ad calls pass null.
 */
package unnamed;

import com.braviro.bobo.protocol.advertisement.PBAd;
import com.braviro.bobo.protocol.advertisement.PBAdClickStatisticReq;
import com.braviro.bobo.protocol.advertisement.PBCheckAdReq;
import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.group.PBAdPublish;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

public class WinMessageApi {
    private NetworkClient requestManager;

    public WinMessageApi(NetworkClient netWorkClient) {
        this.requestManager = netWorkClient;
    }

    public void fetchBasicConfig(AbstractResponseListener<PBBasicConfig> responseListener) {
        // GET_BASIC_CONFIG carries no fields, so an empty PBIdObject is sent.
        PBIdObject idObject = new PBIdObject.Builder().build();
        requestManager.sendRequest(PBWinMessageType.GET_BASIC_CONFIG.getValue(),
                idObject, PBBasicConfig.class, responseListener, false);
    }

    public void checkAd(PBWinUser winUser, PBAd ad) {
        PBCheckAdReq.Builder req = new PBCheckAdReq.Builder();
        req.user(winUser);
        req.ad(ad);
        // Both the response class and the listener are null, so no reply is passed to any code
        // here.
        requestManager.sendRequest(PBWinMessageType.CHECK_AD.getValue(),req.build(),null,null,false);
    }

    public void reportAdClick(String userId,PBAdPublish publish, AbstractResponseListener<Message> responseListener) {
        PBAdClickStatisticReq.Builder req = new PBAdClickStatisticReq.Builder();
        req.userId(userId);
        req.adPublish(publish);
        // A listener is passed, but with a null response class, so the listener is typed only as a
        // plain Message.
        requestManager.sendRequest(PBWinMessageType.AD_GROUP_CLICK_STATISTIC.getValue(),req.build(),null,responseListener,false);
    }
}
