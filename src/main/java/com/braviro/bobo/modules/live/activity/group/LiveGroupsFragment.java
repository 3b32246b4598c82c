/*
 * Shows the groups tied to one live match, listed under ranking titles, with pull-to-refresh,
 * paging and a button that binds the user to the match. onEnter finds the views and installs the
 * adapter, and onExit wires the listeners. onRelease then resolves the match, shows any locally
 * cached group list and fetches the first page from the group service. Each successful refresh
 * replaces the rows and saves a copy back to the local cache on an IO thread. Bus events trigger a
 * refresh, a full reload, or a new match for the bind button.
 */
package com.braviro.bobo.modules.live.activity.group;

import android.view.View;
import android.widget.Button;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.group.PBGetMatchGroupReq;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupRankItem;
import com.braviro.bobo.protocol.group.PBGroupRankings;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.commons.ui.fragment.SimpleStateFragment;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;
import com.squareup.wire.Message;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractResponseListener;
import unnamed.ResponseCallback;
import unnamed.CollectionUtils;
import unnamed.EventBus;
import unnamed.GroupChangeEvent;
import unnamed.GroupListAdapter;
import unnamed.IdleStateEvent;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.MatchHolder;
import unnamed.Navigator;
import unnamed.NullSafe;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RefreshHandler;
import unnamed.TeamOrGroupTarget;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;

public class LiveGroupsFragment extends SimpleStateFragment {
    private LoadingView loadingView;
    private PtrFrameLayout refreshLayout;
    private LoadMoreRecyclerView recyclerView;
    private GroupListAdapter adapter;

    /**
     * Disabled and relabelled once the match is connected, either from the match flag or after a
     * successful follow.
     */
    private Button bindButton;

    /**
     * 本场比赛的ID.
     */
    private String matchId;

    /**
     * 本场比赛数据.
     */
    private PBMatch match;

    /**
     * Page size for each listMatchGroup request, and the paging threshold given to the list.
     */
    private static final int pageLimit = PBGetMatchGroupReq.DEFAULT_LIMIT;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_groups;
    }

    @Override
    public void onEnter() {
        refreshLayout = (PtrFrameLayout) findView(R.id.pcfl_live_groups);
        bindButton = (Button) findView(R.id.bt_bind_match);
        recyclerView = (LoadMoreRecyclerView) findView(R.id.mrv_groups);
        loadingView = (LoadingView) findView(R.id.loading_view);

        UiUtils.setupPullRefresh(getContext(), refreshLayout);
        loadingView.setExtraView(refreshLayout);
        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        adapter = new GroupListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onExit() {
        bindButton.setOnClickListener(this::onFollowClick);
        // Paging continues from the adapter's current row count. A pull-to-refresh or the loading
        // view's retry always restarts from offset 0 with refresh set.
        recyclerView.setLoadMoreParams(pageLimit, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchGroups(false, adapter.getItemCount());
            }

            @Override
            public void onRetry() {
                // Retry puts the footer back into its loading state before requesting the same
                // page again.
                recyclerView.setLoading();
                fetchGroups(false, adapter.getItemCount());
            }
        });
        loadingView.setOnRetryClickListener(this::onRetryClick);
        refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                fetchGroups(true, 0);
            }
        });
    }

    private void onFollowClick(View view) {
        followMatch();
    }

    private void onRetryClick(View view) {
        loadingView.showLoading();
        fetchGroups(true, 0);
    }

    @Override
    public void onRelease() {
        // The hosting activity must be a LiveGroupActivity. When it has no match yet, the id comes
        // from the KEY_LIVE_MATCH intent extra and the bind button keeps its layout state.
        match = ((LiveGroupActivity) getActivity()).getMatch();
        if (match != null) {
            matchId = NullSafe.nullToEmpty(match.matchId);
            updateBindButton();
        } else {
            matchId = getActivity().getIntent().getStringExtra("KEY_LIVE_MATCH");
        }

        // The cache read runs off the main thread and its result is handled on the main thread;
        // failures are only logged.
        RxThreadUtils.fromSupplier(this::loadCachedGroups) // 加载本地数据
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(this::showGroups, LiveGroupsFragment::logError);
    }

    private List loadCachedGroups() {
        return AppContext.component().matchManager().getGroupRelation(matchId);
    }

    /**
     * With cached rows, they are shown at once and the first page is fetched without the loading
     * view. With no cache, the loading view is shown until the fetch completes.
     */
    private void showGroups(List groups) {
        if (CollectionUtils.isNotEmpty(groups)) {
            adapter.clear();
            adapter.addAll(groups);
            adapter.notifyDataSetChanged();
            fetchGroups(true, 0);
        } else {
            reloadGroups();
        }
    }

    private static void logError(Throwable e) {
        Logger.logError(e, "execution occurs error:" + e);
    }

    @Override
    public void refreshView() {

    }

    private void reloadGroups() {
        loadingView.showLoading();
        fetchGroups(true, 0);
    }

    /**
     * refresh chooses between replacing and appending rows, and also decides whether the result is
     * written back to the cache; offset is where the server page starts.
     */
    private void fetchGroups(final boolean refresh, int offset) {
        AppContext.component().groupService().listMatchGroup(matchId, offset, pageLimit, new ResponseCallback<PBGroupRankings>() {
            @Override
            public void onSuccessResponse(PBGroupRankings data, int resultCode, String resultMessage) {
                handleRankings(data, resultCode, resultMessage);
            }

            protected void handleRankings(PBGroupRankings rankings, int resultCode, String resultMessage) {
                refreshLayout.refreshComplete();
                // A response without a list is treated as a failure, even when it arrives through
                // onSuccessResponse.
                if (rankings != null && rankings.list != null) {
                    if (refresh) {
                        adapter.clear();
                    }

                    // Each ranking item with groups becomes a title row followed by one row per
                    // group; null items and items with no groups add nothing. For example, items
                    // with 3 and 0 groups yield 4 rows.
                    for (PBGroupRankItem item : rankings.list) {
                        if (item == null || CollectionUtils.isEmpty(item.groups)) continue;
                        adapter.add(new TeamOrGroupTarget(item.title));
                        for (PBGroup group : item.groups) {
                            adapter.add(new TeamOrGroupTarget(group));
                        }
                    }

                    adapter.notifyDataSetChanged();
                    // Shows the empty tip when no rows remain.
                    loadingView.handleResultWithTips(adapter.getItemCount(), false, "暂无群组");
                    // The footer is driven by the number of ranking items in this page, not by the
                    // number of rows added.
                    recyclerView.updateFooterState(CollectionUtils.size(rankings.list));
                    // Only a refresh result is cached, so the cache holds the list as it stands
                    // right after a first-page load.
                    if (refresh) {
                        showLoading();
                    }
                } else {
                    handleFailure(rankings, resultCode, resultMessage);
                }
            }

            @Override
            public void onError(PBGroupRankings data, int resultCode, String resultMessage) {
                handleFailure(data, resultCode, resultMessage);
            }

            // Ends the pull-to-refresh and passes the existing row count to the loading view with
            // the error flag. It also tells the list whether the failed call was a refresh.
            protected void handleFailure(PBGroupRankings groups, int resultCode, String resultMessage) {
                refreshLayout.refreshComplete();
                loadingView.handleResult(adapter.getItemCount(), true);
                recyclerView.setLoadResult(refresh);
            }
        });
    }

    /**
     * 在后台线程缓存当前的群组列表.
     */
    private void showLoading() {
        // Copies the adapter's groups on the main thread; only the copy is used on the IO thread.
        final List groups = new ArrayList(adapter.getGroups());
        final String id = matchId;
        // The lambda captures the copied list and the id, so later changes to the adapter or to
        // matchId do not affect this save.
        Runnable houseKeeper = () -> AppContext.component().matchManager().saveGroupRelation(id, groups);
        RxThreadUtils.runOnIO(houseKeeper);
    }

    private void saveGroups() {
        AppContext.component().matchManager().saveGroupRelation(matchId, adapter.getGroups());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UiUtils.prepareRefresh(refreshLayout);
    }

    /**
     * Logged-out users are sent to the login screen instead. On success the button is locked into
     * its done state and an IdleStateEvent is posted.
     */
    private void followMatch() {
        if (!AppContext.component().userSession().isLoggedIn()) { // 需要先登录.
            Navigator.startActivityWithReturnKey(getActivity(), LoginActivity.class, "simple_back");
        } else {
            String userId = AppContext.component().userSession().getUserId();
            AppContext.component().remoteMatchRepository()
                    .setSmartGroupMatch(userId, match, new AbstractResponseListener<Message>() {
                        @Override
                        public void onSuccessResponse(Message data, int resultCode, String resultMessage) {
                            Logger.logDebug("call onSuccess(): message = [%s], resultCode = [%s], resultMessage = [%s]", data, resultCode, resultMessage);
                            bindButton.setText("已关联本场比赛");
                            bindButton.setEnabled(false);
                            bindButton.setBackgroundResource(R.drawable.live_bind_match_done_bg);
                            ToastUtils.showBottomToast(R.string.live_connect_match_success);
                            // This event is also handled by onSetCurrentMatchSuccessEvent, which
                            // reruns onRelease.
                            EventBus.post(new IdleStateEvent());
                        }
                    });
        }
    }

    private void updateBindButton() {
        // The enabled branch leaves the button text as it is.
        if (NullSafe.toBoolean(match.isConnectToGroup)) {
            bindButton.setEnabled(false);
            bindButton.setText("已关联本场比赛");
        } else {
            bindButton.setEnabled(true);
        }
    }

    /**
     * Any group change restarts from the first page and replaces the rows.
     */
    @Subscribe
    public void onGroupChangeEvent(GroupChangeEvent event) {
        fetchGroups(true, 0);
    }

    /**
     * Rebuilds the whole screen state: match, bind button, cached list and first page.
     */
    @Subscribe
    public void onSetCurrentMatchSuccessEvent(IdleStateEvent event) {
        onRelease();
    }

    @Subscribe
    public void onLiveGroupsEvent(MatchHolder event) {
        match = event.match;
        updateBindButton();
    }
}
