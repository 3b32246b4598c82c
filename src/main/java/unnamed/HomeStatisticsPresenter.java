package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.statistics.PBGetUserStatisticRsq;
import com.squareup.wire.Message;

public class HomeStatisticsPresenter extends HomeStatisticsContract.BaseStatisticsPresenter {
    /**
     * Every request started here is handed to this canceller.
     */
    private RequestCanceller canceller = new RequestCanceller("HOME_GET_USER_STATISTIC");
    private HomeStatisticsContract.HomeStatisticsListener listener;

    public HomeStatisticsPresenter(HomeStatisticsContract.HomeStatisticsListener homeStatisticsListener) {
        this.listener = homeStatisticsListener;
    }

    public void requestStatistic() {
        String userId = AppContext.component().userSession().getUserId();
        AbstractResponseListener callback = new AbstractResponseListener() {
            @Override
            public void onSuccessResponse(Message message, int resultCode, String resultMessage) {
                // The cast assumes a PBGetUserStatisticRsq; any other message type throws here.
                onStatisticSuccess((PBGetUserStatisticRsq) message, resultCode, resultMessage);
            }

            public void onStatisticSuccess(PBGetUserStatisticRsq response, int resultCode, String resultMessage) {
                Logger.logDebug("call onSuccess(): response = [%s], resultCode = [%s], resultMessage = [%s]", response,
                        Integer.valueOf(resultCode), resultMessage);
                // resultCode is only logged; the count is applied whatever its value.
                AppContext.messageNum = NullSafe.toInt(response.totalUnreadNotice);
                // Runs after the global count is set, so the listener reads the new value.
                HomeStatisticsPresenter.this.listener.onFinished();
            }
        };
        canceller.track(AppContext.component().userApi().getUserStatistic(userId, callback));
    }
}
