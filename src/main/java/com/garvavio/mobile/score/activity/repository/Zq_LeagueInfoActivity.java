/*
 * Shows one football league's repository data in five tabs: points table, schedule, handicap,
 * over/under and scorer list. onCreate builds the views and resolves the league and its seasons
 * from the intent extras, then requestData asks the repository manager for the current tab,
 * season, round and sub-league. The manager replies through onResult with the tab id, and the raw
 * response read from dataSource is parsed by the render method for that tab. Responses are text
 * where "$$" separates sections, "!" separates rows and "^" separates columns. Picker selections
 * change season, round or sub-league and request again, so those fields are the state every
 * request shares.
 */
package com.garvavio.mobile.score.activity.repository;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ColorRes;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringRes;
import unnamed.AppConfig;
import unnamed.RefreshMode;
import unnamed.StringUtil;
import unnamed.DataRefreshListener;
import unnamed.MatchClickListener;
import unnamed.LeagueFilter;
import unnamed.LeagueSearcher;
import unnamed.RepositoryManager;
import unnamed.League;
import unnamed.LegendItem;
import unnamed.PickerDialog;
import unnamed.DateSelectListener;
import unnamed.ShooterItem;
import unnamed.ShooterAdapter;
import unnamed.OverUnderItem;
import unnamed.OverUnderAdapter;
import unnamed.HandicapItem;
import unnamed.HandicapAdapter;
import unnamed.PointsItem;
import unnamed.PointsAdapter;
import unnamed.ScheduleItem;
import unnamed.ScheduleAdapter;
import unnamed.TabClickListener;
import unnamed.RoundClickListener;
import unnamed.SeasonClickListener;
import unnamed.SubLeagueClickListener;
import unnamed.PointsSubLeagueClickListener;

public class Zq_LeagueInfoActivity extends BaseActivity implements DataRefreshListener, MatchClickListener, DateSelectListener {

	/**
	 * Looked up by leagueId to find the League whose name and seasons are shown.
	 */
	LeagueFilter leagueStore;
	/**
	 * Replaced by a League built from the intent extras when a non-empty leagueName extra is
	 * present.
	 */
	League leagueInfo;
	RepositoryManager repoManager;
	/**
	 * Holds the last response, which onResult reads after a SUCCESS status.
	 */
	LeagueSearcher dataSource;

	String leagueId;
	/**
	 * Starts empty and is set to the first season by initViews before the first request.
	 */
	String season = "";
	/**
	 * Set from the picker position when a season is chosen; public so other classes can read it.
	 */
	public int seasonIndex;
	public List<String> seasonList;

	/**
	 * Sent as a string with each request, so it is "0" after a season change; set from the
	 * schedule response or as picker position + 1.
	 */
	int round;
	/**
	 * Zero-based index into roundList, kept as round - 1, so round 0 gives -1 and no round label
	 * is shown.
	 */
	public int roundIndex;
	public List<String> roundList;

	/**
	 * One listener instance is shared by all five tab buttons.
	 */
	View.OnClickListener tabClickListener = new TabClickListener(this);

	/**
	 * Starts on the points tab. initViews sets it again and marks that button as
	 * selected, so the two stay in step.
	 */
	public int tabId = ViewIds.btn_league_points;
	LinearLayout jfTitleLayout, rqTitleLayout, dxTitleLayout, ssbTitleLayout;
	ListView listView;
	TextView seasonText, seasonButton, loadingText;
	View spanView;
	RelativeLayout extendLayout;
	Button roundButton;
	
	/**
	 * Number of rounds taken from the schedule response; it decides how many labels roundList
	 * gets.
	 */
	int roundCount = 0;
	
	Button pointsButton, scheduleButton, handicapButton, overUnderButton, scorerButton;
	
	/**
	 * Parallel arrays indexed by sub-league picker position, rebuilt by each points or schedule
	 * render; a row with too few columns leaves its entries null.
	 */
	String[] subLeagueIds;
	public String[] subLeagueNames, subLeagueShortNames;
	Button subLeagueButton;
	public int subLeagueIndex;
	/**
	 * Sent with every request; cleared when the season changes and set when the points response
	 * flags a sub-league.
	 */
	String selectedSubLeague = "";

	// Accessors used by the listener classes to reach private members.
	public static void clearTabs(Zq_LeagueInfoActivity activity) {
		activity.clearTabSelection();
	}

	public static void showLoading(Zq_LeagueInfoActivity activity) {
		activity.showLoadingView();
	}

	public static void reload(Zq_LeagueInfoActivity activity) {
		activity.requestData();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView, so this order must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.repository_zq_league);
		// initViews must run first because requestData needs repoManager, leagueId and season,
		// which are set there.
		initViews();
		requestData();
	}

	@Override
	public void onModeChanged() {
		seasonButton.setText(getResString(StringRes.tvMatchSeason));
		pointsButton.setText(getResString(StringRes.tabJF));
		scheduleButton.setText(getResString(StringRes.tabSC));
		handicapButton.setText(getResString(StringRes.tabRQ));
		updateSeasonText();
	}
	
	@Override
	public void onRefresh() {
		// Clears the content and fetches again with the same tab, season, round and sub-league.
		showLoadingView();
		requestData();
	}

	private void requestData(){
		// The reply arrives through onResult together with the tab id it was requested for.
		repoManager.requestData(tabId, this, leagueId, season, round + "", selectedSubLeague);
	}
	
	private void initViews() {
		seasonText = (TextView) findViewById(ViewIds.txt_league_season);
		seasonButton = (TextView) findViewById(ViewIds.btn_league_season);
		
		loadingText = (TextView) findViewById(ViewIds.tv_repository_loading);
		listView = (ListView) findViewById(ViewIds.listView_zq_repository);
		jfTitleLayout = (LinearLayout) findViewById(ViewIds.line_title_jfpm);
		rqTitleLayout = (LinearLayout) findViewById(ViewIds.line_title_rq);
		dxTitleLayout = (LinearLayout) findViewById(ViewIds.line_title_daxiao);
		ssbTitleLayout = (LinearLayout) findViewById(ViewIds.line_title_ssb);
		spanView = findViewById(ViewIds.line_span);
		extendLayout = (RelativeLayout) findViewById(ViewIds.line_extend);
		roundButton = (Button)findViewById(ViewIds.btnRound);
		subLeagueButton = (Button)findViewById(ViewIds.btnSubLeague);
		
		pointsButton = (Button)findViewById(ViewIds.btn_league_points);
		scheduleButton = (Button)findViewById(ViewIds.btn_league_schedule);
		handicapButton = (Button)findViewById(ViewIds.btn_league_rangqiu);
		overUnderButton = (Button)findViewById(ViewIds.btn_league_daxiao);
		scorerButton = (Button)findViewById(ViewIds.btn_league_shooter);
		
		tabId = ViewIds.btn_league_points;
		pointsButton.setSelected(true);

		repoManager = AppConfig.getRepositoryManager();
		dataSource = repoManager.getDataSource();
		this.leagueStore = repoManager.getLeagueStore();
		
		// The intent must carry extras with a leagueId; getExtras() is dereferenced directly.
		leagueId = getIntent().getExtras().getString("leagueId");
		leagueInfo = leagueStore.getLeague(leagueId);
		
		String leagueName = getIntent().getExtras().getString("leagueName");
		// A non-empty leagueName means the caller supplies the league, so the "seasonlist" extra
		// must also be present. It is split on commas, e.g. "A,B" gives two seasons, A first.
		if(leagueName!=null && !leagueName.equals("")){
			String seasonListRaw = getIntent().getExtras().getString("seasonlist");
			leagueInfo = new League(leagueId, leagueName, Arrays.asList(seasonListRaw.split(",")));
		}
		
		List<String> list = leagueInfo.getSeasons();
		// Copies the seasons into a new modifiable list, since Arrays.asList gives a fixed-size
		// list.
		seasonList = new ArrayList<String>();
		for(int i=0;i<list.size();i++){
			seasonList.add(list.get(i));
		}

		// The first season is selected, so the season list must not be empty.
		season = seasonList.get(0);
		updateSeasonText();
		bindTabListeners();
		bindRoundListener();
		bindSeasonListener();
	}

	private void bindTabListeners() {
		overUnderButton.setOnClickListener(tabClickListener);
		pointsButton.setOnClickListener(tabClickListener);
		handicapButton.setOnClickListener(tabClickListener);
		scheduleButton.setOnClickListener(tabClickListener);
		scorerButton.setOnClickListener(tabClickListener);
	}

	private void clearTabSelection() {
		overUnderButton.setSelected(false);
		pointsButton.setSelected(false);
		handicapButton.setSelected(false);
		scheduleButton.setSelected(false);
		scorerButton.setSelected(false);
	}

	private void updateSeasonText(){
		// Caption is league name, two spaces, the season, then the season suffix string.
		seasonText.setText(leagueInfo.getName() + "  " + season + getResString(StringRes.tvMatchSeason));
	}

	private void showLoadingView(){
		// Hides every content view; onResult then shows only the parts the current tab needs.
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText(getResString(StringRes.refresher_loding));
						
		extendLayout.setVisibility(View.GONE);
		roundButton.setVisibility(View.GONE);
		subLeagueButton.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		jfTitleLayout.setVisibility(View.GONE);
		rqTitleLayout.setVisibility(View.GONE);
		dxTitleLayout.setVisibility(View.GONE);
		ssbTitleLayout.setVisibility(View.GONE);
		spanView.setVisibility(View.GONE);
	}
	
	@Override
	public void onResult(String status, int tabid, String message) {
		// Loading text is hidden for every status; a status other than SUCCESS or NO_DATA leaves
		// the content area hidden.
		loadingText.setVisibility(View.GONE);
		if (status.equals("SUCCESS")
				&& tabid == tabId) {
			String data = dataSource.getResponse();
			if (tabId == ViewIds.btn_league_points) {
				listView.setVisibility(View.VISIBLE);
				spanView.setVisibility(View.VISIBLE);
				jfTitleLayout.setVisibility(View.VISIBLE);
				renderPointsTable(data);
			}else if (tabId == ViewIds.btn_league_schedule) {
				listView.setVisibility(View.VISIBLE);
				renderSchedule(data);
			} else if (tabId == ViewIds.btn_league_rangqiu) {
				spanView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				rqTitleLayout.setVisibility(View.VISIBLE);
				renderHandicapTable(data);
			} 
			else if (tabId == ViewIds.btn_league_daxiao) {
				spanView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				dxTitleLayout.setVisibility(View.VISIBLE);
				renderOverUnderTable(data);
			}
			else if (tabId == ViewIds.btn_league_shooter) {
				spanView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				ssbTitleLayout.setVisibility(View.VISIBLE);
				renderScorerTable(data);
			}
		} else if (status.equals("NO_DATA")) {
			loadingText.setText(getResString(StringRes.tvNoData));
			loadingText.setVisibility(View.VISIBLE);
		}
	}

	private void renderScorerTable(String data) {
		
		LinearLayout line = (LinearLayout) ssbTitleLayout.findViewById(ViewIds.line_zq_ssb_item);
		TextView rank = (TextView) ssbTitleLayout.findViewById(ViewIds.tv_repository_ssb_rank);
		TextView player = (TextView) ssbTitleLayout.findViewById(ViewIds.tv_repository_ssb_player);
		TextView team = (TextView) ssbTitleLayout.findViewById(ViewIds.tv_repository_ssb_team);
		TextView jing = (TextView) ssbTitleLayout.findViewById(ViewIds.tv_repository_ssb_jing);
		TextView homejing = (TextView) ssbTitleLayout.findViewById(ViewIds.tv_repository_ssb_homejing);
		TextView guestjing = (TextView) ssbTitleLayout.findViewById(ViewIds.tv_repository_ssb_guestjing);
		
		rank.setText("排名");
		player.setText(getResString(StringRes.zq_repo_qy));
		team.setText(getResString(StringRes.zq_repo_qd));
		jing.setText(getResString(StringRes.zq_repo_jingqiu));
		homejing.setText(getResString(StringRes.zq_repo_zhujing));
		guestjing.setText(getResString(StringRes.zq_repo_kejing));
		
		StringUtil.applyHeaderColor(line, ColorRes.fx_head_color, ColorRes.fx_head_color_skin_yj);
		
		List<ShooterItem> items = new ArrayList<ShooterItem>();
		// Limit -1 keeps trailing empty fields, so a row ending in "^" still counts its empty last
		// column; empty data yields one empty row, which the length check skips.
		String[] rows = data.split("\\!", -1);
		
		for (int i = 0; i < rows.length; i++) {
			String[] cols = rows[i].split("\\^", -1);
			if (cols.length >= 9) {
				items.add(new ShooterItem(
						false, 
						cols[0],
						cols[1],
						cols[2],
						cols[3],
						cols[4],
						cols[5],
						cols[6],
						cols[7],
						cols[8]
						));
			}
		}

		if (items.size() == 0)
			items.add(new ShooterItem(true));

		ShooterAdapter adapter = new ShooterAdapter(items, this);
		listView.setAdapter(adapter);
	}
	
	
	private void renderOverUnderTable(String data) {
		
		LinearLayout line = (LinearLayout) dxTitleLayout.findViewById(ViewIds.line_zq_dx_item);
		TextView team = (TextView) dxTitleLayout.findViewById(ViewIds.tv_repository_dx_team);
		TextView totalcount = (TextView) dxTitleLayout.findViewById(ViewIds.tv_repository_dx_totalcount);
		TextView dacount = (TextView) dxTitleLayout.findViewById(ViewIds.tv_repository_dx_dacount);
		TextView gocount = (TextView) dxTitleLayout.findViewById(ViewIds.tv_repository_dx_gocount);
		TextView xiaocount = (TextView) dxTitleLayout.findViewById(ViewIds.tv_repository_dx_xiaocount);
		TextView da = (TextView) dxTitleLayout.findViewById(ViewIds.tv_repository_dx_da);
		TextView go = (TextView) dxTitleLayout.findViewById(ViewIds.tv_repository_dx_go);
		TextView xiao = (TextView) dxTitleLayout.findViewById(ViewIds.tv_repository_dx_xiao);
		
		team.setText(getResString(StringRes.zq_repo_qd));
		totalcount.setText(getResString(StringRes.zq_repo_sai));
		dacount.setText("大");
		gocount.setText("走");
		xiaocount.setText("小");
		da.setText("大%");
		go.setText("走%");
		xiao.setText("小%");
		
		StringUtil.applyHeaderColor(line, ColorRes.fx_head_color, ColorRes.fx_head_color_skin_yj);
		
		List<OverUnderItem> items = new ArrayList<OverUnderItem>();
		String[] rows = data.split("\\!", -1);
		
		for (int i = 0; i < rows.length; i++) {
			String[] cols = rows[i].split("\\^", -1);
			if (cols.length >= 11) {
				items.add(new OverUnderItem(
						false, 
						cols[0],
						cols[1],
						cols[2],
						cols[3],
						cols[4],
						cols[5],
						cols[6],
						cols[7],
						cols[8],
						cols[9],
						cols[10]
						
						));
			}
		}

		if (items.size() == 0)
			items.add(new OverUnderItem(true));
		OverUnderAdapter adapter = new OverUnderAdapter(items, this);
		listView.setAdapter(adapter);
	}
	
	private void renderHandicapTable(String data) {
		
		LinearLayout line = (LinearLayout) rqTitleLayout.findViewById(ViewIds.line_zq_rq_item);
		TextView rq_team = (TextView) rqTitleLayout.findViewById(ViewIds.tv_repository_rq_team);
		TextView rq_totalcount = (TextView) rqTitleLayout.findViewById(ViewIds.tv_repository_rq_totalcount);
		TextView rq_shangcount = (TextView) rqTitleLayout.findViewById(ViewIds.tv_repository_rq_shangcount);
		TextView rq_pingcount = (TextView) rqTitleLayout.findViewById(ViewIds.tv_repository_rq_pingcount);
		TextView rq_xiaocount = (TextView) rqTitleLayout.findViewById(ViewIds.tv_repository_rq_xiaocount);
		TextView rq_wincount = (TextView) rqTitleLayout.findViewById(ViewIds.tv_repository_rq_wincount);
		TextView rq_gocount = (TextView) rqTitleLayout.findViewById(ViewIds.tv_repository_rq_gocount);
		TextView rq_losescore = (TextView) rqTitleLayout.findViewById(ViewIds.tv_repository_rq_losescore);
		TextView rq_totalscore = (TextView) rqTitleLayout.findViewById(ViewIds.tv_repository_rq_totalscore);
		
		rq_team.setText(getResString(StringRes.zq_repo_qd));
		rq_totalcount.setText(getResString(StringRes.zq_repo_sai));
		rq_shangcount.setText("上");
		rq_pingcount.setText("平");
		rq_xiaocount.setText("下");
		rq_wincount.setText(getResString(StringRes.zq_repo_win));
		rq_gocount.setText("走");
		rq_losescore.setText(getResString(StringRes.zq_repo_lose_su));
		rq_totalscore.setText(getResString(StringRes.zq_repo_jing));
		
		StringUtil.applyHeaderColor(line, ColorRes.fx_head_color, ColorRes.fx_head_color_skin_yj);
		
		List<HandicapItem> items = new ArrayList<HandicapItem>();
		String[] rows = data.split("\\!", -1);
		
		for (int i = 0; i < rows.length; i++) {
			String[] cols = rows[i].split("\\^", -1);
			if (cols.length >= 12) {
				items.add(new HandicapItem(
						false,
						cols[0],
						cols[1],
						cols[2],
						cols[3],
						cols[4],
						cols[5],
						cols[6],
						cols[7],
						cols[8],
						cols[9],
						cols[10],
						cols[11]
						));
			}
		}

		if (items.size() == 0)
			items.add(new HandicapItem(true));
		HandicapAdapter adapter = new HandicapAdapter(items, this);
		listView.setAdapter(adapter);
	}
	
	// Sections: round info or sub-leagues $$ matches.
	private void renderSchedule(String data) {

		// With fewer than two sections nothing is parsed, and the list keeps whatever adapter it
		// had.
		String[] outerCols = data.split("\\$\\$", -1);
		if (outerCols.length >= 2) {
			
			// A first section shorter than 10 characters is read as "roundCount^round", e.g.
			// "38^12" gives roundCount 38, round 12, roundIndex 11. Anything longer is read as a
			// sub-league list.
			if(outerCols[0].length()<10){
				subLeagueButton.setVisibility(View.GONE);
				String[] sl = outerCols[0].split("\\^", -1);
				roundCount = StringUtil.parseInt(sl[0]);
				// Without a second field round is 0, so roundIndex is -1 and the round label is
				// left unchanged.
				round = sl.length > 1 ? StringUtil.parseInt(sl[1]) : 0;
				roundIndex = round - 1;
			}
			else{
				extendLayout.setVisibility(View.VISIBLE);
				subLeagueButton.setVisibility(View.VISIBLE);
				// Each sub-league row needs 7 columns: id, name, short name, then round count in
				// column 4, current round in column 5 and a flag in column 6. The row flagged 1
				// supplies the rounds and becomes the button label.
				String[] sl = outerCols[0].split("\\!", -1);
				subLeagueIds = new String[sl.length];
				subLeagueNames = new String[sl.length];
				subLeagueShortNames = new String[sl.length];
				for(int i=0;i<sl.length;i++){
					String[] cols = sl[i].split("\\^", -1);
					if(cols.length >= 7){
						if(StringUtil.parseInt(cols[6])==1){
							roundCount = StringUtil.parseInt(cols[4]);
							round = StringUtil.parseInt(cols[5]);
							roundIndex =  round - 1;
							subLeagueIndex = i;		
							// Column 2 is used in traditional mode, column 1 otherwise; unlike the
							// points path, selectedSubLeague is not changed here.
							subLeagueButton.setText(RefreshMode.isTraditional()?cols[2]:cols[1]);
						}
						subLeagueIds[i] = cols[0];
						subLeagueNames[i] = cols[1];
						subLeagueShortNames[i] = cols[2];
					}
				}								
				subLeagueButton.setOnClickListener(new SubLeagueClickListener(this));
			}
			// Labels are numbered from 1, so label i sits at index i - 1, matching roundIndex.
			roundList = new ArrayList<String>();
			for(int i=1;i<=roundCount;i++){
				roundList.add("第"+i+getResString(StringRes.fontL));
			}
			
			// Guard so a round outside the list leaves the button text unchanged.
			if(roundIndex>=0 && roundList.size()>roundIndex){
				roundButton.setText(roundList.get(roundIndex));				
			}
			// With no rounds the round button stays hidden, as showLoadingView left it.
			if(roundCount>0){				
				roundButton.setVisibility(View.VISIBLE);
				extendLayout.setVisibility(View.VISIBLE);				
			}
			List<ScheduleItem> items = new ArrayList<ScheduleItem>();
			// The list always starts with one flagged header item, so a size of 1 below means no
			// match rows were parsed.
			items.add(new ScheduleItem(true, "", "", "", "", "", "", "","","", "", "", "", "", ""));
			
			String[] rows = outerCols[1].split("\\!", -1);
			for (int i = 0; i < rows.length; i++) {
				String[] cols = rows[i].split("\\^", -1);
				// Rows need 14 columns; columns 0 to 12 go into the item as they are, and column
				// 13 plus columns 2 to 5 build the extra label.
				if (cols.length >= 14) {
					String label = StringUtil.buildLabel(cols[13],cols[2], cols[3], cols[4], cols[5]);
					
					items.add(new ScheduleItem(false, 
							cols[0],
							cols[1],
							cols[2],
							cols[3],
							cols[4],
							cols[5],
							cols[6],
							cols[7],
							cols[8],
							cols[9],
							cols[10],
							cols[11],
							cols[12],
							label));
				}
			}

			if (items.size() == 1)
				items.add(new ScheduleItem(true));
			ScheduleAdapter adapter = new ScheduleAdapter(items, this, this);
			listView.setAdapter(adapter);
		}		
	}
	
	// Sections: sub-leagues $$ legend colors $$ standings.
	private void renderPointsTable(String data) {
		
		// Fills the fixed header labels and colours the header row before parsing.
		LinearLayout line = (LinearLayout) jfTitleLayout.findViewById(ViewIds.line_zq_jfpm_item);
		TextView rank = (TextView) jfTitleLayout.findViewById(ViewIds.tv_repository_jfpm_rank);
		TextView team = (TextView) jfTitleLayout.findViewById(ViewIds.tv_repository_jfpm_team);
		TextView totalcount = (TextView) jfTitleLayout.findViewById(ViewIds.tv_repository_jfpm_totalcount);
		TextView wincount = (TextView) jfTitleLayout.findViewById(ViewIds.tv_repository_jfpm_wincount);
		TextView pingcount = (TextView) jfTitleLayout.findViewById(ViewIds.tv_repository_jfpm_pingcount);
		TextView losecount = (TextView) jfTitleLayout.findViewById(ViewIds.tv_repository_jfpm_losecount);
		TextView getscore = (TextView) jfTitleLayout.findViewById(ViewIds.tv_repository_jfpm_getscore);
		TextView losescore = (TextView) jfTitleLayout.findViewById(ViewIds.tv_repository_jfpm_losescore);
		TextView totalscore = (TextView) jfTitleLayout.findViewById(ViewIds.tv_repository_jfpm_totalscore);
		
		rank.setText("排名");
		team.setText(getResString(StringRes.zq_repo_qd));
		totalcount.setText(getResString(StringRes.zq_repo_sai));
		wincount.setText(getResString(StringRes.zq_repo_win));
		pingcount.setText("平");
		losecount.setText(getResString(StringRes.zq_repo_lose));
		getscore.setText("得");
		losescore.setText("失");
		totalscore.setText(getResString(StringRes.zq_repo_ji)); 
		
		StringUtil.applyHeaderColor(line, ColorRes.fx_head_color, ColorRes.fx_head_color_skin_yj);
		
		String[] outerCols = data.split("\\$\\$", -1);
		// A response without all three sections is handled like no data: content is hidden and the
		// no-data message is shown.
		if (outerCols.length < 3) {
			showLoadingView();
			loadingText.setText(getResString(StringRes.tvNoData));
			loadingText.setVisibility(View.VISIBLE);
			return;
		}
		
		// A blank first section means the league has no sub-leagues, so the sub-league button is
		// hidden.
		if(outerCols[0].trim().equals("")){
			subLeagueButton.setVisibility(View.GONE);
		}
		else{
			extendLayout.setVisibility(View.VISIBLE);
			subLeagueButton.setVisibility(View.VISIBLE);
			String[] sl = outerCols[0].split("\\!", -1);
			subLeagueIds = new String[sl.length];
			subLeagueNames = new String[sl.length];
			subLeagueShortNames = new String[sl.length];
			for(int i=0;i<sl.length;i++){
				String[] cols = sl[i].split("\\^", -1);
				// Sub-league rows need 4 columns; a 1 in column 3 marks the current one, and its
				// id is kept in selectedSubLeague so later requests keep it.
				if(cols.length>=4){
					subLeagueIds[i] = cols[0];
					subLeagueNames[i] = cols[1];
					subLeagueShortNames[i] = cols[2];
					if(StringUtil.parseInt(cols[3])==1){						
						selectedSubLeague = cols[0];
						subLeagueIndex = i;
						subLeagueButton.setText(RefreshMode.isTraditional()?cols[2]:cols[1]);
					}
				}
			}
			subLeagueButton.setOnClickListener(new PointsSubLeagueClickListener(this));
		}
				
		List<LegendItem> legends = new ArrayList<LegendItem>();		
		// Legend rows need 4 columns; their list position is the index that standing rows refer
		// to.
		if(!outerCols[1].trim().equals("")){
			String[] rawLegends = outerCols[1].split("\\!", -1);
			for(int i=0;i<rawLegends.length;i++){
				String[] cols = rawLegends[i].split("\\^", -1);
				if(cols.length>=4){
					legends.add(new LegendItem(cols[0],cols[1],cols[2],cols[3]));
				}
			}
		}
		
		List<PointsItem> items = new ArrayList<PointsItem>();
		String[] rows = outerCols[2].split("\\!", -1);
		for (int i = 0; i < rows.length; i++) {
			String[] cols = rows[i].split("\\^", -1);
			if (cols.length >= 15) {
				
				String lColor = "";
				// Column 12 is a legend index, e.g. "1" with three legends takes the colour of the
				// second legend. A blank or out-of-range index gives an empty colour.
				if(!cols[12].trim().equals("")){
					int lid = StringUtil.parseInt(cols[12]); 
					if(lid>=0 && lid<legends.size()){
						lColor = legends.get(lid).getColor();
					}
				}
				items.add(new PointsItem(
						false, 
						cols[0],
						cols[1],
						cols[2],
						cols[3],
						cols[4],
						cols[5],
						cols[6],
						cols[7],
						cols[8],
						cols[9],
						cols[10],
						cols[11],
						lColor,
						cols[13],
						cols[14]
						));
			}
		}

		// With no rows a placeholder is shown. Otherwise, when legends exist, a trailing note item
		// lists each legend as a coloured font tag holding a block character, followed by its
		// label. Entries are separated by a full-width comma, with none after the last.
		if (items.size() == 0)
			items.add(new PointsItem(true));
		else if(legends.size()>0){
			String note = "注：";
			for(int i=0;i<legends.size();i++){
				note += "<font color=\""+legends.get(i).getColor()+"\">█</font> "+legends.get(i).getLabel();
				if(i!=legends.size()-1)
					note += "，";
			}
			items.add(new PointsItem(true, note));
		}
		
		PointsAdapter adapter = new PointsAdapter(items, this);
		listView.setAdapter(adapter);
	}

	private void bindRoundListener(){
		// The round picker reports back through onPopupItemClick with the "btnRound" tag.
		roundButton.setOnClickListener(new RoundClickListener(this));
	}
	
	private void bindSeasonListener() {
		// The season picker reports back through onPopupItemClick with the "btn_league_season"
		// tag.
		seasonButton.setOnClickListener(new SeasonClickListener(this));
	}
	
	@Override
	public void onPopupItemClick(PickerDialog d, AdapterView<?> parent, View view,
			int position, long id) {
		// The dialog tag tells which picker fired; a null or empty tag returns without dismissing
		// the dialog.
		String cmd = d.getTag();
		if(cmd==null || cmd.equals(""))
			return;
		d.dismiss();

		if(cmd.equals("btnRound")){
			// Position is zero-based, so picking the first entry sends round 1; this path shows no
			// loading view and keeps the sub-league.
			roundIndex = position;
			roundButton.setText(roundList.get(position));				
			round = position + 1;
			requestData();
		}
		else if(cmd.equals("btn_league_season")){
			showLoadingView();
			seasonIndex = position;
			season = seasonList.get(position);
			// Round and sub-league are reset so the request carries nothing left over from the
			// previous season.
			round = 0;
			selectedSubLeague = "";
			updateSeasonText();
			requestData();
		}
		else if(cmd.equals("btnSubLeague")){
			showLoadingView();
			// Position indexes the subLeagueIds built by the last render; round is not reset here.
			selectedSubLeague = subLeagueIds[position].toString();
			requestData();			
		}		
	}

	@Override
	public void onMatchClicked(Object item, String action, String extra) {
		// Only the "to_fenxi_zq" action is handled, and its item must be a ScheduleItem. Team
		// names follow the traditional-mode setting, and the match state is parsed to an int.
		if(action.equals("to_fenxi_zq")){
			ScheduleItem i = (ScheduleItem)item;
			openFenXi(i.getMatchId(), RefreshMode.isTraditional()?i.getHomeTeamTraditional():i.getHomeTeam(), RefreshMode.isTraditional()?i.getGuestTeamTraditional():i.getGuestTeam(), i.getHomeScore(), i.getGuestScore(), i.getMatchTime(), StringUtil.parseInt(i.getState()), 0, 0, false);
		}
	}
}
