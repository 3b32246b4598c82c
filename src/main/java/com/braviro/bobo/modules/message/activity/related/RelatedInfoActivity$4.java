package com.braviro.bobo.modules.message.activity.related;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.RxThreadUtils;
import unnamed.RelatedInfoTaskRunnable;
import unnamed.RefreshHandler;
import unnamed.RxThreadUtils;

public class RelatedInfoActivity$4 extends RefreshHandler {

    final RelatedInfoActivity activity;

    RelatedInfoActivity$4(RelatedInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-to-refresh resets paging state first: offset 0, hasMore true, footer hidden and list
     * cleared. The reload is then posted 50 ms later and bound to the activity lifecycle.
     */
    @Override
    public void onRefresh(PtrFrameLayout frame) {
        RelatedInfoActivity.currentOffset = 0;
        activity.hasMore = true;
        activity.footerView.setVisibility(View.GONE);
        activity.adapter.clear();
        activity.footerText.setText("");
        RxThreadUtils.postDelay(RelatedInfoTaskRunnable.create(this), 50L, activity.bindLifecycle());
    }

    private void refreshNotices() {
        activity.loadNotices();
    }

    // Entry point for the delayed task posted in onRefresh()
    public static void runRefresh(RelatedInfoActivity$4 handler) {
        handler.refreshNotices();
    }

}
