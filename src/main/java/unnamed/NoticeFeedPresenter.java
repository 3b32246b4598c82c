/*
 * Sends notice requests for the signed-in user and reports the feed back to the listener given at
 * construction. The three mark methods fire read requests whose success callbacks only log or do
 * nothing, so callers get no result from them. loadNoticeFeed requests the feed and forwards
 * success as (true, data) and failure as (false, data) to the listener. It also registers the
 * returned call with its RequestCanceller.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.notice.PBGroupNotice;
import com.braviro.bobo.protocol.notice.PBNoticeFeedList;
import com.squareup.wire.Message;

public class NoticeFeedPresenter extends DetachablePresenter {

    private NoticeFeedContract.NoticeFeedListener listener;

    /**
     * Holds the calls registered by loadNoticeFeed; the mark requests are not tracked.
     */
    private RequestCanceller requestTracker = new RequestCanceller("MAIN_USER_NOTICE_FEED");

    public NoticeFeedPresenter(NoticeFeedContract.NoticeFeedListener listener) {
        this.listener = listener;
    }

    /**
     * No onError override, so failures get only the base listener's handling; success only logs.
     */
    public void markAllSystemNoticesRead() {
        AppContext.component().noticeApi().readAllSystemNotices(
                AppContext.component().userSession().getUserId(),
                new AbstractResponseListener<Message>() {
                    @Override
                    public void onSuccessResponse(Message rspData, int resultCode, String resultMessage) {
                        Logger.logDebug("setReadAllSystemNotice：start");
                    }
                });
    }


    public void markOfficialNoticesRead() {
        AppContext.component().noticeApi().readOfficialNotices(
                AppContext.component().userSession().getUserId(),
                new AbstractResponseListener<Message>() {
                    @Override
                    public void onSuccessResponse(Message rspData, int resultCode, String resultMessage) {
                        Logger.logDebug("call onSuccess(): message = [%s], resultCode = [%s], resultMessage = [%s]", rspData, resultCode, resultMessage);
                    }
                });
    }

    /**
     * Nothing runs on success; errors get only the base listener's handling.
     */
    public void markGroupNoticeRead(PBGroupNotice notice) {
        AppContext.component().noticeApi().readGroupNotice(AppContext.component().userSession().getUserId(), notice,
                new AbstractResponseListener<Message>() {
                    @Override
                    public void onSuccessResponse(Message rspData, int resultCode,
                            String resultMessage) {

                    }
                });
    }


    /**
     * showLoading is passed as the loading-dialog flag. returnNotRead is sent as false.
     */
    public void loadNoticeFeed(boolean showLoading) {
        CallWrapper callWrapper = AppContext.component().noticeApi()
                .fetchNoticeFeed(
                        AppContext.component().userSession().getUserId(),
                        false, showLoading,
                        new AbstractResponseListener<PBNoticeFeedList>() {

                            @Override
                            public void onSuccessResponse(PBNoticeFeedList msg, int resultCode,
                                    String resultMessage) {
                                // The result code and message are not passed on; the listener gets
                                // only the flag and data.
                                reportSuccess(msg, resultCode, resultMessage);
                            }

                            @Override
                            public void onError(PBNoticeFeedList msg, int resultCode,
                                    String resultMessage) {
                                reportError(msg, resultCode, resultMessage);
                            }

                            public void reportSuccess(PBNoticeFeedList data, int resultCode,
                                    String resultMessage) {
                                NoticeFeedPresenter.this.listener.onNoticeFeedLoaded(true, data);
                            }

                            public void reportError(PBNoticeFeedList data, int resultCode,
                                    String resultMessage) {
                                // Base error handling runs first, then the listener gets false
                                // with the payload the error callback received.
                                super.onError(data, resultCode, resultMessage);
                                NoticeFeedPresenter.this.listener.onNoticeFeedLoaded(false, data);
                            }
                        });
        // Every load registers its own call, repeated loads included.
        requestTracker.track(callWrapper);
    }
}
