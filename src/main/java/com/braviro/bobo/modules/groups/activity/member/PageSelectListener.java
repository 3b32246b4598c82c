/*
 * After each page selection, forcibly hides the soft keyboard on the activity's window, 500 ms
 * later, scheduled with the activity's bindLifecycle.
 */
package com.braviro.bobo.modules.groups.activity.member;

import android.support.v4.view.ViewPager;

import unnamed.DeviceUtils;
import unnamed.RxThreadUtils;

public class PageSelectListener extends ViewPager.SimpleOnPageChangeListener {

    final GroupMemberListActivity activity;

    PageSelectListener(GroupMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        RxThreadUtils.postDelay(this::hideWindowKeyboard, 500, activity.bindLifecycle());
    }

    private void hideWindowKeyboard() {
        DeviceUtils.forceHideKeyboard(activity.getWindow());
    }
}
