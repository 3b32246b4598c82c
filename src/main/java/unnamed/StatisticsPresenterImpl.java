package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.statistics.PBGetUserStatisticRsq;
import com.squareup.wire.Message;

public class StatisticsPresenterImpl extends StatisticsContract.StatisticsPresenter {

    @Override
    public void fetchUserStatistic() {
        String id = AppContext.component().userSession().getUserId();
        Logger.logDebug("Presenter start getUserStatistic:%s", id);
        AbstractResponseListener callback = new AbstractResponseListener() {
            @Override
            public void onResponse(Message message, int resultCode, String resultMessage) {
                // Any message that is not a PBGetUserStatisticRsq fails this cast.
                onStatisticSuccess((PBGetUserStatisticRsq) message, resultCode, resultMessage);
            }

            public void onStatisticSuccess(PBGetUserStatisticRsq pBGetUserStatisticRsp, int cmd, String passby) {
                Logger.logDebug("Presenter start getUserStatistic success:%s", pBGetUserStatisticRsp);
                // Result code and pass-through text are ignored; the count is applied regardless.
                AppContext.messageNum = NullSafe.toInt(pBGetUserStatisticRsp.totalUnreadNotice);
                EventBus.post(new MessageNumEvent(2));
            }
        };
        // Unlike the home presenter, this request is not tracked by a canceller.
        AppContext.component().statisticsService().getUserStatistic(id, callback);
    }
}
