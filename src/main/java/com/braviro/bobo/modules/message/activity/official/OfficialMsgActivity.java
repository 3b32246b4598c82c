/*
 * Shows the official system notices as a paged list with pull-to-refresh, load-more and a retry
 * view. Every load goes through loadPage, which requests 30 messages from an offset. Offset 0
 * marks the request as a refresh, while load-more and retry pass the adapter's current item count
 * so pages append. Each response reaches a MessagePageCallback carrying that refresh flag; it
 * wraps every message with its time-separator flag through markShowTime, then replaces or appends
 * the adapter contents on the main thread. initAdapter must run before loadData and
 * releaseResources, because both use the views and adapter it assigns.
 */
package com.braviro.bobo.modules.message.activity.official;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.push.PBMessageClass;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.concurrent.TimeUnit;

import unnamed.DateUtils;
import unnamed.LiveMatchAdAdapter;
import unnamed.LoadMoreListener;
import unnamed.OfficialMsgClickListener;
import unnamed.NullSafe;
import unnamed.PushMessageWrapper;
import unnamed.RefreshHandler;
import unnamed.DeviceUtils;
import unnamed.UiUtils;
import com.braviro.bobo.protocol.push.PBPushMessage;
import com.braviro.bobo.protocol.push.PBPushMessageList;
import java.util.List;
import unnamed.CollectionUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.OfficialMessageMapper;
import unnamed.OfficialPushErrorConsumer;
import unnamed.OfficialPushListConsumer;
import unnamed.ResponseCallback;
import rx.Observable;

/**
 * @描述 官方系统通知
 */

public class OfficialMsgActivity extends BaseActivity {

    PtrFrameLayout refreshLayout;

    LoadingView loadingView;

    LoadMoreRecyclerView messageList;

    /**
     * Its item count doubles as the offset of the next page, so clearing or appending here moves
     * where the next load starts.
     */
    LiveMatchAdAdapter adapter;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
        setContentView(R.layout.activity_official_message);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.official_message);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.refresh_layout);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        UiUtils.setupPullRefresh(this, refreshLayout);
        loadingView.setExtraView(refreshLayout);
        messageList = (LoadMoreRecyclerView) findViewById(R.id.recycler_view);
        adapter = new LiveMatchAdAdapter(this);
        messageList.setAdapter(adapter);
        messageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void loadData() {
        // 30 matches the page size requested in loadPage. Load-more and retry both continue from
        // the current item count; for example, after 30 items the next request asks for offset 30.
        messageList.setLoadMoreParams(30, new LoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadPage(adapter.getItemCount());
            }

            @Override
            public void onRetry() {
                // Puts the list back into its loading state before repeating the request.
                messageList.setLoading();
                loadPage(adapter.getItemCount());
            }

        });
        loadingView.setOnRetryClickListener(OfficialMsgClickListener.create(this));
        refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Pulling always reloads from offset 0, which the callback treats as a refresh
                // that replaces the list.
                loadPage(0);
            }
        });
    }

    /**
     * Shows the full loading state and restarts from the first page, so a retry replaces the list
     * rather than appending to it.
     */
    private void onRetryClick(View view) {
        loadingView.showLoading();
        loadPage(0);
    }

    @Override
    public void releaseResources() {
        // Issues the first page request; offset 0 makes it a refresh.
        loadPage(0);
    }

    private void loadPage(int offset) {
        // Offset 0 is the only case treated as a refresh, and any other offset appends. The flag
        // is stored in the callback, so each response is handled by the request that produced it.
        final boolean refresh = offset == 0;
        appComponent().noticeApi().fetchPushMessages(
                PBMessageClass.OFFICIAL_MSG, offset, 30,
                new MessagePageCallback(this, refresh));
    }

    /**
     * Shared end step of both error paths. It stops the pull-refresh spinner, lets the loading
     * view choose its state from the current item count, and passes reset on to the list's load
     * result.
     */
    void finishLoading(boolean reset) {
        refreshLayout.refreshComplete();
        loadingView.handleResult(adapter.getItemCount(), true);
        messageList.setLoadResult(reset);
    }

    /**
     * needsTimeSeparator is called with no previous message. So any message with a nonzero
     * createDate gets flag true, and one with createDate 0 keeps the false it was built with.
     */
    PushMessageWrapper markShowTime(PushMessageWrapper messageWrapper) {
        Long time = NullSafe.toLong(messageWrapper.pushMessage.createDate);
        if (time != 0) {
            messageWrapper.flag = needsTimeSeparator(messageWrapper, null);
        }
        return messageWrapper;
    }

    /**
     * A zero current time gives false, and a missing previous message or zero previous time gives
     * true. A current time earlier than the previous one gives false. Otherwise the result is true
     * when the raw gap passes the five-minute check or the start-of-day difference passes the
     * one-day check.
     */
    private boolean needsTimeSeparator(PushMessageWrapper current, PushMessageWrapper pre) {
        boolean needsSeparator = false;
        long currentTime = NullSafe.toLong(current.pushMessage.createDate);
        if (currentTime == 0) {
            needsSeparator = false;
        } else if (pre == null) {
            needsSeparator = true;
        } else {
            long preTime = NullSafe.toLong(pre.pushMessage.createDate);
            if (preTime == 0) {
                needsSeparator = true;
            } else {
                if (currentTime >= preTime) {
                    long timeOffset = currentTime - preTime;
                    if (DateUtils.diffInUnits(timeOffset, 5L, TimeUnit.MINUTES) > 0) {
                        needsSeparator = true;
                    } else {
                        // This branch is reached only when the gap fails the five-minute check. It
                        // compares the start-of-day values of both times against one day instead
                        // of the raw gap.
                        long currentOffset = DateUtils.startOfDay(currentTime) - DateUtils.startOfDay(preTime);
                        if(DateUtils.diffInUnits(currentOffset, 1L, TimeUnit.DAYS) >= 0) {
                            needsSeparator = true;
                        }
                    }
                }
            }
        }
        return needsSeparator;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UiUtils.prepareRefresh(refreshLayout);
    }

    // Entry point for the retry click listener set in loadData()
    public static void dispatchRetryClick(OfficialMsgActivity activity, View view) {
        activity.onRetryClick(view);
    }

    /**
     * Handles one page response. refresh is fixed when the request is made and decides whether
     * showMessages clears the adapter or appends to it.
     */
    public static class MessagePageCallback extends ResponseCallback<PBPushMessageList> {

        final OfficialMsgActivity activity;
        final boolean refresh;

        MessagePageCallback(OfficialMsgActivity activity, boolean refresh) {
            this.activity = activity;
            this.refresh = refresh;
        }

        @Override
        public void onSuccess(PBPushMessageList pbPushMessageList, int resultCode, String resultMessage) {
            Logger.logDebug("onSuccess() called \npbPushMessageList = [%s], \nresultCode = [%s], \nresultMessage = [%s]", pbPushMessageList, resultCode, resultMessage);
            if (pbPushMessageList == null) {
                // A null body is treated like a server error and ends the refresh and loading
                // states through the same path.
                onError(pbPushMessageList, resultCode, resultMessage);
            } else {
                // The spinner is stopped before the asynchronous mapping starts, so it stops even
                // if the lifecycle binding later drops the result.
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

        /**
         * Each wrapper starts with flag false, and markShowTime may then set it.
         */
        private PushMessageWrapper toMessageItem(PBPushMessage message) {
            return activity.markShowTime(new PushMessageWrapper(message, false));
        }

        /**
         * When clear is set, the whole list is replaced and a full change is notified. Otherwise
         * the items are added at the end and only that range is notified; with 30 items shown and
         * 30 received, positions 30 to 59 are inserted. The footer state uses the response's raw
         * message count, not the adapter total.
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
            activity.messageList.updateFooterState(CollectionUtils.size(response.messages));
        }

        /**
         * Error path of the Rx chain: it logs the throwable and ends loading with the refresh flag
         * of this page.
         */
        private void onError(boolean reset, Throwable t) {
            Logger.logError(t, "execution occurs error:" + t, new Object[0]);
            activity.finishLoading(reset);
        }

        @Override
        public void onError(PBPushMessageList pbPushMessageList, int resultCode, String resultMessage) {
            // Also reached from onSuccess when the body is null.
            super.onError(pbPushMessageList, resultCode, resultMessage);
            Logger.logDebug("onError() called \npbPushMessageList = [%s], \nresultCode = [%s], \nresultMessage = [%s]", pbPushMessageList, resultCode, resultMessage);
            activity.finishLoading(refresh);
        }

        // Entry points for the mapper and consumers created in onSuccess()
        public static PushMessageWrapper mapMessage(MessagePageCallback callback, PBPushMessage message) {
            return callback.toMessageItem(message);
        }

        public static void deliverMessages(MessagePageCallback callback, boolean clear, PBPushMessageList response, List<PushMessageWrapper> pushMessages) {
            callback.showMessages(clear, response, pushMessages);
        }

        public static void deliverError(MessagePageCallback callback, boolean reset, Throwable t) {
            callback.onError(reset, t);
        }

    }
}
