package com.braviro.bobo.modules.groups.activity.win;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.RxThreadUtils;
import unnamed.RefreshHandler;

/**
 * Pull-to-refresh handler for one day's history.
 */
public class GroupQuizDetailDateFragment$1 extends RefreshHandler {
    final GroupQuizDetailDateFragment fragment;

    GroupQuizDetailDateFragment$1(GroupQuizDetailDateFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        // The reload runs 50 ms after the pull and is posted with the fragment's lifecycle
        // binding.
        RxThreadUtils.postDelay(this::reloadData, 50L, this.fragment.bindLifecycle());
    }

    private void reloadData() {
        this.fragment.loadQuizHistory();
    }
}
