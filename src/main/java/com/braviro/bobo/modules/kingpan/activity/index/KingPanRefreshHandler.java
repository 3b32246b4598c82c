/*
 * Answers a pull-to-refresh gesture by posting a task built from this handler, bound to the
 * fragment's lifecycle, 50 ms later. The match itself is not refetched, and fetchMasterList's
 * onFinish ends the indicator.
 */
package com.braviro.bobo.modules.kingpan.activity.index;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.KingPanRunnable;
import unnamed.RefreshHandler;
import unnamed.RxThreadUtils;

public class KingPanRefreshHandler extends RefreshHandler {
    final KingPanFragment fragment;

    KingPanRefreshHandler(KingPanFragment kingPanFragment) {
        this.fragment = kingPanFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        RxThreadUtils.postDelay(KingPanRunnable.create(this), 50, this.fragment.bindLifecycle());
    }

    private void fetchMasterList() {
        this.fragment.fetchMasterList();
    }

    // entry point used by the generated runnable class
    public static void invokeFetchMasterList(KingPanRefreshHandler handler) {
        handler.fetchMasterList();
    }
}
