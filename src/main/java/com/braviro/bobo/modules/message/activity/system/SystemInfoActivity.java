/*
 * Shows the signed-in user's system notices in a swipeable list with pull-to-refresh, loading
 * pages of 30 when scrolling stops, and lets the user delete one notice or clear them all after a
 * confirm dialog. Paging state is shared with SystemInfoRefreshHandler and
 * SystemNoticeCallbackHolder: offset is static and advanced by the callback, while hasMore, the
 * adapter and the footer views are read and written by all three. releaseResources checks the
 * session, resets offset and schedules the first load, and every later load goes through
 * loadNotices.
 */
package com.braviro.bobo.modules.message.activity.system;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.notice.PBSystemNoticeList;
import com.braviro.bobo.view.swipelist.OriSwipeMenuListView;
import com.braviro.bobo.view.swipelist.SwipeMenuListView;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;
import com.squareup.wire.Message;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ResponseCallback;
import unnamed.CoreDialog;
import unnamed.DeviceUtils;
import unnamed.EventTracker;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.SwipeMenu;
import unnamed.SwipeMenuItem;
import unnamed.StringArrayUtil;
import unnamed.SystemNoticeAdapter;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;

public class SystemInfoActivity extends BaseActivity {

	/**
	 * Holds the rows shown; its count is the start index of each page request, and delete looks up
	 * the notice by row position here.
	 */
	SystemNoticeAdapter adapter;

	LoadingView loadingView;
	PtrFrameLayout refreshLayout;
	private String userId;

	// number of notices loaded so far, used as the offset of the next page
	static int offset = 0;

	@Override
	public void setupToolbar() {
		setContentView(R.layout.activity_system_info);
		DeviceUtils.setTranslucentStatusBar(this);
	}

	/**
	 * Footer row appended to the list; its text switches between load-more and loaded-full, and a
	 * refresh hides it.
	 */
	View footerView = null;
	TextView footerText;
	private OriSwipeMenuListView listView;

	@Override
	public void initAdapter() {

		topBarHandler.setTitle(R.string.title_system_info);
		topBarHandler.setRightColor(Color.WHITE);
		topBarHandler.setRightIcon(R.drawable.ic_clear_notices);
		refreshLayout = (PtrFrameLayout) findViewById(R.id.refresh_layout);
		UiUtils.setupPullRefresh(this, refreshLayout);
		refreshLayout.disableWhenHorizontalMove(true);
		loadingView = (LoadingView) findViewById(R.id.loading_view);
		loadingView.setExtraView(refreshLayout);

		footerView = View.inflate(this, R.layout.view_loading_more, null);
		footerText = (TextView) footerView.findViewById(R.id.tv_loading);

		listView = (OriSwipeMenuListView) findViewById(R.id.swipeListView);

		adapter = new SystemNoticeAdapter(this, 0);
		UiUtils.setEmptyListView(getActivity(), listView);

		listView.setAdapter(adapter);

		// create a MenuCreator
		listView.setMenuCreator(SystemInfoActivity::createDeleteMenu);
		listView.setSwipeDirection(1);
		listView.addFooterView(footerView);

	}

	/**
	 * Builds the one swipe action each row gets: a red delete button 70dp wide with white size-14
	 * text, using the application context because the method is static.
	 */
	private static void createDeleteMenu(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(AppContext.me());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(14);
		deleteItem.setTitleColor(Color.WHITE);
		deleteItem.setWidth(AppContext.me().getResources().getDimensionPixelSize(R.dimen.dp_70));
		menu.addMenuItem(deleteItem);
	}

	@Override
	public void loadData() {
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override public void onScrollStateChanged(AbsListView absListView, int state) {

				// only a full last page means another page may follow
				if (offset % 30 == 0) {
					// Comparing requestedOffset with offset blocks a second request for the same
					// page: two idle events at offset 30 before the reply send one request. Offset
					// 0 also passes the modulo test.
					if (state == SCROLL_STATE_IDLE && hasMore && requestedOffset != offset) {
						footerView.setVisibility(View.VISIBLE);
						footerText.setText(getString(R.string.load_more));

						loadNotices();
					}
				} else if (offset >= 30) {
					if (state == SCROLL_STATE_IDLE) {
						footerView.setVisibility(View.VISIBLE);
						footerText.setText(getString(R.string.commons_loaded_full));
					}
				}
			}

			@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		// set SwipeListener
		listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

			// Pull-to-refresh is off while a row is being swiped and back on when the swipe ends,
			// so the two gestures are not handled together.
			@Override public void onSwipeStart(int position) {
				// swipe start
				refreshLayout.setEnabled(false);
			}

			@Override public void onSwipeEnd(int position) {
				// swipe end
				refreshLayout.setEnabled(true);
			}
		});

		listView.setOnMenuItemClickListener(this::showDeleteConfirm);

		loadingView.setOnRetryClickListener(this::onRetryClick);

		refreshLayout.setPtrHandler(new SystemInfoRefreshHandler(this));
	}

	/**
	 * The menu has a single item, so index is only logged; the dialog's positive button deletes
	 * the row at position.
	 */
	private boolean showDeleteConfirm(int position, SwipeMenu menu, int index) {
		Logger.logDebug("call initListener(): position: %s, Index: %s", position, index);
		new CoreDialog.CoreDialogBuilder(this)
				.setMessage("确定删除这条消息吗？")
				.setPositiveListener((dialog, which) -> deleteMessage(position, dialog, which))
				.create()
				.show();
		return false;
	}

	/**
	 * The row is removed locally only in onSuccessResponse, using the position captured when the menu
	 * item was tapped.
	 */
	private void deleteMessage(final int position, DialogInterface dialog, int which) {
		dialog.dismiss();
		// Only a success reply removes the row and shows a toast; no failure handling is
		// overridden here.
		appComponent().noticeApi().deleteSystemNotice(appComponent().userSession().getUserId(),
				adapter.getNotice(position),
				new ResponseCallback<Message>() {
					@Override public void onSuccessResponse(Message message, int resultCode, String resultMessage) {
						adapter.removeAt(position);

						ToastUtils.showBottomToast("删除消息成功");
					}
				});
	}

	/**
	 * Retry shows the spinner again and repeats the request from the adapter's current count.
	 */
	private void onRetryClick(View view) {
		loadingView.showLoading();
		loadNotices();
	}

	/**
	 * A signed-out user is sent to LoginActivity and this screen closes; otherwise the user id is
	 * cached, paging restarts at offset 0 and the first load is posted 50 ms later, bound to the
	 * lifecycle.
	 */
	@Override public void releaseResources() {

		if (!appComponent().userSession().isLoggedIn()) {
			Navigator.startActivity(this, LoginActivity.class);
			finish();
			return;
		}

		userId = appComponent().userSession().getUserId();

		offset = 0;

		loadingView.showLoading();
		RxThreadUtils.postDelay(this::loadNotices, 50, bindLifecycle());

		EventTracker.onEvent("system_info");
	}

	/**
	 * Cleared by SystemNoticeCallbackHolder when a later page comes back empty and set again by a
	 * refresh; while false, scrolling loads nothing more.
	 */
	boolean hasMore = true;

	// offset of the most recent page request; the reply moves offset past it
	private int requestedOffset = -1;

	/**
	 * Requests 30 notices starting at the adapter's count, only when userId is set.
	 * requestedOffset is recorded first so scrolling won't repeat the request.
	 */
	final void loadNotices() {

		if (!StringArrayUtil.isEmpty(new String[] { userId })) {
			Logger.logDebug("PBSystemNoticeList offset：%s", offset);
			requestedOffset = offset;
			appComponent().noticeApi().fetchSystemNotices(userId, adapter.getCount(), 30, new SystemNoticeCallbackHolder(this) {
				@Override public void onError(PBSystemNoticeList res, int code, String errorText) {
					super.onError(res, code, errorText);
					// a page that failed may be asked for again
					requestedOffset = -1;
				}
			});
		}
	}

	@Override public void onClickTopBarRight(View view) {
		super.onClickTopBarRight(view);
		showClearDialog();
	}

	private void showClearDialog() {
		new CoreDialog.CoreDialogBuilder(this)
				.setMessage("是否清空系统消息")
				.setPositiveListener(this::clearAllMessages)
				.create()
				.show();
	}

	/**
	 * A successful clear-all empties the adapter and removes the footer from the list.
	 */
	private void clearAllMessages(DialogInterface dialog, int which) {
		dialog.dismiss();
		appComponent().noticeApi().deleteAllSystemNotices(appComponent().userSession().getUserId(),
				new ResponseCallback<Message>() {
					@Override public void onSuccessResponse(Message message, int resultCode, String resultMessage) {
						adapter.clear();
						adapter.notifyDataSetChanged();
						listView.removeFooterView(footerView);

						ToastUtils.showBottomToast("清空消息成功");
					}
				});
	}
}
