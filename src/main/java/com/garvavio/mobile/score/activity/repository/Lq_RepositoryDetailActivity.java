/*
 * Shows the data screen for one league or cup: it reads a league id from the intent, builds season
 * and filter option lists from the League object, and asks the RepositoryManager to load the
 * selected tab with the current filter values. refreshData sends the request, and onRequestResult
 * receives the status and the tab id it was for. It then shows the filter buttons for that tab,
 * fills the kind, month, round or group option lists the first time they are needed, and parses
 * the searcher's stored response into a list adapter. The fields holding each filter's index and
 * value are written both by those loaders and by onSelect, and refreshData reads them. onCreate
 * must run loadLeague before every step that reads league.
 */
package com.garvavio.mobile.score.activity.repository;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringRes;
import unnamed.GroupListAdapter;
import unnamed.GroupItem;
import unnamed.StatsGrid;
import unnamed.StatsRow;
import unnamed.SectionGroup;
import unnamed.MatchListAdapter;
import unnamed.ComparisonAdapter;
import unnamed.ComparisonItem;
import unnamed.MatchItem;
import unnamed.RankAdapter;
import unnamed.RankRow;
import unnamed.JfpmAdapter;
import unnamed.JfpmItem;
import unnamed.SeasonClickListener;
import unnamed.KindClickListener;
import unnamed.MonthClickListener;
import unnamed.PidClickListener;
import unnamed.TypeClickListener;
import unnamed.PartClickListener;
import unnamed.GroupClickListener;
import unnamed.CupClickListener;
import unnamed.LeagueTabClickListener;
import unnamed.RepositoryType;
import unnamed.RepositoryTypeTraditional;
import unnamed.TouchListener;
import unnamed.AppConfig;
import unnamed.RefreshMode;
import unnamed.StringUtil;
import unnamed.LeagueType;
import unnamed.RefreshListener;
import unnamed.LeagueFilter;
import unnamed.LeagueSearcher;
import unnamed.RepositoryManager;
import unnamed.League;
import unnamed.GroupInfo;
import unnamed.KindInfo;
import unnamed.TypeInfo;
import unnamed.MonthInfo;
import unnamed.PidInfo;
import unnamed.PickerDialog;
import unnamed.DateSelectListener;

/**
 * Besides its own pickers, the activity is handed to several click listeners built with this, and
 * it receives the RefreshListener and DateSelectListener callbacks.
 */
public class Lq_RepositoryDetailActivity extends BaseActivity implements RefreshListener.Callback,
		DateSelectListener {

	/**
	 * Widgets are looked up once in bindViews; every later method expects them to be non-null.
	 */
	TextView seasonText, loadingText;
	Button seasonButton, typeButton, groupButton, kindButton,
			monthButton, partButton,jfpmButton, scsgButton,pidButton, qdtjButton, qytjButton;
	public Button cupXzjfButton, cupScsgButton;
	ListView listView;
	ExpandableListView expandableListView;
	LinearLayout tabLayout, cupLayout,headContainer;
	public LinearLayout headerView;
	RelativeLayout leagueLayout;
	TextView partTipsText;

	LeagueFilter leagueStore;
	LeagueSearcher resultStore;
	RepositoryManager dataRequester;
	
	League league;
	public List<String> seasonNames;
	/* 赛事 */
	public List<String> kindNames;
	/* 月份 */
	public List<String>  monthNames;
	public List<String> pidNames;
	List<String> pidValues;
	public List<String> typeNames;
	public List<String> partNames;
	public List<String> groupNames;
	int[] groupIds;
	/**
	 * Tab whose data is requested and drawn; it is compared with the reply's tab id so that only
	 * the current tab is rendered. Cups switch it to the cup xzjf tab in loadLeague.
	 */
	public int tabId = ViewIds.btn_jfpm;
	/**
	 * Filter values sent with every request; an empty string means nothing is selected for that
	 * filter.
	 */
	String seasonValue="",pidValue="",typeValue="",groupValue="";
	public String monthValue = "",kindValue="";

	/**
	 * Set back to true on a season change so the next successful reply rebuilds the kind or group
	 * list for the new season.
	 */
	public boolean kindNeedsLoad = true;
	boolean groupNeedsLoad = true;
	/**
	 * Copied from the current round entry; showMatchList builds a round header only when it is
	 * non-zero, and shows it in parentheses between the scores when it is positive.
	 */
	int pidExtra = 0;
	
	/**
	 * Positions of the selected entries in the matching name lists, set by the option loaders and
	 * by onSelect.
	 */
	public int seasonIndex = 0,kindIndex = 0,monthIndex = 0,pidIndex = 0,typeIndex = 0,partIndex = 0,groupIndex = 0;
	/**
	 * Selects which response part the cup table uses: 0 draws parts[1], 1 draws parts[2].
	 */
	public int  cupSide = 0;

	/**
	 * These static helpers let code outside the class that holds an activity reference run its
	 * private methods.
	 */
	public static void accessShowCachedGroups(Lq_RepositoryDetailActivity activity) {
		activity.showCachedGroups();
	}

	public static void accessUpdateTabSelection(Lq_RepositoryDetailActivity activity) {
		activity.updateTabSelection();
	}

	public static void accessHideFilterViews(Lq_RepositoryDetailActivity activity) {
		activity.hideFilterViews();
	}

	public static void accessRefreshData(Lq_RepositoryDetailActivity activity) {
		activity.refreshData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android accepts window features only before content is set, so this must stay ahead of
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.bb_repositorydetail);
		bindViews();
		// loadLeague sets league and the data objects; loadSeasonList, showTabLayout,
		// bindTabClicks and refreshData all dereference them, so it must come before them.
		loadLeague();
		loadSeasonList();
		updateSeasonText();
		loadTypeOptions();
		showTabLayout();
		bindClickListeners();
		bindTabClicks();	
		refreshData();
	}

	private void bindTabClicks() {
		// Leagues get the four league tabs; any other type gets the two cup buttons.
		if (league.getType() == LeagueType.LEAGUE.getValue()) {
			bindLeagueTabClick(ViewIds.btn_jfpm);
			bindLeagueTabClick(ViewIds.btn_scsg);
			bindLeagueTabClick(ViewIds.btn_qdtj);
			bindLeagueTabClick(ViewIds.btn_qytj);
		} else {
			bindCupClick( ViewIds.btn_repository_cup_scsg);
			bindCupClick( ViewIds.btn_repository_cup_xzjf);
		}
	}

	/**
	 * A cup hides both the tab row and the league filter row. A type that is neither league nor
	 * cup leaves visibility as the layout set it. cupLayout is shown later by onRequestResult.
	 */
	private void showTabLayout() {
		if (league.getType() == LeagueType.LEAGUE.getValue()) {
			tabLayout.setVisibility(View.VISIBLE);
			cupLayout.setVisibility(View.GONE);
			updateTabSelection();
		} else {
			if (league.getType() == LeagueType.CUP.getValue()) {
				tabLayout.setVisibility(View.GONE);
				leagueLayout.setVisibility(View.GONE);
				 
			}
		}
	}

	/**
	 * Reapplies every label after a mode change. loadTypeOptions rebuilds typeNames from the enum
	 * that matches the new mode, and the old typeIndex is then used to pick the type label.
	 */
	@Override
	public void onModeChanged() {
		updateSeasonText();
		seasonButton.setText(getResString(StringRes.tvMatchSeason));
		cupXzjfButton.setText(getResString(StringRes.btnXZJF));
		cupScsgButton.setText(getResString(StringRes.btnSCSG));
		jfpmButton.setText(getResString(StringRes.btnJFPM));
		scsgButton.setText(getResString(StringRes.btnSCSG));
		qdtjButton.setText(getResString(StringRes.ZLK_QDTJ));
		qytjButton.setText(getResString(StringRes.ZLK_QYTJ));
		// The kind label is refreshed only when a kind other than the first is selected.
		if (kindIndex != 0) {
			kindButton.setText(LeagueFilter.kindName(kindIndex));
		}
		loadTypeOptions();
		typeButton.setText(this.typeNames.get(this.typeIndex));
		 
	}

	/**
	 * Builds the title as the league name, two spaces, the season value and the season label, for
	 * example name "X" and season "2020" give "X  2020" followed by the label.
	 */
	private void updateSeasonText() {
		this.seasonText.setText(league.getName() + "  " + seasonValue+ getResString(StringRes.tvMatchSeason));
	}

	private void bindViews() {
		this.seasonText = (TextView) findViewById(ViewIds.txt_season);
		this.seasonButton = (Button) findViewById(ViewIds.btn_season);
		this.kindButton = (Button) findViewById(ViewIds.btn_repository_kind);
		this.monthButton = (Button) findViewById(ViewIds.btn_repository_month);
		this.pidButton = (Button) findViewById(ViewIds.btn_repository_pid);
		this.typeButton = (Button) findViewById(ViewIds.btn_repository_type);
		this.partButton = (Button) findViewById(ViewIds.btn_repository_part);
		this.partTipsText = (TextView) findViewById(ViewIds.btn_repository_part_tips);
		this.groupButton = (Button) findViewById(ViewIds.btn_repository_group);
		this.cupXzjfButton = (Button) findViewById(ViewIds.btn_repository_cup_xzjf);
		this.cupScsgButton = (Button) findViewById(ViewIds.btn_repository_cup_scsg);
		this.jfpmButton = (Button) findViewById(ViewIds.btn_jfpm);
		this.scsgButton = (Button) findViewById(ViewIds.btn_scsg);
		this.qdtjButton = (Button) findViewById(ViewIds.btn_qdtj);
		this.qytjButton = (Button) findViewById(ViewIds.btn_qytj);
		this.tabLayout = (LinearLayout) findViewById(ViewIds.line_repository_tab);
		this.leagueLayout = (RelativeLayout) findViewById(ViewIds.line_repository_league);
		this.cupLayout = (LinearLayout) findViewById(ViewIds.line_repository_cup);
		this.headContainer = (LinearLayout) findViewById(ViewIds.lineHead_container);
		this.listView = (ListView) findViewById(ViewIds.repository_lq_listView);
		this.expandableListView = (ExpandableListView) findViewById(ViewIds.repository_lq_expandableListview);
		this.loadingText = (TextView) findViewById(ViewIds.tv_repository_loading);
	}

	/**
	 * Gets the manager, its searcher and its league filter; the searcher is where onRequestResult
	 * and showCachedGroups read the raw response.
	 */
	private void loadLeague() {
		dataRequester = AppConfig.getRepositoryManager();
		resultStore = dataRequester.getSearcher();
		leagueStore = dataRequester.getLeagueFilter();
		 
		Bundle bundle = this.getIntent().getExtras();
		String lid = bundle.getString("leagueId");

		// A non-empty id is looked up in the league filter. On a miss the method returns before
		// the cup check, so tabId keeps its league default.
		if (lid != null && lid.length() > 0) {
			league = leagueStore.getLeague(lid);
			if (league == null)
				return; 
		}

		// A cup opens on the cup xzjf tab instead of the league ranking tab.
		if (league.getType() == LeagueType.CUP.getValue())
			tabId = ViewIds.btn_repository_cup_xzjf;
	}

	private void loadSeasonList() {
		this.seasonNames = league.getSeasons();
		this.seasonIndex = 0;
		// Index 0 becomes the default season, so league.getSeasons() must not be empty.
		this.seasonValue = this.seasonNames.get(seasonIndex); 
	}

	private void bindClickListeners() {
		this.seasonButton.setOnClickListener(new SeasonClickListener(this));
		this.kindButton.setOnClickListener(new KindClickListener(this));
		this.monthButton.setOnClickListener(new MonthClickListener(this));
		this.pidButton.setOnClickListener(new PidClickListener(this));
		this.typeButton.setOnClickListener(new TypeClickListener(this));
		this.partButton.setOnClickListener(new PartClickListener(this));
		this.groupButton.setOnClickListener(new GroupClickListener(this));
	}

	private void bindCupClick( int buttonId) {
		Button btn = (Button) findViewById(buttonId);
		btn.setOnClickListener(new CupClickListener( this, buttonId));
	}

	/**
	 * Redraws the cup table from the response the searcher already holds, without a new request.
	 * Splitting with limit -1 keeps trailing empty fields, so "a$$b$$" gives three parts with the
	 * last one empty, and the length check still passes.
	 */
	private void showCachedGroups() {
		String cached = resultStore.getResponse();
		if (cached == null || cached.equals(""))
			return;
		String[] parts = cached.split("\\$\\$", -1);
		if (parts.length < 3)
			return;

		// An empty part for the chosen side leaves the view unchanged.
		if (cupSide == 0 && !parts[1].equals("")) {
			showGroupedList(parts[1]);
		} else if (cupSide == 1 && !parts[2].equals("")) {
			showGroupedList(parts[2]);
		}
	}

	/**
	 * The dialog's tag says which picker produced the choice; an untagged dialog is ignored and is
	 * not dismissed.
	 */
	@Override
	public void onSelect(PickerDialog dialog, AdapterView<?> parent, View view,
			int position, long id) {
		String btnName = dialog.getTag();
		if (btnName == null || btnName.equals(""))
			return;

		dialog.dismiss();

		// A new season clears the kind, month, round and group values and marks kinds and groups
		// for reloading, because those lists are per season. Filters are hidden until the next
		// successful reply shows them again.
		if (btnName.equals("btn_season")) {
			seasonIndex = position;
			seasonValue = seasonNames.get(position);
			updateSeasonText();

			kindValue = "";
			monthValue = "";
			pidValue = "";
			groupValue = "";
			kindNeedsLoad = true;
			groupNeedsLoad = true;
			hideFilterViews();
			refreshData();
			return;
		}

		// The stored value is LeagueFilter's code for the shown name, not the position.
		if (btnName.equals("btnKind")) {
			kindIndex = position;
			kindValue = "" + LeagueFilter.kindCode(kindNames.get(position)); 
			kindButton.setText(kindNames.get(position)); 
			
			// On the scsg tab, kind code "2" filters by round instead of month, so the month value
			// is cleared and only the round button is shown; any other kind does the reverse.
			// onRequestResult then loads the matching option list.
			if(tabId == ViewIds.btn_scsg){
				if(kindValue.equals("2")){
					monthValue = "";
					pidButton.setVisibility(View.VISIBLE);
					monthButton.setVisibility(View.GONE);
				}else{
					pidValue = "";
					pidButton.setVisibility(View.GONE);
					monthButton.setVisibility(View.VISIBLE);
				}
			}
			refreshData();
			return;
		}

		if (btnName.equals("btnMonth")) {
			monthIndex = position;
			monthValue = monthNames.get(position);
			monthButton.setText(monthNames.get(position));
			refreshData();
			return;
		}
		
		// pidNames and pidValues are parallel lists: the name is shown and the code at the same
		// position is sent.
		if (btnName.equals("btnPid")) {
			pidIndex = position;
			pidValue = pidValues.get(position);
			pidButton.setText(pidNames.get(position));
			refreshData();
			return;
		}
		// Turns the chosen name back into an enum constant with valueOf, which matches constant
		// names. This works only while each enum's toString returns its constant name, as
		// loadTypeOptions builds the names from toString.
		if (btnName.equals("btnType")) {
			typeIndex = position;
			// typeNames must have been built under the same RefreshMode.isTraditional() result, or valueOf
			// looks the name up in the other enum.
			if (RefreshMode.isTraditional())
				typeValue = ""
						+ RepositoryTypeTraditional.valueOf(typeNames.get(position)).getValue();
			else
				typeValue = ""
						+ RepositoryType.valueOf(typeNames.get(position)).getValue();
			typeButton.setText(typeNames.get(position));
			refreshData();
			return;
		}
		
		if (btnName.equals("btnPart")) {
			partIndex = position;
			partButton.setText(partNames.get(position));
			refreshData();
			return;
		}
		// groupIds runs parallel to groupNames, so the same position gives the id that is sent.
		if (btnName.equals("btnGroup")) {
			groupIndex = position;
			groupValue = ""+ groupIds[position];
			groupButton.setText(groupNames.get(position));
			refreshData();
			return;
		}
	}

	private void bindLeagueTabClick( int btnId) {
		Button btn = (Button) findViewById(btnId);
		btn.setOnClickListener(new LeagueTabClickListener( this, btnId));
	}

	/**
	 * Exactly the tab equal to tabId is selected. While a cup tab id is current, none of the four
	 * is selected.
	 */
	private void updateTabSelection() {
		int[] ids = { ViewIds.btn_jfpm,  ViewIds.btn_scsg,ViewIds.btn_qdtj,ViewIds.btn_qytj  };
		for (int i = 0; i < ids.length; i++) {
			Button btn = (Button) findViewById(ids[i]); 
			btn.setSelected(ids[i] == tabId);
		}
	}

	private void hideFilterViews() {
		leagueLayout.setVisibility(View.GONE);
		kindButton.setVisibility(View.GONE);
		monthButton.setVisibility(View.GONE);
		pidButton.setVisibility(View.GONE);
		partButton.setVisibility(View.GONE);
		this.partTipsText.setVisibility(View.GONE);
		typeButton.setVisibility(View.GONE);
	}

	@Override
	public void onRefresh() {
		refreshData();
	}

	/**
	 * Hides old results and shows the loading text before the request, so a stale list is not left
	 * on screen while a new tab or filter loads.
	 */
	private void refreshData() {
		hideResults();
		showLoading();
		dataRequester.loadLeagueTab(tabId,
				this, league.getId(), seasonValue, kindValue, monthValue,pidValue, typeValue,
				groupValue);
	}
	
	/**
	 * Rebuilds monthNames on every call, so repeated replies replace the list instead of appending
	 * to it.
	 */
	private void loadMonthOptions() {
		List<MonthInfo> months = league.getMonths();
		monthNames = new ArrayList<String>();
		for (int i = 0; i < months.size(); i++) {
			MonthInfo m = months.get(i);
			monthNames.add(  m.getMonth());
			// The entry whose isCurrent() is true becomes the default. If several are true the last wins,
			// and if none is, the previous monthValue stays.
			if (m.isCurrent()) {
				monthValue = m.getMonth();
				monthIndex = i;
				monthButton.setText(monthValue);	
			}
		}
		monthButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Fills names and codes in step, so a position in pidNames always has its code at the same
	 * position in pidValues. The current entry also sets pidExtra.
	 */
	private void loadPidOptions(){
		List<PidInfo> pids = league.getPlayoffRounds();
		pidNames = new ArrayList<String>();
		pidValues = new ArrayList<String>();
		for (int i=0; i<pids.size(); i++) {
			PidInfo p = pids.get(i);
			pidNames.add(p.getName());
			pidValues.add(p.getCode());
			if (p.isCurrent()) {
				pidValue = p.getCode();
				pidExtra = p.getExtra();
				pidIndex = i;
				pidButton.setText(p.getName());
			}
		}
		pidButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Type names come from the enum for the current mode, so typeNames has one entry per constant
	 * in that enum.
	 */
	private void loadTypeOptions() {
		if (RefreshMode.isTraditional()) {
			RepositoryTypeTraditional[] types = RepositoryTypeTraditional.values();
			typeNames = new ArrayList<String>();
			for (int i = 0; i < types.length; i++)
				typeNames.add(types[i].toString());
		} else {
			RepositoryType[] types = RepositoryType.values();
			typeNames = new ArrayList<String>();
			for (int i = 0; i < types.length; i++)
				typeNames.add(types[i].toString());
		}
		
		// The part list is always exactly these two fixed entries.
		partNames = new ArrayList<String>();
		partNames.add("第一部分");
		partNames.add("第二部分");
	}

	private void loadKindOptions() {
		// The flag is cleared first, so an empty type list below is not retried until a season
		// change sets it again.
		kindNeedsLoad = false;
		if(tabId == ViewIds.btn_scsg){
			List<KindInfo> kinds = league.getKinds();
			kindNames = new ArrayList<String>();
			for (int i = 0; i < kinds.size(); i++) {
				KindInfo k = kinds.get(i);
				kindNames.add( LeagueFilter.kindName( StringUtil.toInt(k.getCode())));
				if (k.isCurrent()) {
					// scsg stores k.getCode() as is, while the other tabs store LeagueFilter.kindCode of the
					// displayed name.
					kindValue = k.getCode(); 
					kindIndex = i;
					kindButton.setText(LeagueFilter.kindName(StringUtil.toInt(k
							.getCode())));
				}
			}
		}else if(tabId == ViewIds.btn_qdtj || tabId == ViewIds.btn_qytj){
			List<TypeInfo> types = league.getTypesBySeason().get(seasonValue);
			if (types.size() == 0)return;
			kindNames = new ArrayList<String>();
			for (int i=0; i<types.size(); i++) {
				kindNames.add(LeagueFilter.kindName(types.get(i).getKind())); 
				if (types.get(i).isCurrent()) {
					kindIndex = i;
					kindButton.setText(kindNames.get(i));
					kindValue = ""+LeagueFilter.kindCode(kindNames.get(i));	
				}
			}
		}
	}

	/**
	 * Clears its flag first. Groups come from the per-season map keyed by seasonValue, and an
	 * empty list leaves groupIds and groupNames as they were.
	 */
	private void loadGroupOptions() {
		groupNeedsLoad = false;
		List<GroupInfo> groups = league.getGroupsBySeason().get(seasonValue);
		if (groups.size()==0)return;
		groupIds = new int[groups.size()];
		groupNames = new ArrayList<String>();
		for (int i=0; i<groups.size(); i++) {
			GroupInfo g = groups.get(i);
			groupNames.add(g.getName());
			groupIds[i] = g.getId();
			if (g.isCurrent()) {
				groupIndex = i;
				groupButton.setText(groupNames.get(i));
				groupValue =""+groupIds[i];
			}
		}
	}

	@Override
	public void onRequestResult(String status, int replyTabId, String message) {
		this.loadingText.setVisibility(View.GONE);
		// The loading text is hidden for every response, but only a successful reply whose replyTabId
		// still matches tabId is drawn, so a late reply for a tab the user has left is dropped.
		if (!status.equals("SUCCESS") || replyTabId != tabId)
			return;

		// For leagues every tab except jfpm shows the filter row and kind button. scsg then loads
		// rounds when the kind code is "2" and months otherwise; qdtj shows the part tip and qytj
		// shows the type button.
		if (league.getType() == LeagueType.LEAGUE.getValue()) {
			if (tabId != ViewIds.btn_jfpm) {
				leagueLayout.setVisibility(View.VISIBLE);
				kindButton.setVisibility(View.VISIBLE);
				if (kindNeedsLoad) loadKindOptions();
				if(tabId == ViewIds.btn_scsg){
					if(kindValue.equals("2")){
						loadPidOptions();
					}else{
						loadMonthOptions(); 
					}
				}else if (tabId == ViewIds.btn_qdtj) {
					this.partTipsText.setVisibility(View.VISIBLE);
				}else if (tabId == ViewIds.btn_qytj) {
					this.typeButton.setVisibility(View.VISIBLE);
				} 
			}
		} else {
			// A cup's first successful reply loads the groups, which can set groupValue, and at
			// once sends a second request. The first reply is not drawn; the second draws, because
			// the flag is now false.
			if (groupNeedsLoad) {
				loadGroupOptions();
				refreshData();
				return;
			}
			cupLayout.setVisibility(View.VISIBLE);
		}
		// The data comes from the searcher, not from the message argument. An empty response shows
		// the no-data text.
		String data = resultStore.getResponse();
		if (data == null || data.equals("")) {
			showNoData();
			return;
		}
		String[] parts = data.split("\\$\\$", -1);
		// jfpm gets every part; the other league tabs use one part and draw nothing when the
		// response has too few parts.
		if (tabId == ViewIds.btn_jfpm) 
			showRankGroups(parts);
		else if (tabId  == ViewIds.btn_scsg) {
			if (parts.length>2) 
				showMatchList(parts[2]); 
		}else if (tabId == ViewIds.btn_qdtj) { 
			if(parts.length>1)
				showStatsGrid(parts[1]);
		} else if (tabId == ViewIds.btn_qytj) {   
			if(parts.length>1)
				showComparisonList(parts[1]); 
		} else if (tabId == ViewIds.btn_repository_cup_xzjf) {
			// Without a group part in parts[1], the xzjf button is hidden, the group button widens
			// to weight 3, the view falls back to side 1 and the scsg button stops taking clicks.
			// Otherwise xzjf is shown and selected at weight 2 and side 0 is drawn.
			if (parts.length<3) return;

			if (parts[1].equals("")) {
				cupXzjfButton.setVisibility(View.GONE);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT,3);
				groupButton.setLayoutParams(lp);
				cupSide = 1; 
				cupXzjfButton.setSelected(false);
				cupScsgButton.setSelected(false);
				cupScsgButton.setClickable(false);
			} else {
				cupXzjfButton.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT,2);
				groupButton.setLayoutParams(lp); 
				cupSide = 0; 
				cupXzjfButton.setSelected(true);
				cupScsgButton.setSelected(false);
				cupScsgButton.setClickable(true);
			}
			if (cupSide == 0 && !parts[1].equals("")) {
				showGroupedList(parts[1]);
			}
			else if (cupSide == 1 && !parts[2].equals("")) {
				showGroupedList(parts[2]);
			} 
		}
	}

	/**
	 * Accepts one or two sections. A lone part that is empty or an error word, or more than two
	 * parts, shows the no-data text.
	 */
	private void showRankGroups(String[] groups) { 
		//未返回结果 或者返回结果为空 
		if (groups == null || groups.length == 0 ) {
			showNoData();
			return;
		}
		if( groups.length == 1 ){ 
			if( 
					groups[0].equals("")  
					|| groups[0].equals("SERVER_ERROR") 
					|| groups[0].equals("NETWORK_ERROR")){
				showNoData();
				return;
			} 
		} 
		//组别超过2组,无数据
		if( groups.length > 2 ){
			showNoData();
			return;
		}
		List<SectionGroup> sectionList = new ArrayList<SectionGroup>();
		List<JfpmItem> items ;

		String[] rows;
		// Each section starts with a header item of kind 1. Each row of at least eight fields
		// becomes a kind-0 item numbered from 1, for example rows "a^…^h!b^…^i" give items 1 and
		// 2. Shorter rows are skipped without using up a number.
		for (int i = 0; i < groups.length; i++) {
			items = new ArrayList<JfpmItem>(); 
			items.add(new JfpmItem(1, 0, "", "", "", "", "", "", "", ""));
			rows = groups[i].split("\\!", -1);
			int order = 1;
			for (int row = 0; row < rows.length; row++) {
				String[] cols = rows[row].split("\\^", -1);
				if (cols.length >= 8) {
					items.add(new JfpmItem(0, order, cols[0], cols[1], cols[2],
							cols[3], cols[4], cols[5], cols[6], cols[7]));
					order++;
				}
				
			} if (items.size() == 1) {
				items.add(new JfpmItem(2));
			}
			// The first section takes the East title and the second the West title.
			sectionList.add(new SectionGroup(i == 0 ? getResString(StringRes.ZLK_JFPM_East) : getResString(StringRes.ZLK_JFPM_West), items));
		}

		JfpmAdapter adapter = new JfpmAdapter(sectionList, this);

		expandableListView.setAdapter(adapter);
		expandableListView.setVisibility(View.VISIBLE);
		// All sections are expanded after the adapter is set, so every table starts open.
		for (int p = 0; p < adapter.getGroupCount(); p++)
			expandableListView.expandGroup(p);
	}
	/**
	 * When the kind code is "2", raw is split into blocks on "|". In each block the first row is a
	 * round header and the later rows are matches; only the first match row carries the header as
	 * its title.
	 */
	private void showMatchList( String raw) {
		List<MatchItem> items = new ArrayList<MatchItem>();
		List<String> dates = new ArrayList<String>();
		if(this.kindValue.equals("2")){
			String[] matches = raw.split("\\|", -1);
				for (int j = 0; j < matches.length; j++) {
					String matchBlock = matches[j];
					String header = "";
					String[] groups = matchBlock.split("\\!", -1); 
					for (int k = 0; k < groups.length; k++) {
						String[] cols = groups[k].split("\\^", -1);
						if (k == 0) { 
							// The header needs pidExtra non-zero and at least four fields. The
							// higher of cols[2] and cols[3], by scoreDiff's sign, is coloured red
							// and the other blue. With pidExtra 2, scores 98 and 95 and team
							// fields X and Y it reads "X 98 (2) 95 Y" with colour tags around the
							// scores.
							if (pidExtra != 0 && cols.length >= 4) {
								String homeVisScore;
								int diff = StringUtil.scoreDiff(cols[2], cols[3]);
								if(diff>0){ 
									homeVisScore = "<font color=\""+StringUtil.getColor("red")+"\">" +cols[2]
											+ "</font>" + (pidExtra>0?" ("+pidExtra+") ":" ")
											+ "<font color=\""+StringUtil.getColor("blue")+"\">"+cols[3]+ "</font>";
								}else if(diff<0){
									homeVisScore = "<font color=\""+StringUtil.getColor("blue")+"\">"+cols[2] + "</font>"
											+ (pidExtra>0?" ("+pidExtra+") ":" ") + "<font color=\""+StringUtil.getColor("red")+"\">"+
											cols[3] + "</font>";
								}else{
									homeVisScore = cols[2]+(pidExtra>0?" ("+pidExtra+") ":" ")
											+ cols[3];
								}
								header = cols[0] + " " + homeVisScore + " "
										+ cols[1];
							}
						} else if (cols.length >= 7 && cols[0].length() == 14) {
							String day = "";
							if (k == 1)
								day = header;
							items.add(new MatchItem(0, cols[6], cols[0], cols[1], cols[2],
									cols[3], cols[4], cols[5],  day));
						}
					}
				}
		}else{
			// Month mode: the first eight characters of cols[0] are the day key. Only the first
			// row of each day gets a date and weekday title, so two rows with the same key give a
			// title followed by "".
			String[] groups = raw.split("\\!", -1);
			for (int row = 0; row < groups.length; row++) {
				String[] cols = groups[row].split("\\^", -1);
				if (cols.length >= 7 && cols[0].length() == 14) {
					String day = cols[0].substring(0,8);
					String dayTitle = dates.contains(day) ? "" : StringUtil.formatTime(cols[0], "yyyy-MM-dd") +" 星期"+StringUtil.getWeekday(cols[0]).getText();
					if(!dates.contains(day))
						dates.add(day);
					items.add(new MatchItem(0, cols[6], cols[0], cols[1], cols[2],
							cols[3], cols[4], cols[5], dayTitle));
				}
			} 
		}
			// An empty result still gets a kind-2 placeholder row, so the list never shows blank.
			if(items.size() == 0)
				items.add(new MatchItem(2));
			MatchListAdapter adapter = new MatchListAdapter(items, this);
			listView.setAdapter(adapter);
			listView.setVisibility(View.VISIBLE);
		}
	
	/**
	 * Rows need at least thirteen fields. The header row is built separately in headContainer,
	 * with cells one seventh of the screen width, for example 1080 / 7 = 154 pixels.
	 */
	private void showStatsGrid( String data) {
		if (data.equals("")) {
			showNoData();
			return;
		}
		List<StatsRow> gridRows = new ArrayList<StatsRow>();
		String[] rows = data.split("\\!", -1); 
		for (int row = 0; row < rows.length; row++) {
			String[] cols = rows[row].split("\\^", -1);
			if (cols.length >= 13) {
				gridRows.add(new StatsRow(0, cols[0], cols[1], cols[2], cols[3],
						cols[4], cols[5], cols[6], cols[7], cols[8], cols[9],
						cols[10], cols[11], cols[12]));
			}
		}
		listView.setVisibility(View.VISIBLE);

		headContainer.removeAllViews();
		headContainer.setVisibility(View.VISIBLE); 

		int cellW = getWindowManager().getDefaultDisplay().getWidth() / 7;
		headerView = new StatsGrid(this, cellW).createRow(1, 0);
		headContainer.addView(headerView);

		// The header and the list each get a TouchListener for this activity, and the adapter is
		// given the same headerView.
		headerView.setClickable(true);
		headerView.setOnTouchListener(new TouchListener(this));
		listView.setOnTouchListener(new TouchListener(this));
		
		StatsGrid adapter = new StatsGrid(gridRows, this,  headerView, cellW);
		listView.setAdapter(adapter); 
	}

	/**
	 * Block 0 holds the column titles and at least one non-empty data block must follow, or no
	 * data is shown.
	 */
	private void showComparisonList( String resultStr) {
		String[] blocks = resultStr.split("\\!", -1);
		if (blocks.length < 2) {
			showNoData();
			return;
		}
		
		if (blocks[1].equals("")) {
			showNoData();
			return;
		}
		
		// 第一行是列标题
		String[] headerCols = blocks[0].split("\\^", -1); 
		List<String> headerCells = new ArrayList<String>();
		for(int i=0;i<headerCols.length;i++){
			headerCells.add(headerCols[i]);
		}
		List<RankRow> items = new ArrayList<RankRow>();
		items.add(new RankRow(1, headerCols.length,headerCells));

		// 后续行是数据
		String[] cols;
		for (int row = 1; row < blocks.length; row++) {
			cols = blocks[row].split("\\^", -1);
			// Rows with fewer fields than there are titles are dropped. Longer rows keep all their
			// fields, but their RankRow is given the title count.
			if (cols.length < headerCols.length) continue;
			List<String> dataCells = new ArrayList<String>();
			for(int i=0;i<cols.length;i++){
				dataCells.add(cols[i]);
			}
			items.add(new RankRow(0,
					headerCols.length,
					dataCells));
		}
		
		listView.setVisibility(View.VISIBLE);
		RankAdapter adapter = new RankAdapter(items,this);
		listView.setAdapter(adapter);
	}
	
	
	/**
	 * Side 0: a row with one field names a new group and each row of at least eight fields is a
	 * team in it. For example "A!t^…!u^…!B!v^…" gives group A with ranks 1 and 2 and group B with
	 * rank 1.
	 */
	private void showGroupedList( String groupData) { 
		if (cupSide == 0) {
			List<SectionGroup> sectionList = new ArrayList<SectionGroup>();
			List<GroupItem> currentItems = new ArrayList<GroupItem>();
			String currentGroupName = "";
			int rank = 1;

			String[] rows = groupData.split("\\!", -1);
			for (int r = 0; r < rows.length; r++) {
				String[] cells = rows[r].split("\\^", -1);
				if (cells.length == 1) {
					// Closing a group that holds only its header adds a kind-2 placeholder. The
					// last group is added after the loop without that check.
					if (!currentGroupName.equals("") && currentItems.size() > 0) {
						if (currentItems.size() == 1)
							currentItems.add(new GroupItem(2));
						sectionList.add(new SectionGroup(currentGroupName, currentItems));
						rank = 1;
					}
					currentGroupName = cells[0];
					currentItems = new ArrayList<GroupItem>();
					currentItems.add(new GroupItem(1, "", "", "", "", "", "", "", "", ""));
				} else if (cells.length >= 8) {
					currentItems.add(new GroupItem(0, "" + rank, cells[0], cells[1], cells[2],
							cells[3], cells[4], cells[5], cells[6], cells[7]));
					rank++;
				}
			}

			if (!currentGroupName.equals("") && currentItems.size() > 0) {
				sectionList.add(new SectionGroup(currentGroupName, currentItems));
			} 
			GroupListAdapter adapter = new GroupListAdapter(sectionList, this);
			expandableListView.setAdapter(adapter);
			expandableListView.setVisibility(View.VISIBLE);
			for (int i = 0; i < adapter.getGroupCount(); i++)
				expandableListView.expandGroup(i);

		} else if (cupSide == 1) {
			List<SectionGroup> sectionList = new ArrayList<SectionGroup>();
			List<ComparisonItem> currentItems = new ArrayList<ComparisonItem>();
			
			currentItems.add(new ComparisonItem(1, "", "", "", "", "", "", "", "", ""));
			String currentGroupName = "";

			String[] rows = groupData.split("\\!", -1);
			for (int r = 0; r < rows.length; r++) {
				String[] cells = rows[r].split("\\^", -1);
				if (cells.length >= 10) {
					if (!currentGroupName.equals("") && !currentGroupName.equals(cells[0]) && currentItems.size() > 0) {
						sectionList.add(new SectionGroup(currentGroupName, currentItems));
						currentItems = new ArrayList<ComparisonItem>();
						currentItems.add(new ComparisonItem(1, "", "", "", "", "", "", "", "", ""));
					}
					currentGroupName = cells[0];

					currentItems.add(new ComparisonItem(0, cells[9], cells[1], cells[2], 
							cells[3],cells[4], cells[5], cells[6], cells[7], cells[8]));
				}
			} 
			// The last section is always added, even with an empty name and only its header item
			// when no row matched.
			sectionList.add(new SectionGroup(currentGroupName, currentItems)); 
			ComparisonAdapter adapter = new ComparisonAdapter(sectionList, this);
			expandableListView.setAdapter(adapter);
			expandableListView.setVisibility(View.VISIBLE);
			for (int p = 0; p < adapter.getGroupCount(); p++)
				expandableListView.expandGroup(p);
		}
	}

	/**
	 * Clears the stats header along with both lists, so a tab change never leaves the old header
	 * above new rows.
	 */
	private void hideResults() {
		this.headContainer.removeAllViews();
		this.headContainer.setVisibility(View.GONE);
		this.listView.setVisibility(View.GONE); 
		expandableListView.setVisibility(View.GONE);
		 
	}

	private void showLoading() {
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText(getResString(StringRes.tvLoading));
	}

	/**
	 * The no-data message reuses the loading text view, replacing the loading label.
	 */
	private void showNoData() {
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText(getResString(StringRes.tvNoData)); 
	}
}
