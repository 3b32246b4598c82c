package com.braviro.bobo.modules;

import com.braviro.bobo.protocol.message.PBGetUserGroupRsp;

import unnamed.ApiCallback;
import unnamed.GroupFragment;
import unnamed.LogUtils;
import unnamed.TaskScheduler;

/**
 * Handles the user group list. The cache is saved on a background thread, while the group tab, if
 * it exists, is updated right away.
 */
public class HomeActivity$2 extends ApiCallback<PBGetUserGroupRsp> {
    final HomeActivity homeActivity;

    HomeActivity$2(HomeActivity homeActivity) {
        super();
        this.homeActivity = homeActivity;
    }

    @Override
    public void onSuccess(PBGetUserGroupRsp rsp, int resultCode, String errorMessage) {
        LogUtils.debug("getUserGroup:" + rsp);
        TaskScheduler.runInBackground(() -> updateGroupCache(rsp));
        GroupFragment f = homeActivity.findFragment(GroupFragment.class);
        if (f != null) {
            f.updateGroups(rsp);
        }
    }

    private static void updateGroupCache(PBGetUserGroupRsp rsp) {
        HomeActivity.appComponent().groupManager().saveGroups(rsp);
    }
}
