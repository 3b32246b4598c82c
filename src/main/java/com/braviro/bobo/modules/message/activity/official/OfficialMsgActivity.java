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

/**
 * @描述 官方系统通知
 */

public class OfficialMsgActivity extends BaseActivity {

    PtrFrameLayout refreshLayout;

    LoadingView loadingView;

    LoadMoreRecyclerView messageList;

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
        messageList.setLoadMoreParams(30, new LoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The next page starts at the number of items already shown.
                loadPage(adapter.getItemCount());
            }

            @Override
            public void onRetry() {
                messageList.setLoading();
                loadPage(adapter.getItemCount());
            }

        });
        loadingView.setOnRetryClickListener(OfficialMsgClickListener.create(this));
        refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                loadPage(0);
            }
        });
    }

    private void onRetryClick(View view) {
        loadingView.showLoading();
        loadPage(0);
    }

    @Override
    public void releaseResources() {
        // First load of the screen, always from offset 0.
        loadPage(0);
    }

    /**
     * Offset 0 marks a refresh, whose result replaces the list; any other offset appends. The page
     * size of 30 must match the one passed to setLoadMoreParams.
     */
    private void loadPage(int offset) {
        final boolean refresh = offset == 0;
        appComponent().noticeApi().fetchPushMessages(
                PBMessageClass.OFFICIAL_MSG, offset, 30,
                new OfficialMsgActivity$3(this, refresh));
    }

    /**
     * Called when a load fails. It stops the pull-to-refresh indicator, lets the loading view show
     * its error state when the list is empty, and passes reset on to the list's load-more state.
     */
    void finishLoading(boolean reset) {
        refreshLayout.refreshComplete();
        loadingView.handleResult(adapter.getItemCount(), true);
        messageList.setLoadResult(reset);
    }

    /**
     * Because this passes no previous message, every message with a non-zero createDate gets flag
     * true. A message whose createDate is zero keeps the flag it was built with.
     */
    PushMessageWrapper markShowTime(PushMessageWrapper messageWrapper) {
        Long time = NullSafe.toLong(messageWrapper.pushMessage.createDate);
        if (time != 0) {
            messageWrapper.flag = needsTimeSeparator(messageWrapper, null);
        }
        return messageWrapper;
    }

    /**
     * A createDate of zero never gets a separator. There is always one when there is no previous
     * message or its createDate is zero. If current is older than pre, there is none. Otherwise
     * there is one when DateUtils.diffInUnits puts the gap past 5 minutes, or when the two
     * start-of-day values are at least a day apart.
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
}
