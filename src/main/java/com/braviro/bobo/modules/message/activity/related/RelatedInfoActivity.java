/*
 * Shows the signed-in user's system notices in a swipe list where each row reveals a delete item
 * that asks for confirmation before calling the server. releaseResources opens the login screen
 * when no user is signed in. Otherwise it stores the user id, resets the shared offset and posts a
 * delayed first load. loadNotices fetches 30 notices starting at the adapter's count, driven by
 * pull-to-refresh, the retry view and a scroll listener that loads more at the bottom. The static
 * currentOffset together with hasMore and isLoading decides whether more pages are requested and
 * whether an empty response means no data or no more data.
 */
package com.braviro.bobo.modules.message.activity.related;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.notice.PBSystemNoticeList;
import com.braviro.bobo.view.swipelist.SwipeMenuListView;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;
import com.squareup.wire.Message;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.CoreDialog;
import unnamed.DeviceUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.RelatedInfoClickListener;
import unnamed.RelatedInfoDialogListener;
import unnamed.RelatedInfoMenuCreator;
import unnamed.RelatedInfoRefreshRunnable;
import unnamed.RelatedInfoSwipeListener;
import unnamed.ResponseCallback;
import unnamed.SimpleClickListener;
import unnamed.StringArrayUtil;
import unnamed.SwipeMenu;
import unnamed.SwipeMenuItem;
import unnamed.SystemNoticeAdapter;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.RelatedInfoTaskRunnable;
import unnamed.RefreshHandler;

/**
 * 系统通知
 */
public class RelatedInfoActivity extends BaseActivity {

    /**
     * Static, so its value is shared by every instance of this activity. It counts the notices
     * received since the last reset in releaseResources or a refresh. 0 means nothing has loaded
     * yet, and load-more only starts once it reaches 30.
     */
    static int currentOffset = 0;
    SystemNoticeAdapter adapter;

    View footerView = null;
    TextView footerText;

    /**
     * Cleared when a later page comes back empty, and set again only by a refresh.
     */
    boolean hasMore = true;
    /**
     * Set before each request and cleared in onFinish, so the scroll listener does not start a
     * second load while this flag is set.
     */
    private boolean isLoading = false;
    /**
     * Stays null until releaseResources finds a signed-in user; loadNotices returns early while it
     * is blank.
     */
    private String userId;

    private SwipeMenuListView swipeListView;

    private PtrFrameLayout refreshLayout;

    private LoadingView loadingView;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_related_info);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.title_activity_related_info);
        topBarHandler.setRightIcon(R.mipmap.ic_large_settings);

        refreshLayout = (PtrFrameLayout) findViewById(R.id.refresh_layout);
        UiUtils.setupPullRefresh(this, refreshLayout);
        // Keeps horizontal row swipes from being taken as a pull-to-refresh gesture.
        refreshLayout.disableWhenHorizontalMove(true);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        loadingView.setExtraView(refreshLayout);

        footerView = View.inflate(this, R.layout.view_loading_more, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_loading);

        swipeListView = (SwipeMenuListView) findViewById(R.id.swipeListView);
        adapter = new SystemNoticeAdapter(this, 1);
        UiUtils.addListHeader(getActivity(), swipeListView);
        UiUtils.setEmptyListView(getActivity(), swipeListView);
        swipeListView.setAdapter(adapter);
        swipeListView.setMenuCreator(RelatedInfoMenuCreator.getInstance());
        swipeListView.setSwipeDirection(1);
        // The footer holds the load-more and no-more text. Load-more makes it visible and a
        // refresh hides it.
        swipeListView.addFooterView(footerView);
    }

    /**
     * Builds the delete item for a swipe menu, with its width taken from the dp_70 dimension.
     */
    private static void buildDeleteMenuItem(SwipeMenu item) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(AppContext.me());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(14);
        deleteItem.setTitleColor(Color.WHITE);
        deleteItem.setWidth(AppContext.me().getResources().getDimensionPixelSize(R.dimen.dp_70));
        item.addMenuItem(deleteItem);
    }

    @Override
    public void loadData() {
        swipeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Load-more waits until at least one full page of 30 has arrived; a first page of
                // 12 leaves currentOffset at 12, so the list never pages. The list must then be
                // idle with its last position visible, and getCount includes the header and footer
                // rows.
                if(currentOffset >= 30){
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                            && view.getLastVisiblePosition() >= view.getCount() - 1) {
                        if (hasMore && !isLoading){
                            footerView.setVisibility(View.VISIBLE);
                            footerText.setText(getString(R.string.load_more));
                            loadNotices();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        swipeListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // Pull-to-refresh is disabled for the length of a row swipe and enabled again when
                // the swipe ends.
                refreshLayout.setEnabled(false);
            }

            @Override
            public void onSwipeEnd(int position) {
                refreshLayout.setEnabled(true);
            }
        });

        loadingView.setOnRetryClickListener(RelatedInfoClickListener.create(this));
        swipeListView.setOnMenuItemClickListener(RelatedInfoSwipeListener.create(this));

        refreshLayout.setPtrHandler(new NoticeRefreshHandler(this));

        topBarHandler.getRightView().setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                Navigator.startActivity(RelatedInfoActivity.this, RelatedMsgSettingActivity.class);
            }
        });
    }

    private void onRetryClick(View view) {
        loadingView.showLoading();
        loadNotices();
    }

    /**
     * Only opens the confirmation dialog. The delete request is made from its positive button
     * through onDeleteConfirmed, with the same position.
     */
    private boolean showDeleteConfirm(final int position, SwipeMenu item, int index) {
        new CoreDialog.CoreDialogBuilder(RelatedInfoActivity.this)
                .setMessage("确定删除这条消息吗？")
                .setPositiveListener(RelatedInfoDialogListener.create(this, position))
                .create().show();
        return false;
    }

    private void deleteMessage(final int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The notice is looked up by the position captured at the menu click. The row is removed
        // from the adapter only after the server reports success.
        appComponent().noticeApi().deleteSystemNotice(appComponent().userSession().getUserId(), adapter.getNotice(position), new ResponseCallback<Message>() {
            @Override
            public void onSuccess(Message response, int resultCode, String resultMessage) {
                adapter.removeAt(position);
                ToastUtils.showBottomToast("删除消息成功");
            }
        });
    }

    @Override
    public void releaseResources() {
        // Without a signed-in user the activity opens the login screen and closes itself, so no
        // request is made.
        if (!appComponent().userSession().isLoggedIn()) {
            Navigator.startActivity(this, LoginActivity.class);
            finish();
        } else {
            userId = appComponent().userSession().getUserId();
            currentOffset = 0;
            loadingView.showLoading();
            // currentOffset is reset first so the coming response is judged as a first page. The
            // load then runs after a 50 ms delay and is bound to the activity lifecycle.
            RxThreadUtils.postDelay(RelatedInfoRefreshRunnable.create(this), 50L, bindLifecycle());
        }
    }

    private void reload() {
        loadNotices();
    }

    final void loadNotices() {
        if (StringArrayUtil.isAllBlank(new String[]{userId})) {
            return;
        }
        isLoading = true;
        // The request offset is the adapter's count, not currentOffset. currentOffset only drives
        // the load-more gate and the empty-versus-no-more choice below.
        appComponent().noticeApi().fetchConnectMatchNotices(userId, adapter.getCount(), 30, new ResponseCallback<PBSystemNoticeList>() {
            @Override
            public void onSuccess(PBSystemNoticeList response, int resultCode, String resultMessage) {
                Logger.logDebug("PBSystemNoticeList Match:%s", response);
                if (response == null || response.notices.size() == 0) {
                    // An empty first page shows the empty state. An empty later page shows the
                    // no-more text and stops further load-more.
                    if(currentOffset == 0){
                        loadingView.showEmpty();
                    }else {
                        footerText.setText(getString(R.string.no_more));
                        hasMore = false;
                    }
                } else {
                    // For example, pages of 30 and then 5 raise currentOffset to 30 and then 35.
                    currentOffset += response.notices.size();
                    adapter.setNotices(response.notices);
                    loadingView.handleResult(adapter.getCount(), false);
                }
            }

            @Override
            public void onError(PBSystemNoticeList response, int resultCode, String resultMessage) {
                loadingView.handleResult(adapter.getCount(), true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // isLoading is cleared here rather than in onSuccess or onError, and the refresh
                // spinner is stopped here as well.
                isLoading = false;
                refreshLayout.refreshComplete();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.logDebug("onDestroy Match");
    }

    // Entry points for the listeners and tasks created in initAdapter(), loadData() and releaseResources()
    public static void createMenu(SwipeMenu menu) {
        buildDeleteMenuItem(menu);
    }

    public static void onDeleteConfirmed(RelatedInfoActivity activity, int position, DialogInterface dialog, int which) {
        activity.deleteMessage(position, dialog, which);
    }

    public static void onRetryClicked(RelatedInfoActivity activity, View view) {
        activity.onRetryClick(view);
    }

    public static boolean onMenuItemClicked(RelatedInfoActivity activity, int position, SwipeMenu item, int index) {
        return activity.showDeleteConfirm(position, item, index);
    }

    public static void reloadNotices(RelatedInfoActivity activity) {
        activity.reload();
    }

    /**
     * Pull-to-refresh handler that resets all paging state before posting a delayed reload.
     */
    public static class NoticeRefreshHandler extends RefreshHandler {

        final RelatedInfoActivity activity;

        NoticeRefreshHandler(RelatedInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh(PtrFrameLayout frame) {
            RelatedInfoActivity.currentOffset = 0;
            activity.hasMore = true;
            activity.footerView.setVisibility(View.GONE);
            // After the adapter is cleared, the next request starts again from its count, because
            // loadNotices uses the adapter count as the offset.
            activity.adapter.clear();
            activity.footerText.setText("");
            // Like the first load, the reload runs after 50 ms and is bound to the activity
            // lifecycle.
            RxThreadUtils.postDelay(RelatedInfoTaskRunnable.create(this), 50L, activity.bindLifecycle());
        }

        private void refreshNotices() {
            activity.loadNotices();
        }

        // Entry point for the delayed task posted in onRefresh()
        public static void runRefresh(NoticeRefreshHandler handler) {
            handler.refreshNotices();
        }

    }
}
