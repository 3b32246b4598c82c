/*
 * Shows the live match list on top of BaseRealtimeMatchActivity, with an ALL tab and a FOLLOWED
 * tab. onCreate builds views, tabs and the list, starts the first load and schedules a periodic
 * refresh. onPause drops the pending refresh message, and onResume re-posts it only if none is
 * pending. The current MatchFilter decides which tab is highlighted, which header buttons show,
 * and which loading flag holds back showMatches. On the first load, follow ids saved in
 * preferences are restored. Followed matches that need saving are then written to the database,
 * and finished ones are unfollowed.
 */
package com.garvavio.mobile.score.activity.main;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import unnamed.LayoutIds;
import unnamed.StringRes;
import unnamed.RealtimeTabDatabaseListener;
import unnamed.RealtimeTabResultListener;
import unnamed.RealtimeTabScheduleListener;
import unnamed.RealtimeTabFollowListener;
import unnamed.RealtimeRefreshListener;
import unnamed.RealtimeItemClickListener;
import unnamed.MatchListAdapter;
import unnamed.AppConfig;
import unnamed.ToastUtil;
import unnamed.MatchFilter;
import unnamed.LoadEvent;
import unnamed.MatchDbWriter;
import unnamed.MatchItem;

public class Lq_RealtimeMatchActivity extends
                BaseRealtimeMatchActivity
{
	/**
	 * ListView适配器
	 */
    public MatchListAdapter adapter = null;
    
    /**
     * Order matters here. The views must exist before onModeChanged sets their text, and setupList
     * must create the adapter before any load result reaches showMatches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.base_realtime_match);
    
        initDataSources();
        
        findViews();
        
        onModeChanged();
        
        setClientTitle(StringRes.btnLq);
        bindLeagueTypeClick();

        setupList();
        bindTabActions();
        
        showLoading();
        loadRealtimeData();        
        scheduleRefresh();
    }
    
    @Override
    public void onResume()
    {
    	super.onResume();
    	
    	// Message 1501061113 is what onPause removes. Checking for it first keeps a return to the
    	// screen from adding a second pending refresh.
    	if (!this.handler.hasMessages(1501061113)) {
    		scheduleRefresh();
    	}    	
    	
    	this.updateFollowCountFromPrefs();    	
    	this.showMatches();
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	
    	// While paused, no periodic refresh stays queued.
    	if (this.handler.hasMessages(1501061113)) {
        	this.handler.removeMessages(1501061113);
        }
    }

    @Override
    public void onModeChanged()
    {
		clientTypeButton.setText(getResString(StringRes.btnLq) + " ");
		leagueTypeButton.setText(getResString(StringRes.btnLeagueType));
		realtimeTabButton.setText(getResString(StringRes.btnTab1_new));
		resultTabButton.setText(getResString(StringRes.btnTab2_new));
		scheduleTabButton.setText(getResString(StringRes.btnTab3_new));
		// This tab is hidden, although bindTabActions still gives it a listener.
		goingTabButton.setVisibility(View.GONE);
		followTabButton.setText(getResString(StringRes.btnTab5_new));
		messageText.setText(getResString(StringRes.tvNoMatch));

		// These are the pull-to-refresh labels, set again on each mode change so they follow the
		// language resources.
		this.listView.getLoadingLayoutProxy().setRefreshingLabel(getResString(StringRes.refresher_loding));
		this.listView.getLoadingLayoutProxy().setReleaseLabel(getResString(StringRes.refresher_release_to_refresh));
		this.listView.getLoadingLayoutProxy().setPullLabel(getResString(StringRes.refresher_pull_to_refresh));
    }
    
    @Override
	public void bindTabActions() {		
    	// updateTabSelection runs after the actions are bound, to sync the tab highlight and header
    	// buttons to the current filter.
    	this.setButtonAction(this.realtimeTabButton, MatchFilter.ALL);
		this.setButtonAction(this.followTabButton, MatchFilter.FOLLOWED);
		
		this.updateTabSelection();
	
		this.databaseTabButton.setOnClickListener(new RealtimeTabDatabaseListener(this));
		this.resultTabButton.setOnClickListener(new RealtimeTabResultListener(this));
		this.scheduleTabButton.setOnClickListener(new RealtimeTabScheduleListener(this));		
		this.goingTabButton.setOnClickListener(new RealtimeTabFollowListener(this));
	}

	/**
	 * 选项卡切换
	 */
    @Override
	public void updateTabSelection() {		
		// Filter values other than ALL and FOLLOWED leave the tab and header state as it is.
		MatchFilter dataFilter = this.matchData.getFilter();
		switch (dataFilter)
		{
		case ALL:
			this.realtimeTabButton.setSelected(true);
			this.followTabButton.setSelected(false);
						
			this.backButton.setVisibility(View.GONE);			
			this.backImage.setVisibility(View.GONE);
			this.leagueTypeButton.setVisibility(View.VISIBLE);			
			break;
		
		case FOLLOWED:
			this.realtimeTabButton.setSelected(false);
			this.followTabButton.setSelected(true);
			
			this.backButton.setVisibility(View.VISIBLE);			
			// backImage appears only after onFollowDataLoaded has set stopped, which happens once
			// it has auto-saved finished matches.
			this.backImage.setVisibility(this.stopped ? View.VISIBLE : View.GONE);
			this.leagueTypeButton.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
    
    /**
     * 设置列表
     */
    private void setupList()
    {
        // The adapter starts empty, and showMatches later gives it a copy of the visible matches.
        adapter = new MatchListAdapter(new ArrayList<MatchItem>(), this, this);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new RealtimeRefreshListener(this));
        listView.setOnItemClickListener(new RealtimeItemClickListener(this));
    }
    
    @Override
	public void onDataRefreshed() {
    	// adapter stays null until setupList has run in onCreate.
    	if (this.adapter != null) {
    		this.adapter.notifyDataSetChanged();
    	}
	}

    /**
     * 刷新列表显示
     */
    @Override
	public void showMatches() {
    	// While the load for the current filter is running, nothing is redrawn. For example, on
    	// FOLLOWED with isFollowLoading true the method returns at once. Otherwise the visible
    	// matches are copied into a new list, so the adapter does not hold matchData's own list.
    	boolean required = (this.matchData.getFilter() == MatchFilter.FOLLOWED);
    	boolean requested = required ? this.isFollowLoading : this.isLoading;
    	if (!requested) {
			List<MatchItem> matches =  this.matchData.getVisibleMatches();
			List<MatchItem> dateList = new ArrayList<MatchItem>();
			dateList.addAll(matches);
			
			this.adapter.setItems(dateList);			
			this.onDataRefreshed();
			
	        if (dateList.size() > 0) {
				this.showContent();
	        }
	        else {
	        	this.showNoData();
	        }
   		}
	}
    
    /**
     * 关注
     */
    @Override
    public void toggleSelection(String matchId) {
    	// A match can appear in the realtime list, the followed list, or both. If either copy is
    	// followed, this counts as an unfollow. Both flags are cleared, and the stored follow is
    	// removed only when a followed copy exists. A follow is recorded only through the realtime
    	// copy.
    	MatchItem matchItem = this.matchData.findMatch(matchId);
    	MatchItem followItem = this.matchData.findFollowedMatch(matchId);
    	boolean canceled = (matchItem != null && matchItem.isFollowed()) || (followItem != null && followItem.isFollowed());
    	if (canceled) {
	    	// 取消关注
	    	if (matchItem != null) {
	    		matchItem.setFollowed(false);
	    	}
	    	
	    	if (followItem != null) {
	    		followItem.setFollowed(false);
	    		this.matchData.removeFollow(this, matchId);
	    	}
	    	
	    	ToastUtil.show(this, this.getResString(StringRes.unfollow_success));
    	}
    	else {
	    	// 关注
    		if (matchItem != null) {
    			matchItem.setFollowed(true);
    			this.matchData.addFollow(this, matchItem, primaryRecords, secondaryRecords);
    		}
    		
    		ToastUtil.show(this, this.getResString(StringRes.follow_success));
    	}
	    	
	    this.updateFollowBadge();
	    
	    // Only the FOLLOWED view is redrawn, because an unfollow removes rows only there.
	    if (this.matchData.getFilter() == MatchFilter.FOLLOWED) {
	    	this.showMatches();
	    }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// A missing "KEY_LEAGUE_SCORE_TYPE" extra defaults to 0, and the level is saved before it
    	// is compared. Example: with the current level 1 and a returned level 1, only a local
    	// redraw happens. With a returned level 2, the level changes and a network reload starts
    	// behind a loading dialog.
    	if (requestCode == this.realtimeLevel) {   
    		if (data != null) {
    			ArrayList<String> selList = data.getStringArrayListExtra("KEY_SELECTED_LEAGUE");    		 
    			if (selList != null) {
    				int scoreLevel = data.getIntExtra("KEY_LEAGUE_SCORE_TYPE", 0);
    				AppConfig.putInt(this, 
    						"ShareKey_ClientSet_Lq_Real_Level", 
    						scoreLevel);
    				
    				this.matchData.setSelectedLeagues(selList);
    				
    				if (scoreLevel == this.matchData.getScoreLevel().getValue()) {
    					this.showMatches();
    				} 
    				else {
	    				this.matchData.setScoreLevel(this.matchData.scoreLevelOf(scoreLevel));		
	    				
						this.showLoadingDialog("");
	    				this.loadRealtimeData();
    				}
    			}    			
    		}
    	}
    }
    
    @Override
    public void onRefresh()
    {
    	this.requestMatches();
    }
    
    @Override
    public void requestMatches()
    {
		// Repeat requests within 10000 ms of the last load for the current filter are not
		// reloaded. Instead, message 1501061130 is posted after nextInt(500)+500, which is 500 to
		// 999 ms. Example: a request 4000 ms after the last realtime load skips loadRealtimeData.
		this.showLoadingDialog("");
   	
		boolean followed = (this.matchData.getFilter() == MatchFilter.FOLLOWED);
		if (followed)
		{
			long currTime = new Date().getTime();
			if (currTime - this.lastFollowTime > 10000L)
			{
				// Before follow data has been restored even once, the sync is forced.
				if (this.firstLoad) {
					this.requestSyncForced();
				}
				else {
					this.requestSync();
				}
			} 
			else {
				Message requestDoneMsg = new Message();	
				requestDoneMsg.what = 1501061130;
				
				int randStep = new Random().nextInt(500) + 500;
				this.handler.sendMessageDelayed(requestDoneMsg, randStep);	
			}
		} 
		else {
			long currTime = new Date().getTime();
			if (currTime - this.lastRealtimeTime > 10000L) 
			{
				this.loadRealtimeData();
			} 
			else 
			{
				Message requestDoneMsg = new Message();	
				requestDoneMsg.what = 1501061130;					
				
				int randStep = new Random().nextInt(500) + 500;
				this.handler.sendMessageDelayed(requestDoneMsg, randStep);
			}
		}
   }
    
	private void requestSync()
    {
    	// Setting isFollowLoading makes showMatches skip the FOLLOWED view until the flag is
    	// cleared.
    	this.isFollowLoading = true;
    	this.dataManager.requestData(this, this, false);
    }
    
    private void requestSyncForced()
    {
    	this.isFollowLoading = true;
		this.dataManager.requestData(this, this, true);	
    }
    
    @Override
	public void onLoadFinished() {       
    	// This only acts while firstLoad is true. The saved ids are split on commas with limit -1,
    	// so empty pieces are kept and then skipped. Example: "12,34," gives "12", "34" and "". If
    	// any saved id is missing from the realtime matches, the restored follows are cleared and
    	// a forced sync runs. An empty saved string leaves followResumed true, so the method still
    	// continues to onFollowDataLoaded.
    	if (this.firstLoad) {    		      
    		this.matchData.clearFollowed();
    		
			boolean followResumed = true;
	        String followSaved = AppConfig.getString(this, "ShareKey_Follow_Lq", "");
	        if (!followSaved.equals("")) {
	        	String[] ids = followSaved.split("\\,", -1);
	        	for (int i = 0; i < ids.length; i++) {
	        		if (!ids[i].equals("")) {
	        			MatchItem matchItem = this.matchData.findMatch(ids[i]);
	        			if (matchItem == null) {
	        				followResumed = false;
	        				this.matchData.clearFollowed();
	        				break;
	        			}
	        			else {
	        				this.matchData.addFollowed(matchItem);
	        			}
	        		}
	        	}
	        }
	        else {
	        	this.firstLoad = false;
	        }     	
	        
    		if (followResumed) {  
    			this.onFollowDataLoaded();
    			this.firstLoad = false;
    	    	this.isFollowLoading = false;
    		}
    		else {
    			// firstLoad stays true on this path, so isFollowLoading is not cleared here.
    			this.requestSyncForced();
    		}
    	}
    }

    @Override
    public void onFollowDataLoaded() {   
    	// refreshPending is set only at the end, so this runs at most once. An empty match list
    	// returns before that, which leaves the check open for a later call.
    	if (!this.refreshPending) {    	
    		List<MatchItem> list = matchData.getMatches();
    		if (list.size() == 0) {
    			return;
    		}
    		
    		int totalRecovered = 0;
    		AppConfig.openDatabase();
	        SQLiteDatabase db = AppConfig.database;
	        MatchDbWriter writer = new MatchDbWriter(db);
	        
	        for(int i = list.size() - 1; i >= 0; i--) {
	        	MatchItem item = list.get(i);
	        	// isSaved and markSaved stop the same id from being written twice. Finished
	        	// matches are also unfollowed and counted in totalRecovered.
	        	if (item.needsSaving())
	        	{
	        		if (!matchData.isSaved(item.getId())) {
	        			matchData.markSaved(item.getId());
	        			writer.save(item);
	        		}
	        		
	        		if (item.isFinished()) {
	        			matchData.removeFollow(this, item.getId());
	        			totalRecovered++;	        			
	        		}
	        	}
	        }
	        
	        // When anything was recovered, stopped is set so the FOLLOWED header shows backImage.
	        // The badge and list are refreshed and a long toast reports the count.
	        if (totalRecovered > 0) {  
	        	this.stopped = true;
	        	this.updateFollowBadge();			
				this.showMatches();
	        	ToastUtil.showLong(this, "已自动保存 " + totalRecovered + " 场完场赛事");
	        }
	        
	        this.refreshPending = true;
    	}
    }
    
    @Override
    public void onUserInfoChanged(LoadEvent loadEvent) {
    	super.onUserInfoChanged(loadEvent);
    	// 更新Adapter数据显示
    	if (this.adapter != null) {
    		this.adapter.notifyDataSetChanged();
    	}
	}
}
