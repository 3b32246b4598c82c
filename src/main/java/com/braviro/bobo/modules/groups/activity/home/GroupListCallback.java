/*
 * Applies one page of groups to GroupAllActivity's adapter, loading view and list. Whether the
 * page replaces or extends the list is fixed per request by reload. On success, a reloaded first
 * page is also stored in the background for the next launch. onFinish stops the pull-to-refresh
 * indicator.
 */
package com.braviro.bobo.modules.groups.activity.home;

import com.braviro.bobo.protocol.model.PBGroupList;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.Logger;
import unnamed.RxUtils;

class GroupListCallback extends ApiCallback<PBGroupList> {
    private final GroupAllActivity activity;
    private final boolean reload;

    GroupListCallback(GroupAllActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onSuccess(PBGroupList response, int requestCode, String errorMsg) {
        Logger.logDebug("getMoreGroupList:%s", response);
        if (reload) {
            // The adapter is cleared before adding, so a reload replaces the list instead of
            // appending to it.
            activity.groupAdapter.clearData();
        }
        activity.groupAdapter.addData(response.groups);
        activity.groupAdapter.notifyDataChanged();

        // The loading view gets the new item count, so with zero items it can show an empty state
        // instead of the list.
        activity.loadingView.showResult(activity.groupAdapter.getDataCount(), false);
        // hasMoreData on this page alone decides whether the list keeps offering load-more.
        activity.recyclerView.loadComplete(CollectionUtils.hasMoreData(response.groups));

        // Only reload responses, which always start at offset 0, are stored, so the stored list is
        // the first page that GroupAllActivity shows on its next start.
        if (reload) {
            RxUtils.runAsync(() -> saveGroupCache(response));
        }
    }

    @Override
    public void onFailure(PBGroupList errorResponse, int requestCode, String errorMsg) {
        activity.loadingView.showResult(activity.groupAdapter.getDataCount(), true);
        // Passes reload so the list knows whether the failed request was a full reload or a page
        // append.
        activity.recyclerView.loadFailed(reload);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.refreshLayout.refreshComplete();
    }

    private static void saveGroupCache(final PBGroupList response) {
        GroupAllActivity.appComponent().groupStore().saveGroupList(response);
    }
}
