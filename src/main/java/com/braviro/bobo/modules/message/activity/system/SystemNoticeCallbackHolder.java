/*
 * Receives SystemInfoActivity's page replies and writes the results straight into the activity's
 * shared paging state and views. A successful reply is flattened into a list, with a null or empty
 * notice list becoming an empty one, and handed to showNotices. Every finished request ends the
 * pull-to-refresh animation.
 */
package com.braviro.bobo.modules.message.activity.system;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.notice.PBSystemNotice;
import com.braviro.bobo.protocol.notice.PBSystemNoticeList;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResponseCallback;
import unnamed.CollectionUtils;
import unnamed.Logger;
import rx.Observable;

public class SystemNoticeCallbackHolder extends ResponseCallback<PBSystemNoticeList> {

	final SystemInfoActivity activity;

	SystemNoticeCallbackHolder(SystemInfoActivity activity) {
		this.activity = activity;
	}

	@Override public void onFinish() {
		super.onFinish();
		activity.refreshLayout.refreshComplete();
	}

	@Override public void onSuccessResponse(PBSystemNoticeList res, int code, String errorText) {
		Observable.just(res).flatMap(noticeList -> toNoticeStream(res, noticeList)).toList().subscribe(this::showNotices, SystemNoticeCallbackHolder::logError);
	}

	/**
	 * Passes the current row count and true to the loading view; a successful page passes false.
	 */
	@Override public void onError(PBSystemNoticeList res, int code, String errorText) {
		activity.loadingView.handleResult(activity.adapter.getCount(), true);
	}

	private static Observable<PBSystemNotice> toNoticeStream(PBSystemNoticeList res, PBSystemNoticeList noticeList) {
		Observable<PBSystemNotice> stream;
		if (noticeList != null && !CollectionUtils.isEmpty(noticeList.notices)) {
			Logger.logDebug("PBSystemNoticeList.size:%s", CollectionUtils.size(res.notices));
			stream = Observable.from(noticeList.notices);
		} else {
			stream = Observable.from(new ArrayList<PBSystemNotice>());
		}
		return stream;
	}

	/**
	 * An empty page at offset 0 shows the empty state, and an empty later page marks the end. A
	 * non-empty page moves offset by its size, for example from 0 to 30 and then to 60, before the
	 * adapter takes the notices.
	 */
	private void showNotices(List notices) {
		if (CollectionUtils.isEmpty(notices)) {
			if (SystemInfoActivity.offset == 0) {
				activity.loadingView.showEmpty();
			} else {
				activity.footerText.setText(activity.getString(R.string.no_more));
				activity.hasMore = false;
			}
		} else {
			SystemInfoActivity.offset = SystemInfoActivity.offset + notices.size();
			activity.adapter.setNotices(notices);
			activity.loadingView.handleResult(activity.adapter.getCount(), false);
		}
	}

	private static void logError(Throwable e) {
		Logger.logError(e, "execution occurs error:" + e);
	}
}
