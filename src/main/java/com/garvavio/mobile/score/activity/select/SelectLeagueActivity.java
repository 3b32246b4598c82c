/*
 * Shows a grid of league buttons for filtering matches, with optional level or match-status filter
 * bars and select-all, select-none and select-top actions. onCreate must run findViews, initData,
 * buildLeagueButtons and showContent in that order. initData reads the intent extras, takes the
 * leagues and their counts from a LeagueFilter chosen by leagueFrom, and restores the passed
 * selection; buildLeagueButtons then draws the grid and totals the hidden matches. Reloads go
 * through loadLeagues or loadOdds, and the result callbacks replace the list, select every league
 * and redraw the grid. Public fields and static methods let code outside the class read and drive
 * this state.
 */
package com.garvavio.mobile.score.activity.select;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AllClickListener;
import unnamed.AllLqListener;
import unnamed.AllOddsListener;
import unnamed.AppConfig;
import unnamed.BackViewDataManager;
import unnamed.BasketballLeagueType;
import unnamed.DataLoadListener;
import unnamed.DataSource;
import unnamed.DcListener;
import unnamed.DrawableIds;
import unnamed.FinishOddsListener;
import unnamed.FootballLeagueType;
import unnamed.GoingOddsListener;
import unnamed.IndexProvider;
import unnamed.JcListener;
import unnamed.JcLqListener;
import unnamed.LayoutIds;
import unnamed.LeagueClickListener;
import unnamed.LeagueFilter;
import unnamed.LeagueResultListener;
import unnamed.LeagueStore;
import unnamed.League;
import unnamed.MatchFilter;
import unnamed.NbaLqListener;
import unnamed.OddsFactory;
import unnamed.OkListener;
import unnamed.RefreshMode;
import unnamed.RepositoryHolder;
import unnamed.SelectAllListener;
import unnamed.SelectNoneListener;
import unnamed.SelectTopListener;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.TopListener;
import unnamed.TopLqListener;
import unnamed.UnstartOddsListener;
import unnamed.ViewIds;
import unnamed.ZcListener;

/** 选择赛事、选择某赛事指数 */
public class SelectLeagueActivity extends BaseActivity implements DataLoadListener, LeagueResultListener {

	// 属性
	OddsFactory oddsFactory;
	public LeagueStore leagueStore;

	LeagueFilter leagueFilter;
	public List<League> leagues;
	RepositoryHolder repositoryHolder;
	public DataSource dataSource;
	public DataSource secondaryDataSource;
	public BackViewDataManager backViewDataManager;
	IndexProvider indexProvider;

	// 控件
	ScrollView scrollView;
	LinearLayout zqLevelLayout;
	LinearLayout lqLevelLayout;
	LinearLayout levelLayout;
	LinearLayout oddsStatusLayout;
	Button zcButton;
	Button jcButton;
	Button dcButton;
	Button topButton;
	Button allLqButton;
	Button topLqButton;
	Button jcLqButton;
	Button nbaLqButton;
	TextView loadingText;
	TableLayout tableLayout;
	public Button selectTopButton;
	Button selectAllButton;
	Button selectNoneButton;
	Button okButton;
	Button allButton;
	Button finishOddsButton;
	Button goingOddsButton;
	Button unstartOddsButton;
	Button allOddsButton;

	TextView hiddenCountTextView;
	TextView titleText;
	TextView hiddenText;

	/** 联赛按钮的外边距 */
	int columns = 3;
	/** 联赛级别类型 */
	public int scoreType = 1;
	/**
	 * Keeps the score type passed in the intent, so that value is still available after scoreType
	 * itself changes.
	 */
	public int initialScoreType = 1;
	/** 从哪个地方打开 联赛筛选界面 */
	public int leagueFrom = 0;
	/** 赛事状态筛选  */
	public int statusOdds = -1;
	/** 当前显示的赛事总场次 */
	public int totalCount = 0;
	/** 当前显示的赛事隐藏场次 */
	public int hiddenCount = 0;
	/** 已选的比赛场次 */
	public int selectedCount = 0;
	public int loadCount = 0;

	public Button[] leagueButtons;
	/**
	 * Holds the raw league ids from the intent. Only the ids that the current LeagueFilter still
	 * knows are copied into selectedLeagues.
	 */
	ArrayList<String> savedSelection = new ArrayList<String>();
	/**
	 * Holds the ids of the selected leagues. buildLeagueButtons highlights every button whose
	 * league id is in this list.
	 */
	public ArrayList<String> selectedLeagues = new ArrayList<String>();

	/**
	 * These are the odds query parameters from the intent, used by loadOdds. They keep these
	 * defaults when no selection list was passed.
	 */
	String oddsDate = "";
	String oddsCompanyId = "";
	int oddsType = 0;

	/**
	 * These static methods let code outside the class run the private refresh and load methods on
	 * a given activity.
	 */
	public static void refreshSelectionState(SelectLeagueActivity activity) {
		activity.updateSelectionState();
	}

	public static void refreshHiddenCount(SelectLeagueActivity activity, int hiddenCount) {
		activity.setHiddenCount(hiddenCount);
	}

	public static void startLoadLeagues(SelectLeagueActivity activity, boolean readFromCacheFirst) {
		activity.loadLeagues(readFromCacheFirst);
	}

	public static void startLoadOdds(SelectLeagueActivity activity, boolean readFromCacheFirst) {
		activity.loadOdds(readFromCacheFirst);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.select_league);

		// The order matters. initData sets the visibility of layouts that findViews located, and
		// buildLeagueButtons needs the leagues and selection from initData as well as the
		// hidden-count view.
		findViews();
		initData();
		buildLeagueButtons();
		showContent();

		okButton.setOnClickListener(okClickListener);
		selectAllButton.setOnClickListener(selectAllListener);
		selectNoneButton.setOnClickListener(selectNoneListener);
		selectTopButton.setOnClickListener(selectTopListener);

		// Entry points 4, 5 and 6 label the select-top button with the first-level text instead of
		// the usual select-top text.
		if (leagueFrom == 4 || leagueFrom == 5 || leagueFrom == 6) {
			selectTopButton.setText(getResString(StringRes.score_type_first));
		} else {
			selectTopButton.setText(getResString(StringRes.btnSelectTop));
		}

		// The select-top button is shown only in football. It appears for entries 1 and 2 when the
		// ALL level is active, and always for entries 4 to 6. Elsewhere it is INVISIBLE, which
		// still keeps its space in the bar.
		if (AppConfig.sportType == 1) {
			// 足球，显示选前
			if ((leagueFrom == 1) && (scoreType == FootballLeagueType.ALL.getValue())) {
				selectTopButton.setVisibility(View.VISIBLE);
			} else if ((leagueFrom == 2) && (scoreType == FootballLeagueType.ALL.getValue())) {
				selectTopButton.setVisibility(View.VISIBLE);
			} else if (leagueFrom == 4 || leagueFrom == 5 || leagueFrom == 6) {
				selectTopButton.setVisibility(View.VISIBLE);
			} else {
				selectTopButton.setVisibility(View.INVISIBLE);
			}
		} else {
			selectTopButton.setVisibility(View.INVISIBLE);
		}

		// Each level and status button gets its own listener instance holding this activity.
		allButton.setOnClickListener(new AllClickListener(this));
		zcButton.setOnClickListener(new ZcListener(this));
		jcButton.setOnClickListener(new JcListener(this));
		dcButton.setOnClickListener(new DcListener(this));
		topButton.setOnClickListener(new TopListener(this));

		allLqButton.setOnClickListener(new AllLqListener(this));
		topLqButton.setOnClickListener(new TopLqListener(this));
		jcLqButton.setOnClickListener(new JcLqListener(this));
		nbaLqButton.setOnClickListener(new NbaLqListener(this));

		allOddsButton.setOnClickListener(new AllOddsListener(this));
		finishOddsButton.setOnClickListener(new FinishOddsListener(this));
		goingOddsButton.setOnClickListener(new GoingOddsListener(this));
		unstartOddsButton.setOnClickListener(new UnstartOddsListener(this));
	}

	private void loadLeagues(boolean readFromCacheFirst) {
		// Shows the loading text first. The grid comes back only through showContent or
		// showNoData, which the result callbacks call.
		showLoading();
		repositoryHolder.loadLeagues(this, this, readFromCacheFirst, true);
	}

	private void loadOdds(boolean readFromCacheFirst) {
		showLoading();
		// Football and basketball call different OddsFactory overloads, with the false flag and
		// the company id in swapped positions.
		if (AppConfig.sportType == 1) {
			oddsFactory.loadOdds(this, oddsDate, oddsCompanyId, false, readFromCacheFirst);
		} else if (AppConfig.sportType == 2) {
			oddsFactory.loadOdds(this, oddsDate, false, oddsCompanyId, readFromCacheFirst);
		}
	}

	@Override
	public void onModeChanged() {
		// Reapplies every label from getResString, using the same select-top text choice that
		// onCreate makes.
		if (leagueFrom == 4 || leagueFrom == 5 || leagueFrom == 6) {
			selectTopButton.setText(getResString(StringRes.score_type_first));
		} else {
			selectTopButton.setText(getResString(StringRes.btnSelectTop));
		}
		titleText.setText(getResString(StringRes.tvTitleSelectLeague));

		topButton.setText(getResString(StringRes.score_type_first));

		zcButton.setText(getResString(StringRes.score_type_zucai));
		jcButton.setText(getResString(StringRes.score_type_jingcai));
		dcButton.setText(getResString(StringRes.score_type_danchang));

		topLqButton.setText(getResString(StringRes.score_type_first));
		jcLqButton.setText(getResString(StringRes.score_type_jingcai));

		selectAllButton.setText(getResString(StringRes.btnSelectAll));
		selectNoneButton.setText(getResString(StringRes.btnSelectNothing));
		okButton.setText(getResString(StringRes.ok));
		hiddenText.setText(getResString(StringRes.tvHidden));
	}

	View.OnClickListener okClickListener = new OkListener(this);

	View.OnClickListener selectAllListener = new SelectAllListener(this);

	View.OnClickListener selectNoneListener = new SelectNoneListener(this);

	View.OnClickListener selectTopListener = new SelectTopListener(this);

	View.OnClickListener leagueClickListener = new LeagueClickListener(this);

	private void buildLeagueButtons() {
		// Clears the old rows and resets hiddenCount, since both are rebuilt from leagues below.
		tableLayout.removeAllViews();
		hiddenCount = 0;
		int size = leagues.size();
		// Uses two columns when appMode is 3 and four otherwise. For example, 10 leagues in four
		// columns give 10/4 = 2 with remainder 2, so there are 3 rows and 12 buttons, and slots 10
		// and 11 are invisible.
		int columnCount = appMode == 3 ? 2 : 4;
		int rowCount = (size % columnCount == 0) ? (size / columnCount) : (size / columnCount + 1);

		leagueButtons = new Button[columnCount * rowCount];

		for (int i = 0; i < rowCount; i++) {
			TableRow row = new TableRow(this);
			TableRow.LayoutParams lp = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
			lp.width = 1;
			// Here columns is the margin in pixels on each side of a button, not a column count.
			lp.setMargins(columns, columns, columns, columns);
			// The row itself takes TableLayout params that fill the width, while the one lp object
			// built for this row is shared by all of its buttons.
			row.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			for (int j = 0; j < columnCount; j++) {
				int k = i * columnCount + j;
				leagueButtons[k] = new Button(this);

				if (k >= size) {
					leagueButtons[k].setLayoutParams(lp);
					row.addView(leagueButtons[k]);
					leagueButtons[k].setVisibility(View.INVISIBLE);
				} else {
					League league = leagues.get(k);
					String leagueName = league.getName();
					// Short names are used only for sport type 3 when short-name mode is on.
					if (AppConfig.sportType == 3 && RefreshMode.isShortNameMode()) {
						leagueName = league.getShortName();
					}
					leagueButtons[k].setText(leagueName);
					leagueButtons[k].setLayoutParams(lp);
					leagueButtons[k].setSingleLine(true);
					leagueButtons[k].setTextSize(13);
					StringUtil.setTextColorSelector(leagueButtons[k], DrawableIds.selector_color_select_league,
							DrawableIds.selector_color_select_league_skin_yj);
					StringUtil.setBackgroundSelector(leagueButtons[k], DrawableIds.selector_bg_select_league,
							DrawableIds.selector_bg_button_skin_yj);
					leagueButtons[k].setHeight(StringUtil.dpToPx(this, 38));
					leagueButtons[k].setTag(league);
					leagueButtons[k].setOnClickListener(leagueClickListener);
					// Selected leagues are highlighted. Each unselected league adds its hidden
					// match count, so the total shown is what the current choice hides.
					if (selectedLeagues.contains(league.getId())) {
						leagueButtons[k].setSelected(true);
					} else {
						hiddenCount += league.getHiddenCount();
					}
					row.addView(leagueButtons[k]);
				}
			}

			tableLayout.addView(row);
		}

		// Writes the accumulated total into the counter view.
		setHiddenCount(hiddenCount);
	}

	private void findViews() {
		scrollView = (ScrollView) findViewById(ViewIds.league_scrollview);
		loadingText = (TextView) findViewById(ViewIds.tv_loading);
		zqLevelLayout = (LinearLayout) findViewById(ViewIds.line_leageuLevel_zq);
		lqLevelLayout = (LinearLayout) findViewById(ViewIds.line_leageuLevel_lq);
		oddsStatusLayout = (LinearLayout) findViewById(ViewIds.line_status_odds);
		levelLayout = (LinearLayout) findViewById(ViewIds.line_level);

		selectAllButton = (Button) findViewById(ViewIds.btn_select_all);
		okButton = (Button) findViewById(ViewIds.btn_select_ok);
		selectNoneButton = (Button) findViewById(ViewIds.btn_select_null);
		selectTopButton = (Button) findViewById(ViewIds.btn_select_top);

		allButton = (Button) findViewById(ViewIds.btn_all);
		zcButton = (Button) findViewById(ViewIds.btn_zc);
		jcButton = (Button) findViewById(ViewIds.btn_jc);
		dcButton = (Button) findViewById(ViewIds.btn_dc);
		topButton = (Button) findViewById(ViewIds.btn_top);

		allLqButton = (Button) findViewById(ViewIds.btn_all_lq);
		topLqButton = (Button) findViewById(ViewIds.btn_top_lq);
		jcLqButton = (Button) findViewById(ViewIds.btn_jc_lq);
		nbaLqButton = (Button) findViewById(ViewIds.btn_nba_lq);

		finishOddsButton = (Button) findViewById(ViewIds.btn_finish_odds);
		goingOddsButton = (Button) findViewById(ViewIds.btn_going_odds);
		unstartOddsButton = (Button) findViewById(ViewIds.btn_unstart_odds);
		allOddsButton = (Button) findViewById(ViewIds.btn_all_odds);

		tableLayout = (TableLayout) findViewById(ViewIds.selectLeague_tableLayout);
		tableLayout.setStretchAllColumns(true);
		hiddenCountTextView = (TextView) findViewById(ViewIds.tv_hidden_count);
		titleText = (TextView) findViewById(ViewIds.tv_title);
		hiddenText = (TextView) findViewById(ViewIds.tv_hidden);
	}

	private void initData() {
		repositoryHolder = new RepositoryHolder();
		dataSource = repositoryHolder.getDataSource();
		oddsFactory = new OddsFactory();
		leagueStore = oddsFactory.getLeagueStore();
		indexProvider = oddsFactory.getIndexProvider();
		Bundle extras = getIntent().getExtras();
		// Expects the launching intent to carry extras. KEY_LEAGUE_FROM picks the LeagueFilter and
		// steers much of the screen's behavior.
		leagueFrom = extras.getInt("KEY_LEAGUE_FROM");
		backViewDataManager = AppConfig.getBackViewDataManager();

		leagueFilter = AppConfig.getLeagueFilter(leagueFrom);
		leagues = leagueFilter.getLeagues();
		secondaryDataSource = AppConfig.getRepositoryHolder().getDataSource();
		// Totals are taken from the filter's list before any reload.
		countLeagues(leagues);

		savedSelection = extras.getStringArrayList("KEY_SELECTED_LEAGUE");
		selectedLeagues.clear();
		// Everything in this block, including the filter bars and the odds parameters, is set only
		// when a selection list was passed. Otherwise the field defaults stay.
		if (savedSelection != null) {
			for (int i = 0; i < savedSelection.size(); i++) {
				// Ids the filter no longer knows are dropped. For known ones, the id stored is the
				// league's own id.
				League league = leagueFilter.getLeague((savedSelection.get(i)));
				if (league != null) {
					selectedLeagues.add(league.getId());
				}
			}
			initialScoreType = extras.getInt("KEY_LEAGUE_SCORE_TYPE");
			scoreType = initialScoreType;

			if (extras.containsKey("KEY_STATUS_ODDS")) {
				statusOdds = extras.getInt("KEY_STATUS_ODDS");
			}
			if (AppConfig.sportType == 1) {
				// With no status filter, the football level bar shows only for a non-negative
				// scoreType and the status bar is hidden. When a status was passed, the status bar
				// is shown instead.
				if (statusOdds == -1) {
					zqLevelLayout.setVisibility(scoreType >= 0 ? View.VISIBLE : View.GONE);
					oddsStatusLayout.setVisibility(View.GONE);
				} else {
					oddsStatusLayout.setVisibility(View.VISIBLE);
				}
			} else if (AppConfig.sportType == 2) {
				lqLevelLayout.setVisibility(scoreType >= 0 ? View.VISIBLE : View.GONE);
			}
			// The outer bar shows if either filter is active, but it is hidden for sport types 3
			// and above and for entry 7. For example, football with scoreType -1 and statusOdds 2
			// gives flag 1.
			int flag = (scoreType >= 0 || statusOdds >= 0) ? 1 : 0;

			if (AppConfig.sportType >= 3) {
				flag = 0;
			}
			if (leagueFrom == 7) {
				flag = 0;
			}
			levelLayout.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);

			updateSelectionState();

			oddsDate = extras.getString("OddsIndexDate");
			oddsCompanyId = extras.getString("OddsIndexCompanyId");
			oddsType = extras.getInt("OddsType");
			// Only the odds entry point pushes the passed odds type into the IndexProvider.
			if (leagueFrom == 2) {
				indexProvider.setCurrentType(indexProvider.toOddsType(oddsType));
			}
		}
	}

	private void updateSelectionState() {
		if (AppConfig.sportType == 1) {
			// With a status filter, the four status buttons are marked; otherwise the five level
			// buttons are. In each group, only the button matching the current value is selected.
			if (statusOdds != -1) {
				allOddsButton.setSelected(statusOdds == MatchFilter.ALL.getValue());
				finishOddsButton.setSelected(statusOdds == MatchFilter.FINISH.getValue());
				unstartOddsButton.setSelected(statusOdds == MatchFilter.NOT_STARTED.getValue());
				goingOddsButton.setSelected(statusOdds == MatchFilter.ONGOING.getValue());
			} else {
				allButton.setSelected(scoreType == FootballLeagueType.ALL.getValue());
				zcButton.setSelected(scoreType == FootballLeagueType.ZUCAI.getValue());
				jcButton.setSelected(scoreType == FootballLeagueType.JINGCAI.getValue());
				dcButton.setSelected(scoreType == FootballLeagueType.DANCHANGE.getValue());
				topButton.setSelected(scoreType == FootballLeagueType.FIRST.getValue());
			}
		} else if (AppConfig.sportType == 2) {
			allLqButton.setSelected(scoreType == BasketballLeagueType.ALL.getValue());
			topLqButton.setSelected(scoreType == BasketballLeagueType.FIRST.getValue());
			jcLqButton.setSelected(scoreType == BasketballLeagueType.JINGCAI.getValue());
			nbaLqButton.setSelected(scoreType == BasketballLeagueType.NBA.getValue());
		}
	}

	private void countLeagues(List<League> leagues) {
		// The totals are reset so repeated calls do not accumulate. For example, leagues with 5
		// and 3 matches, where only the second is selected, give totalCount 8 and selectedCount 3.
		totalCount = 0;
		selectedCount = 0;
		int size = leagues.size();
		for (int i = 0; i < size; i++) {
			int count = leagues.get(i).matchCount;
			totalCount += count;
			if (leagues.get(i).selected) {
				selectedCount += count;
			}
		}
	}

	private void setHiddenCount(int hiddenCount) {
		this.hiddenCount = hiddenCount;
		// Appending an empty string turns the int into its decimal text.
		hiddenCountTextView.setText(this.hiddenCount + "");
	}

	private void showLoading() {
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText(getResString(StringRes.tvLoading));
		// The grid is set to GONE while loading, so it takes no space.
		scrollView.setVisibility(View.GONE);
	}

	private void showNoData() {
		loadingText.setText(getResString(StringRes.tvNoData));
		scrollView.setVisibility(View.GONE);
		loadingText.setVisibility(View.VISIBLE);
	}

	private void showContent() {
		loadingText.setText("");
		loadingText.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onReloadRequested() {
		// Only entries 1 and 2 reload, and both pass false, which skips reading from the cache
		// first.
		if (leagueFrom == 1) {
			loadLeagues(false);
		} else if (leagueFrom == 2) {
			loadOdds(false);
		}
	}

	@Override
	public void onOddsLeagueResult(String state, boolean isOdds) {
		// Any state other than SUCCESS shows the no-data text. state must not be null.
		if (state.equals("SUCCESS")) {
			leagueFilter = oddsFactory.getLeagueFilter();
			leagues = leagueFilter.getLeagues();

			countLeagues(leagues);

			// A fresh load selects every league, discarding the earlier selection, before the grid
			// is redrawn.
			selectedLeagues.clear();
			for (int i = 0; i < leagues.size(); i++) {
				selectedLeagues.add(leagues.get(i).getId());
			}
			buildLeagueButtons();
			showContent();
		} else {
			showNoData();
		}
	}

	@Override
	public void onLeagueResult(String state) {
		if (state.equals("SUCCESS")) {
			// Follows the same flow as onOddsLeagueResult, except that the filter comes from
			// repositoryHolder instead of oddsFactory.
			leagueFilter = repositoryHolder.getLeagueFilter();
			leagues = leagueFilter.getLeagues();

			countLeagues(leagues);

			selectedLeagues.clear();
			for (int i = 0; i < leagues.size(); i++) {
				selectedLeagues.add(leagues.get(i).getId());
			}
			buildLeagueButtons();
			showContent();
		} else {
			showNoData();
		}
	}
}
