/*
 * Backs a live match screen: onCreate only calls autoLogin, initDataSources pulls the repository
 * holder and its match data from AppConfig, and findViews binds the top bar, tabs, pull-to-refresh
 * list and message text. Loads go through dataManager.load with this activity as listener, and the
 * onDataLoaded and onFollowLoaded callbacks clear the busy flags and send each status to
 * showError, showNoData or a success path ending in showMatches. AppConfig.clientType picks URLs,
 * preference keys and visible views, and AppConfig.lastUpdateTime paces the timed refresh posted
 * to handler. initDataSources and findViews must run before the load, follow and display methods
 * that use their fields.
 */
package com.garvavio.mobile.score.common;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Date;

import unnamed.AppConfig;
import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.ClientSwitcher;
import unnamed.ClientTypeClickListener;
import unnamed.DataCleaner;
import unnamed.DataLoadListener;
import unnamed.DataSource;
import unnamed.FilterClickListener;
import unnamed.LayoutIds;
import unnamed.LeagueFilter;
import unnamed.LqClickListener;
import unnamed.Logger;
import unnamed.ManageClickListener;
import unnamed.MatchFilter;
import unnamed.MessageFormatter;
import unnamed.PrefKeys;
import unnamed.RefreshClickListener;
import unnamed.RefreshHandler;
import unnamed.RepositoryHolder;
import unnamed.SelectionListener;
import unnamed.LeagueTypeClickListener;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.ViewIds;
import unnamed.WqClickListener;
import unnamed.ZqClickListener;

public class BaseRealtimeMatchActivity extends BaseActivity implements
		DataLoadListener, SelectionListener {
	
	/**
	 * Null until initDataSources assigns it from AppConfig.getRepositoryHolder(); loadRealtimeData
	 * calls load on it.
	 */
	public RepositoryHolder dataManager;
	public DataSource matchData;
	public LeagueFilter primaryRecords;
	public LeagueFilter secondaryRecords;
	
	public int realtimeLevel=1601;

	/**
	 * Lets other classes reach the private switchClient on a given activity.
	 */
	public static void changeClient(BaseRealtimeMatchActivity activity,int clientType){
		activity.switchClient(clientType);
	}
	
	protected LinearLayout contentLayout;

	public Button clientTypeButton, backButton;
	public Button selectButton,leagueTypeButton;
	protected Button manageButton;
	public Button realtimeTabButton, resultTabButton, scheduleTabButton,
			goingTabButton, followTabButton, databaseTabButton;

	protected ImageView refreshImage;

	public PullToRefreshListView listView = null;

	protected TextView followCountText;
	/**
	 * Set once pruneFollowList has rewritten the follow preference, so the pruning runs at most
	 * once per activity instance.
	 */
	protected boolean followsSaved = false;

	/**
	 * Set by loadRealtimeData and cleared at the start of onDataLoaded; isFollowLoading is cleared
	 * by onFollowLoaded, and firstLoad turns false after the first successful follow load.
	 */
	public boolean isLoading = false;
	public boolean isFollowLoading = false;
	public boolean refreshPending = false;
	public boolean firstLoad = true;

	public ImageView backImage;
	public TextView messageText;

	/**
	 * Epoch milliseconds of the last successful realtime load and follow load; both stay 0 until a
	 * SUCCESS status arrives.
	 */
	public long lastRealtimeTime = 0;
	public long lastFollowTime = 0;

	/**
	 * Ten minutes in milliseconds, the period scheduleRefresh waits between timed reloads.
	 */
	protected long refreshIntervalMillis = 600000L;
	public boolean stopped = false;

	/**
	 * Receives the delayed messages that scheduleRefresh and scheduleRetry post.
	 */
	public final Handler handler = new RefreshHandler(this);
	
	/**
	 * These empty methods do nothing unless overridden.
	 */
	public void updateTabSelection() {
	}

	public void bindTabActions() {
	}

	public void setButtonAction(Button btn, MatchFilter matchFilter) {
		btn.setOnClickListener(new FilterClickListener(this, matchFilter));
	}
	
	public void onViewsReady() {
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		autoLogin();
	}

	/**
	 * Posts the same message code to handler either after a full interval or after the rest of the
	 * current one, so repeated calls keep a steady ten-minute rhythm measured from the last load
	 * start.
	 */
	public void scheduleRefresh() {
		Message message = new Message();
		message.what = 1501061113;
		// When lastUpdateTime is still 0 this equals the whole epoch time, so the first branch is
		// taken but no reload happens.
		long counterTime = (new Date()).getTime() - AppConfig.lastUpdateTime;
		if (counterTime >= refreshIntervalMillis) {
			// Reload only when data has been loaded before
			if (AppConfig.lastUpdateTime != 0) {
				loadRealtimeData();
			}

			// After a reload the next message waits the full interval, e.g. 700000 ms elapsed
			// triggers a load and a wait of 600000 ms.
			handler.sendMessageDelayed(message, refreshIntervalMillis);
		} else {
			// Waits only what remains: 250000 ms elapsed gives 600000 - 250000 = 350000 ms.
			handler.sendMessageDelayed(message, refreshIntervalMillis
					- counterTime);
		}
	}

	/**
	 * Posts a different message code after a fixed 20 seconds, without looking at elapsed time.
	 */
	public void scheduleRetry() {
		Message message = new Message();
		message.what = 1501061115;
		handler.sendMessageDelayed(message,
				20000L);
	}

	public void initDataSources() {
		dataManager = AppConfig.getRepositoryHolder();
		matchData = dataManager.getMatchData();
		primaryRecords = dataManager.getPrimaryRecords();
		secondaryRecords = dataManager.getSecondaryRecords();
		
		// Type 1 reads its preference with default 1 and type 2 with default 3, each mapped
		// through zqLevel or lqLevel before being set; any other type leaves the realtime level
		// unchanged.
		if (AppConfig.clientType==1) {
			int levelChoice = AppConfig.getPrefInt(
					this,
					"ShareKey_ClientSet_Zq_Real_Level",
					1);
			matchData.setRealtimeLevel(matchData.zqLevel(levelChoice));
		}
		else if(AppConfig.clientType==2){
			int levelChoice = AppConfig.getPrefInt(
					this,
					"ShareKey_ClientSet_Lq_Real_Level",
					3);
			matchData.setRealtimeLevel(matchData.lqLevel(levelChoice));
		}
	}

	public void findViews() {
		contentLayout = (LinearLayout) findViewById(ViewIds.line_mainContainer);

		clientTypeButton = (Button) findViewById(ViewIds.btn_client_type);
		selectButton = (Button) findViewById(ViewIds.btn_Select);
		leagueTypeButton = (Button) findViewById(ViewIds.btn_Select2);
		
		backButton = (Button) findViewById(ViewIds.btn_backview);

		refreshImage = (ImageView) findViewById(ViewIds.img_refresh);
		backImage = (ImageView) findViewById(ViewIds.img_backview);
		manageButton = (Button) findViewById(ViewIds.btn_manage);

		realtimeTabButton = (Button) findViewById(ViewIds.tab_realtime);
		resultTabButton = (Button) findViewById(ViewIds.tab_result);
		scheduleTabButton = (Button) findViewById(ViewIds.tab_schedule);
		goingTabButton = (Button) findViewById(ViewIds.tab_going);
		databaseTabButton = (Button) findViewById(ViewIds.tab_database);
		followTabButton = (Button) findViewById(ViewIds.tab_follow);
		followCountText = (TextView) findViewById(ViewIds.tv_follow);

		listView = (PullToRefreshListView) findViewById(ViewIds.refreshListview);
		messageText = (TextView) findViewById(ViewIds.tv_msg);

		// Type 1 has no refresh image. Other types swap selectButton for leagueTypeButton, and type 3
		// also hides the database tab.
		if (AppConfig.clientType==1) {
			refreshImage.setVisibility(View.GONE);
		} else {
			if(AppConfig.clientType==3){
				databaseTabButton.setVisibility(View.GONE);
			}
			selectButton.setVisibility(View.GONE);
			leagueTypeButton.setVisibility(View.VISIBLE);
		}
	}

	public void loadRealtimeData() {
		isLoading = true;
		// Stamped before the request starts, so scheduleRefresh measures its interval from the
		// start of this load, not its end.
		AppConfig.lastUpdateTime = (new Date()).getTime();
		// Passes this activity for both arguments; it implements DataLoadListener, so the results
		// come back to onDataLoaded.
		dataManager.load(BaseRealtimeMatchActivity.this,
				BaseRealtimeMatchActivity.this, false, false);
	}
	public void bindLeagueTypeClick() {
		leagueTypeButton.setOnClickListener(new LeagueTypeClickListener(this));
	}
	

	@Override
	public void onRefresh() {
		// Pull-to-refresh delegates to requestMatches, which is empty here.
		requestMatches();
	}

	public void requestMatches() {
	}

	@Override
	public void onPostLoad() {
		Logger.debug("UpdateServerConfig");
		// showMatches runs only when server config is enabled and the URL for the current type is
		// not blank; index 6 serves type 2, index 7 type 3, and index 5 every other type.
		if (AdManager.isServerConfigEnabled()) {
			String serverUrl = AppConfig.serverUrls[5];
			if (AppConfig.clientType==2) {
				serverUrl = AppConfig.serverUrls[6];
			} else if (AppConfig.clientType==3) {
				serverUrl = AppConfig.serverUrls[7];
			}
			if(StringUtil.isNotBlank(serverUrl)){
				showMatches();
			}
		}
	}
	
	public void onFollowDataLoaded() {
	}

	public void onLoadFinished() {
	}

	@Override
	public void onDataLoaded(String dataStatus) {
		// Cleared before any branch, so an error status also ends the loading state.
		isLoading = false;

		if (dataStatus.equals("SERVER_ERROR")
				|| dataStatus.equals("NETWORK_ERROR")) {
			// Errors return here, so onLoadFinished runs only for non-error statuses; a status
			// outside the four checked just runs onLoadFinished and shows nothing.
			showError(dataStatus);
			return;
		}

		onLoadFinished();

		if (dataStatus.equals("NO_DATA")) {
			showNoData();
		} else if (dataStatus.equals("SUCCESS")) {
			lastRealtimeTime = (new Date()).getTime();
			showMatches();
		}
	}

	public void showMatches() {
		
	}
	
	@Override
	public void onProgress(String dataStatus) {
	}

	/**
	 * Keeps only the stored ids that matchData still reports as followed, in stored order; a
	 * stored "11,12,13" where 12 is no longer followed becomes "11,13".
	 */
	protected void pruneFollowList() {
		if (!followsSaved) {
			String kept = "";
			String[] allFollowed = AppConfig.getPrefString(this,
					PrefKeys.followKey(), "")
					.split(",");
			for (int i = 0; i < allFollowed.length; i++) {
				if (!matchData.isFollowed(allFollowed[i]))
					continue;
				// The comma goes before every id except the first, so no leading or trailing comma
				// is written.
				kept += (kept.equals("") ? "" : ",") + allFollowed[i];
			}
			AppConfig.setPrefString(this, PrefKeys.followKey(), kept);
			followsSaved = true;
		}
	}

	public void updateFollowBadge() {
		// Counts from the loaded match data for the inherited appMode, unlike
		// updateFollowCountFromPrefs, which counts the stored ids.
		int followCount = matchData
				.countFollowed(appMode);
		if (followCount > 0) {
			followCountText.setText(followCount + "");
			followCountText.setVisibility(View.VISIBLE);
		} else {
			followCountText.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onFollowLoaded(String dataStatus) {
		isFollowLoading = false;

		if (dataStatus.equals("SERVER_ERROR")
				|| dataStatus.equals("NETWORK_ERROR")) {
			showError(dataStatus);
			return;
		}

		if (dataStatus.equals("NO_DATA")) {
			showNoData();
		} else if (dataStatus.equals("SUCCESS")) {
			// On success the hook runs first, then the follow preference is pruned before the
			// badge is recounted, the time stamped and the list redrawn.
			onFollowDataLoaded();

			firstLoad = false;
			pruneFollowList();
			updateFollowBadge();
			lastFollowTime = (new Date()).getTime();
			showMatches();
		}
	}

	@Override
	public boolean isPopupShowing(boolean firstMenu) {
		if (firstMenu) {
			return firstPopup != null && firstPopup.isShowing();
		}
		return secondPopup != null && secondPopup.isShowing();
	}

	@Override
	public void dismissPopup(boolean firstMenu) {
		if (firstMenu) {
			firstPopup.dismiss();
			firstPopup = null;
		} else {
			secondPopup.dismiss();
			secondPopup = null;
		}
	}

	/**
	 * Works as a toggle: a second call closes the open client popup, and if the other popup is
	 * open it is closed and the client popup shown instead.
	 */
	public void showClientPopup() {
		if (isPopupShowing(false)) {
			dismissPopup(false);
			return;
		} else if (isPopupShowing(true)) {
			dismissPopup(true);
		}

		LayoutInflater inflater = getLayoutInflater();
		LinearLayout layout = (LinearLayout) inflater.inflate(
				LayoutIds.popwin_selectclient, null);
		TextView zq = (TextView) layout.findViewById(ViewIds.txt_zq_ballType);
		TextView lq = (TextView) layout.findViewById(ViewIds.txt_lq_ballType);
		TextView wq = (TextView) layout.findViewById(ViewIds.txt_wq_ballType);
		zq.setText(getResString(StringRes.btnZq));
		lq.setText(getResString(StringRes.btnLq));
		wq.setText(getResString(StringRes.btnTennis));
		zq.setOnClickListener(new ZqClickListener(this));
		lq.setOnClickListener(new LqClickListener(this));
		wq.setOnClickListener(new WqClickListener(this));

		secondPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Centred horizontally, with a y offset of clientTypeButton's bottom plus 26 dp converted
		// to pixels.
		secondPopup
				.showAtLocation(
						(View) clientTypeButton.getParent(),
						Gravity.TOP | Gravity.CENTER_HORIZONTAL,
						0,
						clientTypeButton.getBottom()
								+ StringUtil.dpToPx(
										this,
										26.0F));
	}

	/**
	 * Switches to another client type, or just closes the popup if it is already selected.
	 * @param newClientType
	 */
	private void switchClient(int newClientType) {
		if (AppConfig.clientType == newClientType) {
			dismissPopup(false);
			return;
		}

		// Order after a real change: switch the type, clear stored data, cancel notifications,
		// reset app state, then broadcast.
		ClientSwitcher.switchClient(this,newClientType);

		DataCleaner.clearAll(this);
		
		// Cancel notifications posted for the previous client
		NotificationManager notifyManage = (NotificationManager) BaseRealtimeMatchActivity.this
				.getSystemService(NOTIFICATION_SERVICE);
		// Cancels the 30 ids 201400 through 201429, as the upper bound is exclusive.
		for (int i = 201400; i < 201430; i++) {
			notifyManage.cancel(i);
		}

		AppConfig.getAppState().reset();
		
		sendBroadcast(new Intent("Action_Select_Client"));
	}

	/**
	 * Shows the formatted status both in messageText and as a toast and stops the refresh
	 * animation; the list stays attached.
	 */
	protected void showError(String dataStatus) {
		dismissLoadingDialog();
		messageText.setText(MessageFormatter.format(dataStatus));
		listView.onRefreshComplete();
		ToastUtil.show(this, MessageFormatter.format(dataStatus));
	}

	public void showNoData() {
		Logger.debug("ShowNoDataTxt");
		dismissLoadingDialog();
		int dataCount = 0;

		// Only types 1 and 2 are counted, so any other type keeps 0 and always gets the no-match
		// text; when matches are already loaded only the refresh animation ends and the current
		// list stays.
		if (AppConfig.clientType==1) {
			dataCount = matchData.getFollowedMatches(false).size();
		} else if (AppConfig.clientType==2) {
			dataCount = matchData.getLqMatches().size();
		}

		if (dataCount == 0) {
			messageText.setText(getResString(StringRes.tvNoMatch));

			setListVisible(false);
			messageText.setVisibility(View.VISIBLE);
		} else {
			listView.onRefreshComplete();
		}
	}

	public void showLoading() {
		messageText.setText(getResString(StringRes.tvLoading));

		setListVisible(false);
		messageText.setVisibility(View.VISIBLE);
	}

	public void showContent() {
		dismissLoadingDialog();
		messageText.setText("");

		setListVisible(true);
		listView.onRefreshComplete();
		messageText.setVisibility(View.GONE);
	}

	/**
	 * Hides the list by detaching it from contentLayout rather than changing its visibility; the
	 * parent checks avoid adding a view that already has a parent, which addView rejects, and skip
	 * removing one already detached.
	 */
	private void setListVisible(boolean shouldVisible) {
		if (shouldVisible) {
			if (listView.getParent() == null) {
				contentLayout.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
			}
		} else {
			if (listView.getParent() != null) {
				contentLayout.removeView(listView);
			}
		}
	}

	/**
	 * Sets the client title and the click handlers of the top bar.
	 * 
	 * @param stringCode
	 */
	public void setClientTitle(int stringCode) {
		// A trailing space is appended to the title text.
		clientTypeButton.setText(getResString(stringCode) + " ");
		clientTypeButton.setOnClickListener(new ClientTypeClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		manageButton.setOnClickListener(new ManageClickListener(this));
		refreshImage.setOnClickListener(new RefreshClickListener(this));
	}

	/**
	 * Shows the number of followed matches stored in the preferences.
	 */
	public void updateFollowCountFromPrefs() {
		String followsStr = AppConfig.getPrefString(this,
				PrefKeys.followKey(), "");

		// split with limit -1 keeps trailing empty entries, so "5,7," counts 3, while a blank
		// string counts 0.
		int follows = followsStr.trim().equals("") ? 0 : followsStr
				.split(",", -1).length;

		if (follows > 0) {
			followCountText.setText(follows + "");
			followCountText.setVisibility(View.VISIBLE);
		} else {
			followCountText.setVisibility(View.GONE);
		}
	}

	
 
}
