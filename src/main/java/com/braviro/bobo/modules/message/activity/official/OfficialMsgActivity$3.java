package com.braviro.bobo.modules.message.activity.official;

import com.braviro.bobo.protocol.push.PBPushMessage;
import com.braviro.bobo.protocol.push.PBPushMessageList;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.OfficialMessageMapper;
import unnamed.OfficialPushErrorConsumer;
import unnamed.OfficialPushListConsumer;
import unnamed.PushMessageWrapper;
import unnamed.ResponseCallback;
import unnamed.RxThreadUtils;
import rx.Observable;

/**
 * Callback for one page request. refresh is true only when the requested offset was 0, and then
 * the results replace the list instead of being appended.
 */
public class OfficialMsgActivity$3 extends ResponseCallback<PBPushMessageList> {

    final OfficialMsgActivity activity;
    final boolean refresh;

    OfficialMsgActivity$3(OfficialMsgActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(PBPushMessageList pbPushMessageList, int resultCode, String resultMessage) {
        Logger.logDebug("onSuccess() called \npbPushMessageList = [%s], \nresultCode = [%s], \nresultMessage = [%s]", pbPushMessageList, resultCode, resultMessage);
        // A null body takes the failure path, so the loading and refresh views still settle.
        if (pbPushMessageList == null) {
            onError(pbPushMessageList, resultCode, resultMessage);
        } else {
            activity.refreshLayout.refreshComplete();
            // Each message is wrapped through markShowTime. The work is scheduled through
            // RxThreadUtils.ioToMainThread() and bound to the activity lifecycle, so results are
            // dropped once that lifecycle ends.
            Observable.from(pbPushMessageList.messages).map(OfficialMessageMapper.create(this))
                    .compose(activity.bindLifecycle()).compose(RxThreadUtils.ioToMainThread())
                    .toList().subscribe(OfficialPushListConsumer.create(this, refresh, pbPushMessageList),
                    OfficialPushErrorConsumer.create(this, refresh));
        }
    }

    private PushMessageWrapper toMessageItem(PBPushMessage message) {
        return activity.markShowTime(new PushMessageWrapper(message, false));
    }

    /**
     * When clear is true the adapter is emptied and refilled. Otherwise the new items go after the
     * existing ones, starting at the old item count.
     */
    private void showMessages(boolean clear, PBPushMessageList response, List<PushMessageWrapper> pushMessages) {
        if (clear) {
            activity.adapter.clear();
            activity.adapter.addItems(pushMessages);
            activity.adapter.notifyDataSetChanged();
        } else {
            int positionStart = activity.adapter.getItemCount();
            activity.adapter.addItems(pushMessages);
            activity.adapter.notifyItemRangeInserted(positionStart, pushMessages.size());
        }
        activity.loadingView.handleResultWithTips(activity.adapter.getItemCount(), false, "暂无消息");
        // The footer state depends on how many messages this page returned, not on the list total.
        activity.messageList.updateFooterState(CollectionUtils.size(response.messages));
    }

    private void onError(boolean reset, Throwable t) {
        Logger.logError(t, "execution occurs error:" + t, new Object[0]);
        activity.finishLoading(reset);
    }

    @Override
    public void onError(PBPushMessageList pbPushMessageList, int resultCode, String resultMessage) {
        super.onError(pbPushMessageList, resultCode, resultMessage);
        Logger.logDebug("onError() called \npbPushMessageList = [%s], \nresultCode = [%s], \nresultMessage = [%s]", pbPushMessageList, resultCode, resultMessage);
        // The refresh flag from the request is passed on as the reset flag.
        activity.finishLoading(refresh);
    }

    // Entry points for the mapper and consumers created in onSuccess()
    public static PushMessageWrapper mapMessage(OfficialMsgActivity$3 callback, PBPushMessage message) {
        return callback.toMessageItem(message);
    }

    public static void deliverMessages(OfficialMsgActivity$3 callback, boolean clear, PBPushMessageList response, List<PushMessageWrapper> pushMessages) {
        callback.showMessages(clear, response, pushMessages);
    }

    public static void deliverError(OfficialMsgActivity$3 callback, boolean reset, Throwable t) {
        callback.onError(reset, t);
    }

}
