/*
 * Pull-to-refresh handler for SystemInfoActivity: it resets the static offset and hasMore, empties
 * the list, blanks and hides the footer, then reloads the first page 50 ms later, bound to the
 * activity's lifecycle.
 */
package com.braviro.bobo.modules.message.activity.system;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.RefreshHandler;
import unnamed.RxThreadUtils;

public class SystemInfoRefreshHandler extends RefreshHandler {

	final SystemInfoActivity activity;

	SystemInfoRefreshHandler(SystemInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.offset = 0;
		activity.hasMore = true;
		activity.adapter.clear();
		activity.footerView.setVisibility(View.GONE);
		activity.footerText.setText("");
		RxThreadUtils.postDelay(this::reloadNotices, 50, activity.bindLifecycle());
	}

	private void reloadNotices() {
		activity.loadNotices();
	}
}
