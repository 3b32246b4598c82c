/*
 * Shows a group's member ranking for the board type passed in the fragment arguments, with
 * pull-to-refresh and paging. onEnter finds the views and installs the adapter, and onExit wires
 * item clicks, retry, load-more and pull refresh. When lazyLoad runs with isFirst false, the
 * cached ranking is read on a background thread and shown, and then the first page is fetched from
 * the group service. Fresh results replace the list and are cached per board type and group, while
 * later pages are appended. Tapping a member opens that user's personal center.
 */
package com.braviro.bobo.modules.groups.activity.index;

import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseLazyFragment;
import com.braviro.bobo.modules.groups.activity.post.PostSendActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberList;
import com.braviro.bobo.protocol.group.PBGroupPrideBoardType;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;
import com.squareup.wire.Message;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.BooleanCallback;
import unnamed.ButtonClickListener;
import unnamed.CollectionUtils;
import unnamed.GroupMemberCardItem;
import unnamed.GroupMemberRankAdapter;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.Navigator;
import rx.Observable;
import unnamed.RefreshHandler;
import unnamed.ResponseCallback;
import unnamed.RxThreadUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;

public class GroupIndexRankFragment extends BaseLazyFragment implements BooleanCallback {

    private PBGroupPrideBoardType rankType;
    private PtrFrameLayout refreshLayout;
    private LoadMoreRecyclerView recyclerView;
    private LoadingView loadingView;

    private PBGroup group;

    private GroupMemberRankAdapter adapter;

    /**
     * Reads the PBGroup argument on first use and keeps it afterwards. While the argument is
     * absent, each call reads the arguments again.
     */
    private PBGroup getGroup() {
        if (group == null) {
            group = (PBGroup) (getArguments().getSerializable("param_fragment_pbgroup_item"));
        }
        return group;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.group_index_rank_fragment;
    }

    @Override
    public void onEnter() {
        // Every load and cache lookup calls rankType.getValue(), so this argument must be present
        // before any data is requested.
        rankType = (PBGroupPrideBoardType) getArguments().getSerializable("param_group_index_tab");
        // The views come from getView(), so onEnter needs the inflated fragment view.
        refreshLayout = (PtrFrameLayout) getView().findViewById(R.id.refresh_layout);
        UiUtils.setupPullRefresh(getContext(), refreshLayout);
        recyclerView = (LoadMoreRecyclerView) getView().findViewById(R.id.recycler_view);
        loadingView = (LoadingView) getView().findViewById(R.id.loading_view);
        loadingView.setViewCreator(refreshLayout, this::createEmptyView);
        adapter = new GroupMemberRankAdapter(getActivity());
        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.getAdapter().addHeaderView(View.inflate(getContext(), R.layout.group_index_post_list_header, null));
    }

    /**
     * Unlike the post list's empty view, this one always gets a click handler that opens the post
     * composer from the host's intent, with no role check.
     */
    private View createEmptyView() {
        TextView textView = (TextView) View.inflate(getContext(), R.layout.group_index_post_empty, null);
        textView.setText("暂无数据");
        textView.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                startActivity(getActivity().getIntent().setClass(getActivity(), PostSendActivity.class));
            }
        });
        return textView;
    }

    @Override
    public void onExit() {
        adapter.setItemClickListener(this::onItemClick);
        loadingView.setOnRetryClickListener(this::onRetryClick);
        // Both load-more and retry request a non-fresh page whose offset is the current item
        // count. The page size of 30 matches the request size in loadData.
        recyclerView.setLoadMoreParams(30, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false, adapter.getItemCount());
            }

            @Override
            public void onRetry() {
                loadData(false, adapter.getItemCount());
            }
        });

        refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // After a 50 ms delay tied to bindLifecycle(), the first page is reloaded in fresh
                // mode.
                RxThreadUtils.postDelay(this::reloadRank, 50L, bindLifecycle());
            }

            private void reloadRank() {
                loadData(true, 0);
            }
        });
    }

    private void onItemClick(View v, int position) {
        Logger.logDebug("call (): position : %s", position);
        // Each adapter item wraps a PBGroupMember, and its user's id selects the profile to open.
        PBGroupMember pbRankMember = (PBGroupMember) adapter.getItem(position).getData();
        Navigator.openPersonCenter(getActivity(), pbRankMember.user.userId);
    }

    private void onRetryClick(View view) {
        // Retry always restarts from offset 0 in fresh mode, so a success both replaces the list
        // and rewrites the cache.
        loadData(true, 0);
    }

    @Override
    public void onRelease() {
        if (rankType != null) {
            Logger.logDebug("mRankType:%s", rankType);
        }
    }

    @Override
    public void lazyLoad(boolean isFirst) {
        // Nothing loads when isFirst is true; only a later call with isFirst false starts
        // loadRankData.
        if (!isFirst) {
            loadRankData();
        }
    }

    @Override
    public void onInvisible(boolean isFirst) {
    }

    @Override
    public void onCheckedChanged(boolean mOffset) {
        Logger.logDebug("onOffsetChanged3:%s", mOffset);
        refreshLayout.setEnabled(mOffset);
    }

    private void loadRankData() {
        // Reads the cached board on a background thread and turns a null or empty member list into
        // an empty stream. Each member is wrapped in a GroupMemberCardItem and the list is
        // delivered on the main thread.
        RxThreadUtils.fromSupplierBackground(this::loadCachedMembers)
                .flatMap(GroupIndexRankFragment::toMembersObservable)
                .flatMap(GroupIndexRankFragment::wrapMember)
                .toList()
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(this::showMembers, GroupIndexRankFragment::logLoadError);
    }

    private PBGroupMemberList loadCachedMembers() {
        return appComponent().groupCache().getCachedGroupRank(rankType.getValue(), getGroup().groupId);
    }

    private static Observable<PBGroupMember> toMembersObservable(PBGroupMemberList pbGroupMemberList) {
        return pbGroupMemberList == null || CollectionUtils.isEmpty((Collection) pbGroupMemberList.members) ? Observable.from(new ArrayList<>()) : Observable.from(pbGroupMemberList.members);
    }

    private static Observable<GroupMemberCardItem> wrapMember(PBGroupMember member) {
        return Observable.just(new GroupMemberCardItem(member));
    }

    /**
     * Cached members are added without clearing the list, but the fresh request that follows
     * clears it before adding its own results.
     */
    private void showMembers(List<GroupMemberCardItem> models) {
        if (CollectionUtils.isNotEmpty(models)) {
            adapter.addItems(models);
            adapter.notifyDataSetChanged();
        } else {
            loadingView.showLoading();
        }
        loadData(true, 0);
    }

    private static void logLoadError(Throwable error) {
        Logger.logError(error, "execution occurs error:" + error);
    }

    private void loadData(final boolean isFreshMode, final int offset) {
        // The full loading view appears only when the list is empty, so paging and refreshes over
        // existing rows keep those rows visible.
        if (adapter.getItemCount() <= 0) {
            loadingView.showLoading();
        }
        final String groupId = getGroup().groupId;
        Logger.logDebug("start to loadData type:%s, group.groupId:%s", rankType.getValue(), groupId);
        // Requests 30 members of this board type for the group, starting at offset.
        appComponent().groupService().getPrideBoard(groupId, rankType.getValue(), 30, offset, new ResponseCallback() {
            @Override
            public void onSuccessResponse(Message message, int errCode, String errMsg) {
                handleMemberList((PBGroupMemberList) message, errCode, errMsg);
            }

            public void handleMemberList(PBGroupMemberList pbGroupMemberList, int errCode, String errMsg) {
                Logger.logDebug("pbGroupMemberList size:%s , response:%s", pbGroupMemberList.members.size(), pbGroupMemberList);
                handleMembers(pbGroupMemberList, isFreshMode);
                // Every fresh-mode call in this class uses offset 0, so only first pages are
                // written to the cache under the board type and group id.
                if (isFreshMode) {
                    appComponent().groupCache().cacheGroupRank(rankType.getValue(), groupId, pbGroupMemberList);
                }
            }

            @Override
            public void onError(Message message, int errCode, String errMsg) {
                handleMemberError((PBGroupMemberList) message, errCode, errMsg);
            }

            public void handleMemberError(PBGroupMemberList pbGroupMemberList, int errCode, String errMsg) {
                Logger.logDebug("pbGroupMemberList failure");
                // On failure the loading view gets the current item count with the error flag. The
                // list's load result receives the fresh-mode flag.
                loadingView.handleResult(adapter.getItemCount(), true);
                recyclerView.setLoadResult(isFreshMode);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator once the callback finishes.
                refreshLayout.refreshComplete();
            }
        });
    }

    private void handleMembers(PBGroupMemberList pbGroupMemberList, final boolean isFreshMode) {
        // Wraps each returned member and switches to the main thread before the list is updated.
        Observable.from(pbGroupMemberList.members)
                .flatMap(GroupIndexRankFragment::wrapMemberCopy)
                .toList()
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(models -> showRankList(isFreshMode, models), GroupIndexRankFragment::logRankError);
    }

    private static Observable<GroupMemberCardItem> wrapMemberCopy(PBGroupMember member) {
        return Observable.just(new GroupMemberCardItem(member));
    }

    private void showRankList(boolean isFreshMode, List<GroupMemberCardItem> models) {
        Logger.logDebug("indexRanks, size:", models.size());
        // A fresh page replaces the list, so a refresh returning 30 members leaves 30 rows. A
        // later page of 12 is appended, leaving 42 rows.
        if (isFreshMode) {
            adapter.clear();
        }
        adapter.addItems(models);
        adapter.notifyDataSetChanged();
        loadingView.handleResult(adapter.getItemCount(), false);
        // The footer receives the size of the page just received.
        recyclerView.updateFooterState(CollectionUtils.size(models));
    }

    private static void logRankError(Throwable error) {
        Logger.logError(error, "execution occurs error:" + error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs UiUtils.prepareRefresh on the refresh layout after the base class has torn the view
        // down.
        UiUtils.prepareRefresh(refreshLayout);
    }

}
