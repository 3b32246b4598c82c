/*
 * Answers a pull-to-refresh gesture by reloading GroupAllActivity's groups from offset 0 after a
 * 50 ms delay. The delayed call is tied to the activity's lifecycle.
 */
package com.braviro.bobo.modules.groups.activity.home;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.PullRefreshHandler;
import unnamed.RxUtils;

class GroupAllRefreshHandler extends PullRefreshHandler {
    private final GroupAllActivity activity;

    GroupAllRefreshHandler(GroupAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        RxUtils.runOnUiDelayed(() -> reloadFromStart(), 50, activity.bindToLifeCycle());
    }

    private void reloadFromStart() {
        activity.loadGroups(true, 0);
    }
}
