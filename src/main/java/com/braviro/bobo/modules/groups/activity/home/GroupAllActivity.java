/*
 * Shows a paged list of groups inside a pull-to-refresh layout. releaseResources reads the stored
 * group list off the main thread, shows it, and then requests the first page from the group
 * service. GroupListCallback applies each page to this activity's adapter, loading view, list and
 * refresh layout. GroupAllRefreshHandler restarts the list from offset 0 when the user pulls.
 * Pages hold 40 items, and the offset for the next page is the number of items already in the
 * adapter. The views are bound in initAdapter, so it must run before loadData or loadGroups.
 */
package com.braviro.bobo.modules.groups.activity.home;

import android.view.View;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.model.PBGroupList;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.CollectionUtils;
import unnamed.GroupListAdapter;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.RefreshHeaderHelper;
import unnamed.RxUtils;
import unnamed.ScreenUtils;
import unnamed.ViewUtils;

public class GroupAllActivity extends BaseActivity {
    /**
     * Package-private so GroupListCallback can stop the refresh animation when a request ends.
     */
    PtrFrameLayout refreshLayout;

    LoadMoreRecyclerView recyclerView;
    LoadingView loadingView;

    /**
     * Holds every group shown so far; its item count is the paging offset, so clearing it resets
     * paging to 0.
     */
    GroupListAdapter groupAdapter;

    @Override
    public void setupToolbar() {
        // Inflates the layout; the findViewById calls in initAdapter find nothing unless this has
        // run first.
        setContentView(R.layout.activity_group_all);
    }

    @Override
    public void initAdapter() {
        ScreenUtils.setupStatusBar(this);
        mTopBarView.setTitle(R.string.discover_title);

        refreshLayout = (PtrFrameLayout) findViewById(R.id.refreshLayout);
        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.recyclerView);
        loadingView = (LoadingView) findViewById(R.id.loading_view);

        RefreshHeaderHelper.setup(this, refreshLayout);
        loadingView.attachContentView(refreshLayout);

        recyclerView.setLayoutManager(ViewUtils.createLinearLayoutManager(getActivity()));
        groupAdapter = new GroupListAdapter(this);
        recyclerView.setAdapter(groupAdapter);
    }

    @Override
    public void loadData() {
        loadingView.setOnRetryClickListener(this::retryLoad);

        // 40 is the same number loadGroups asks the service for on each page.
        recyclerView.setLoadMoreListener(40, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page starts after the items already held; after two full pages of 40,
                // start is 80.
                loadGroups(false, groupAdapter.getDataCount());
            }

            @Override
            public void onRetry() {
                loadGroups(false, groupAdapter.getDataCount());
            }
        });

        refreshLayout.setPtrHandler(new GroupAllRefreshHandler(this));
    }

    @Override
    public void releaseResources() {
        // The stored list is read by fetchCachedGroups inside fromCallable, and the subscription
        // is bound to the activity through bindToLifeCycle.
        RxUtils.fromCallable(GroupAllActivity::fetchCachedGroups)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifeCycle())
                .subscribe(this::showGroups, GroupAllActivity::logError);
    }

    private static PBGroupList fetchCachedGroups() {
        return appComponent().groupStore().getGroupList();
    }

    /**
     * reload tells the callback to clear the adapter before adding; start is the item offset sent
     * to the service.
     */
    void loadGroups(final boolean reload, int start) {
        int size = groupAdapter.getDataCount();
        // The spinner appears only while the list is empty, so refreshing or paging over existing
        // items leaves them visible.
        if (size <= 0) {
            loadingView.showLoading();
        }
        appComponent().groupService().getMoreGroupList(start, 40, new GroupListCallback(this, reload));
    }

    private void showGroups(final PBGroupList groups) {
        // A missing or empty stored list shows the spinner. Either way the first page is requested
        // below, and since it is a reload it replaces whatever was shown from storage.
        if (groups == null || !CollectionUtils.isNotEmpty(groups.groups)) {
            loadingView.showLoading();
        } else {
            groupAdapter.addData(groups.groups);
            groupAdapter.notifyDataChanged();
        }

        loadGroups(true, 0);
    }

    private static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    /**
     * Retry restarts from offset 0 as a reload, so items from an earlier partial load are dropped.
     */
    private void retryLoad(final View btnRetry) {
        loadGroups(true, 0);
    }
}
