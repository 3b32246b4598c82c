/*
 * Runs the football live-score list. It loads match data, lets the user switch between the
 * all-matches and followed tabs, and keeps the follow state of live and followed items in step.
 * onCreate builds the views and starts the first load and the two timed handler messages. onPause
 * and onResume remove and re-arm those messages. Refreshes are throttled to one per 10 seconds per
 * mode. When the first load finishes, onLoadFinished restores the follow list saved in
 * preferences. onFollowDataLoaded saves finished followed matches to the database and may unfollow
 * them automatically.
 */
package com.garvavio.mobile.score.activity.main;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import unnamed.AppConfig;
import unnamed.DataSource;
import unnamed.DatabaseTabListener;
import unnamed.FilterClickListener;
import unnamed.FollowedItem;
import unnamed.FollowedWriter;
import unnamed.ItemClickListener;
import unnamed.LayoutIds;
import unnamed.LeagueFilterListener;
import unnamed.LeagueListAdapter;
import unnamed.LoadEvent;
import unnamed.Logger;
import unnamed.MatchFilter;
import unnamed.PankouFilterListener;
import unnamed.RefreshListener;
import unnamed.ResultTabListener;
import unnamed.ScheduleTabListener;
import unnamed.StringRes;
import unnamed.ToastUtil;
import unnamed.ViewIds;

public class Zq_RealtimeMatchActivity extends BaseRealtimeMatchActivity {

	public LeagueListAdapter adapter;
	
	/**
	 * The request code for the handicap selection screen. onActivityResult compares against it to
	 * tell that screen's result from the league-filter result.
	 */
	public int selectRequestCode = 20131206;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutIds.base_realtime_match);

		initDataSources();
		
		findViews();
		
		// onModeChanged runs before the list and tabs are set up. It needs only the views that
		// findViews has just resolved.
		onModeChanged();

		// 上方模式标题
		setClientTitle(StringRes.btnZq);
		
		// 赛事筛选选择按钮
		selectButton.setOnClickListener(new FilterClickListener(this));

		// 初始化列表
		initList();
		
		// 设置标签按钮
		bindTabActions();
		
		// 显示loading
		showLoading();
		
		// 载入实时比分数据
		loadRealtimeData();
		
		// 启动自动刷新
		scheduleRefresh();
		scheduleRetry();
	}

	@Override
	public void onResume(){

		super.onResume();
		
		// onPause removes these same two message codes, so returning to the screen queues each one
		// again only when it is not already pending. This avoids queuing a message twice.
		if (!handler.hasMessages(1501061113))
			scheduleRefresh();
		
		if(!handler.hasMessages(1501061115))
			scheduleRetry();
		
		// The follow count is reread and the list redrawn, so follow changes made on other screens
		// show here.
		updateFollowCountFromPrefs();
		
		showMatches();	
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		if (handler.hasMessages(1501061113))
			handler.removeMessages(1501061113);
		
		if(handler.hasMessages(1501061115))
			handler.removeMessages(1501061115);
	}
	
	@Override
	public void onModeChanged() {
		
		clientTypeButton.setText(getResString(StringRes.btnZq) + " ");
		selectButton.setText(getResString(StringRes.button_filter));
		realtimeTabButton.setText(getResString(StringRes.btnTab1_new));
		resultTabButton.setText(getResString(StringRes.btnTab2_new));
		scheduleTabButton.setText(getResString(StringRes.btnTab3_new));
		goingTabButton.setText(getResString(StringRes.btnTab4_new));
		followTabButton.setText(getResString(StringRes.btnTab5_new));
		
		messageText.setText(getResString(StringRes.loading));

		listView.getLoadingLayoutProxy().setRefreshingLabel(
				getResString(StringRes.refresher_loding));
		listView.getLoadingLayoutProxy().setReleaseLabel(
				getResString(StringRes.refresher_release_to_refresh));
		listView.getLoadingLayoutProxy().setPullLabel(
				getResString(StringRes.refresher_pull_to_refresh));
		
	}
	
	@Override
	public void bindTabActions() {
		
		setButtonAction(realtimeTabButton, MatchFilter.ALL);
		setButtonAction(followTabButton, MatchFilter.FOLLOWED);
		
		updateTabSelection();
		
		resultTabButton.setOnClickListener(new ResultTabListener(this));
		scheduleTabButton.setOnClickListener(new ScheduleTabListener(this));
		databaseTabButton.setOnClickListener(new DatabaseTabListener(this));
		
		
	}

	@Override
	public void updateTabSelection(){
		
		// In the followed tab the filter button is hidden and the back button is shown. The back
		// image is visible only once stopped is true, and onFollowDataLoaded sets that flag after
		// it auto-removes matches.
		MatchFilter filter = matchData.getFilter();
		switch(filter)
		{
			case ALL:
				realtimeTabButton.setSelected(true);
				followTabButton.setSelected(false);
				this.backButton.setVisibility(View.GONE);
				this.backImage.setVisibility(View.GONE);
				this.selectButton.setVisibility(View.VISIBLE);
				break;
			case FOLLOWED:
				realtimeTabButton.setSelected(false);
				followTabButton.setSelected(true);
				this.backButton.setVisibility(View.VISIBLE);
				this.backImage.setVisibility(false == stopped ?View.GONE : View.VISIBLE);
				this.selectButton.setVisibility(View.GONE);
				break;
			default:
				break;
		}
		
	}
	
	private void initList() {
	
		// The adapter starts with an empty list. showMatches later supplies the real items through
		// setItems.
		adapter = new LeagueListAdapter(new ArrayList<>(), this, this, false);
		
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		
	}
	
	@Override
	public void onDataRefreshed()
	{
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onViewsReady()
	{
		if(adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onSettingsChanged()
	{
		Logger.debug("SortLiveScore");
		
		showMatches();
	}
	
	@Override
	public void showMatches(){
		
		MatchFilter filter = matchData.getFilter();
		boolean followMode = (filter == MatchFilter.FOLLOWED);
		
		// Nothing is redrawn while a load for the current mode is still running. The follow flag
		// guards the followed tab and the general flag guards the other tabs.
		if ((followMode && isFollowLoading) || (!followMode && isLoading))
			return;
				
		// The items always come from getFollowedList(false), whatever the filter. They are copied
		// into a new list so the adapter holds its own list object.
		List<FollowedItem> list = matchData.getFollowedList(false);
		
		List<FollowedItem> tempList = new ArrayList<FollowedItem>();
		tempList.addAll(list);
		
		adapter.setItems(tempList);
		onDataRefreshed();
		
		
		// An empty result shows the no-data view instead of an empty list.
		if(tempList.size() > 0)
			showContent();
		else
			showNoData();
		
	}
		
	@Override
	public void toggleSelection(String id)
	{
		FollowedItem liveItem = matchData.findItem(id);
		FollowedItem followedItem = matchData.findFollowed(id);
		FollowedItem followedCopy = matchData.findFollowedCopy(id);
		
		// A match counts as followed if either its live or its followed item is. Otherwise it
		// is followed only when the live item exists. An unknown id changes nothing and shows
		// no toast, but the badge is still updated.
		if((liveItem != null && liveItem.isFollowed()) || (followedItem != null && followedItem.isFollowed()))
		{			
			if(liveItem != null)
				liveItem.setFollowed(false);
			if(followedCopy != null)
				followedCopy.setFollowed(false);
			if(followedItem != null)
			{
				followedItem.setFollowed(false);
				// The stored follow record is removed only when a followed item exists for this
				// id. Otherwise only the in-memory flags are cleared.
				matchData.unfollow(this, id);
			}
			
			ToastUtil.show(this, getResString(StringRes.unfollow_success));
			
		}
		else if(liveItem != null)
		{		
			liveItem.setFollowed(true);
			if(followedCopy != null)
				followedCopy.setFollowed(true);
			matchData.follow(this, id, primaryRecords, secondaryRecords);
			
			ToastUtil.show(this, getResString(StringRes.follow_success));
			
		}
		
		updateFollowBadge();
		
		MatchFilter filter = matchData.getFilter();
		boolean followMode = (filter == MatchFilter.FOLLOWED);
		
		// The list is rebuilt only in the followed tab, where following or unfollowing adds or
		// removes a row.
		if(followMode)
		{
			showMatches();
		}

	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// realtimeLevel, from the base class, is the request code of the league filter screen.
		if(requestCode == realtimeLevel)
		{
			
			if (data != null)
			{
				
				ArrayList<String> selectedLeagues = data
						.getStringArrayListExtra("KEY_SELECTED_LEAGUE");

				if(selectedLeagues != null)
				{
					// A missing level extra counts as 1.
					int levelValue = data.getIntExtra(
							"KEY_LEAGUE_SCORE_TYPE",
							1);

					// The level is saved before it is compared. If it equals the current level,
					// only the league selection changed, so the list is filtered again locally and
					// no data is fetched.
					AppConfig.putInt(this, "ShareKey_ClientSet_Zq_Real_Level", levelValue);
					
					matchData.setSelectedLeagues(selectedLeagues);
					
					if (levelValue == matchData.currentLevel().getValue()) 
					{
						
						showMatches();
						
						return;
					}

					// 设置级别
					matchData.setLevel(matchData.findLevel(levelValue));

					showRefreshLoading();

					Logger.debug("onActivityResult loadAllMatch");

					loadRealtimeData();
					
				}
			}
			
		}
		else if(requestCode == selectRequestCode)
		{
			// 通过SelectPanKouActivity 选择盘口后回调
			
			if(data != null)
			{	
				// A handicap selection only filters the data already loaded, so no reload follows.
				ArrayList<String> selectedPankou = data.getStringArrayListExtra(SelectPanKouActivity.keySelectedPankou);
				
				if(selectedPankou != null)
				{
					matchData.setSelectedPankou(selectedPankou);
					
					showMatches();
				}
			}
		}
	}
	
	@Override
	public void onRefresh()
	{
		requestMatches();
	}
	
	@Override
	public void requestMatches(){

		showRefreshLoading();
		
		MatchFilter filter = matchData.getFilter();
		boolean followMode = (filter == MatchFilter.FOLLOWED);
		
		// A worked example: the last load 4 seconds ago is under the 10000 ms limit, so message
		// 1501061130 is posted after a random delay. nextInt(500) gives 0 to 499, so the delay
		// falls between 500 and 999 ms. A load more than 10 s ago fetches at once.
		if(followMode)
		{
			// 距上次刷新不足10秒时，延迟0.5~1秒再刷新，减少服务器数据冲突
			if((new Date().getTime() - lastFollowTime) > 10000L)
			{
				// Until the follow list has been restored, the forced fetch is used.
				if(firstLoad)
				{
					fetchFollowedMatchesForced();	
				}
				else
				{
					fetchFollowedMatches();
				}
			}				
			else
			{
				Message m = new Message();
				
				m.what = 1501061130;
				
				handler.sendMessageDelayed(m, new Random().nextInt(500) + 500);	
			}			
		}
		else
		{
			if((new Date().getTime() - lastRealtimeTime) > 10000L)
			{
				Logger.debug("RefreshData loadAllMatch");

				loadRealtimeData();	
			}				
			else
			{
				Message m = new Message();
				
				m.what = 1501061130;
				
				handler.sendMessageDelayed(m, new Random().nextInt(500) + 500);	
			}	
		}
		
		
	}

	private void fetchFollowedMatches() 
	{
		isFollowLoading = true;
		dataManager.load(this, this, false);
	}
	
	private void fetchFollowedMatchesForced() 
	{
		isFollowLoading = true;
		dataManager.load(this, this, true);
	}
	
	@Override
	public void onFollowDataLoaded()
	{
		// Once a non-empty pass has run, refreshPending stays true and every later call returns
		// straight away. An empty followed list returns before the flag is set, so the pass can
		// still run on a later call.
		if(refreshPending)
			return;
		
		List<FollowedItem> list = matchData.getFollowedItems();
				
		if(list.size() == 0)
			return;
		
		AppConfig.initDatabase();	
		SQLiteDatabase database = AppConfig.database;
		FollowedWriter writer = new FollowedWriter(database);
		
		// 保存已完场的关注赛事
		int removed = 0;
		
		// The loop walks from the last index down to 0 and skips unfinished matches. isSaved and
		// markSaved make sure each finished match is written to the database once, even across
		// repeated passes.
		for(int i = list.size() - 1; i >= 0; --i)
		{
			FollowedItem item = list.get(i);
			FollowedItem fi = null;
			
			if (!item.isCompleted())
				continue;
			
			if (!matchData.isSaved(item.getMatchId())) {
				matchData.markSaved(item.getMatchId());
				writer.write(item);
			}
			
			boolean autoRemove = item.needsAutoRemove();
			if(!autoRemove) continue;
			
			// Unfollowing also clears the flag on the live item, so the all-matches list stops
			// showing it as followed.
			matchData.unfollow(this, item.getMatchId());
			fi = matchData.findItem(item.getMatchId());
			
			if (fi != null)
				fi.setFollowed(false);
			
			++removed;
			
		}
		
		
		// The badge, list and toast are updated only when at least one match was removed. The
		// toast reports the count, for example 3 saved matches.
		if(removed > 0)
		{
			stopped = true;
			updateFollowBadge();
			showMatches();
			
			ToastUtil.showLong(this, "已自动保存 " + removed + " 场完场赛事");
		}
		refreshPending = true;
	}
	
	@Override
	public void onLoadFinished()
	{
		// Restoring happens only on the first load. Every later load finish does nothing here.
		if(firstLoad)
		{
			matchData.resetFollow();
			
			String key = "ShareKey_Follow_Zq";
			String matchList = AppConfig.getString(this, key, "");
			
			boolean result = true;
			
			if(!matchList.equals(""))
			{
				// The limit of -1 keeps trailing empty pieces, and the loop skips them. For
				// example, "a,,b," splits into a, empty, b, empty, and only a and b are looked up.
				String[] items =  matchList.split("\\,", -1);
				
				for(int i = 0; i < items.length; ++i)
				{
					if(items[i].equals(""))
						continue;
					
					FollowedItem item = matchData.findItem(items[i]);
					if(item != null)
					{
						matchData.addFollowed(item);	
					}
					else
					{
						// A saved id with no matching live item cancels the whole restore. The
						// partial follow list is cleared, and firstLoad stays true so the forced
						// server fetch runs.
						matchData.resetFollow();
						result = false;
						break;
					}
		
				}	
				
				
			}
			else
			{
				// An empty saved list needs no restore. result stays true, so the else branch
				// below still runs onFollowDataLoaded and clears the loading flags.
				firstLoad = false;	
			}
			
			
			if(!result)
				fetchFollowedMatchesForced();
			else
			{
				onFollowDataLoaded();
				updateFollowBadge();
				
				firstLoad = false;
				isFollowLoading = false;	
			}
			
		}
	
	}
	
	public void showFilterPopup()
	{
		// A tap while the filter popup is showing closes it and returns, so the button toggles the
		// popup. The other popup is closed first so that two are never open together.
		if(this.isPopupShowing(true))
		{
			dismissPopup(true);
			
			return;
		}
		
		if(this.isPopupShowing(false))
		{
			dismissPopup(false);
		}
		
		LayoutInflater inflater = getLayoutInflater();			
		LinearLayout v = (LinearLayout)inflater.inflate(LayoutIds.popwin_select_filter, null);
		
		TextView leagueText = (TextView)v.findViewById(ViewIds.tv_league);
        TextView pankouText = (TextView)v.findViewById(ViewIds.tv_pankou);
        
        leagueText.setText(getResString(StringRes.tvTitleSelectLeague));
        pankouText.setText(getResString(StringRes.select_pankou));
        
        // 设置按钮点击事件
        leagueText.setOnClickListener(new LeagueFilterListener(this));
        pankouText.setOnClickListener(new PankouFilterListener(this));
        
       
        firstPopup = new PopupWindow(v,
        		LinearLayout.LayoutParams.WRAP_CONTENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT);
        
        // The popup is shifted left by half the button width. For example, a 200 px wide button
        // gives an x offset of -100.
        firstPopup.showAsDropDown(selectButton, (-1)*(selectButton.getWidth()/2), 0);
		
	}
	
		@Override
		public void onUserInfoChanged(LoadEvent e) {
			super.onUserInfoChanged(e);
			if(adapter != null)
				adapter.notifyDataSetChanged();
		}
		
		/**
		 * These static helpers let outside listener classes reach this activity's protected
		 * members. The three getMatchManager variants all return the same matchData.
		 */
		public static void dispatchFilter(Zq_RealtimeMatchActivity activity, String host, String guest, String league, String kind, String result, String money, int hosttype, int guesttype, int betRef, boolean toEdit){
			activity.openFenXi(host, guest, league, kind, result, money, hosttype, guesttype, betRef, toEdit);
		}
		public static int getRequestCode(Zq_RealtimeMatchActivity activity){
			return activity.realtimeLevel;
		}
		public static DataSource getMatchManager(Zq_RealtimeMatchActivity activity)
		{
			return activity.matchData;
		}
		public static DataSource getMatchManagerB(Zq_RealtimeMatchActivity activity)
		{
			return activity.matchData;
		}
		public static DataSource getMatchManagerD(Zq_RealtimeMatchActivity activity)
		{
			return activity.matchData;
		}

}
