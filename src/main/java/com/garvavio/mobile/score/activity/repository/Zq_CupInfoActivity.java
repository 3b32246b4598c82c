/*
 * Shows one cup competition's group standings or match schedule in an expandable list, for a
 * chosen season and group. onCreate wires the views, builds the season list and sends the first
 * request. Each successful result is read back from the repository reader as text split on "$$":
 * the second part holds standings and the third holds the schedule. The first result for a season
 * also builds the group list and sends a follow-up request for the selected group. Season and
 * group picks and refreshes all go back through doRequest and the same parsing, sharing
 * currentIndex, season and selectedGroupId.
 */
package com.garvavio.mobile.score.activity.repository;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ResId;
import unnamed.ResLayout;
import unnamed.ResString;
import unnamed.CupGroupItem;
import unnamed.CupMatchAdapter;
import unnamed.CupMatchItem;
import unnamed.CupStandingsAdapter;
import unnamed.CupStandingsItem;
import unnamed.CupSeasonClickListener;
import unnamed.CupGroupClickListener;
import unnamed.CupTabClickListener;
import unnamed.ManagerFactory;
import unnamed.DisplayConfig;
import unnamed.ScoreTool;
import unnamed.RequestCallback;
import unnamed.ItemActionListener;
import unnamed.RepositoryProvider;
import unnamed.RepositoryReader;
import unnamed.RepositoryManager;
import unnamed.CupInfo;
import unnamed.CupGroupInfo;
import unnamed.SelectPopupWindow;
import unnamed.PopupItemListener;

public class Zq_CupInfoActivity extends BaseActivity implements RequestCallback, ItemActionListener, PopupItemListener {

	/**
	 * Rebinds the list from the reader's latest data for the current tab without sending a
	 * request.
	 */
	public static void refreshContent(Zq_CupInfoActivity activity) {
		activity.reloadFromCache();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android only accepts a window feature request before setContentView, so this order must
		// stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResLayout.repository_zq_cup);
		initViews();
		// The first request uses the first season and an empty group id, because no group is known
		// yet.
		doRequest();
	}

	/**
	 * Re-applies every label whose text comes from getResString, so the labels follow the new
	 * mode.
	 */
	@Override
	public void onModeChanged() {
		updateSeasonText();
		btnSeason.setText(getResString(ResString.tvMatchSeason));
		xzjfButton.setText(getResString(ResString.btnXZJF));
		scsgButton.setText(getResString(ResString.btnSCSG));
	}

	private void initViews() {
		txtSeason = (TextView) findViewById(ResId.txt_cup_season);
		btnSeason = (TextView) findViewById(ResId.btn_cup_season);
		loadingText = (TextView) findViewById(ResId.tv_repository_loading);
		lineGroup = (LinearLayout) findViewById(ResId.line_group);
		expandableListView = (ExpandableListView) findViewById(ResId.repository_zq_expandableListview);
		groupButton = (Button) findViewById(ResId.btn_repository_group);
		xzjfButton = (Button) findViewById(ResId.btn_repository_cup_xzjf);
		scsgButton = (Button) findViewById(ResId.btn_repository_cup_scsg);

		repositoryManager = ManagerFactory.getRepositoryManager();
		reader = repositoryManager.getReader();
		provider = repositoryManager.getProvider();
		// The intent must carry extras with a "leagueId"; getExtras() is dereferenced without a
		// check.
		leagueId = this.getIntent().getExtras().getString("leagueId");
		cupInfo = provider.getCupInfo(leagueId);

		String leagueName = this.getIntent().getExtras().getString("leagueName");
		// A non-empty leagueName replaces the provider's CupInfo, and the intent must then also
		// carry "seasonlist". For example, "2019,2018" gives the seasons ["2019", "2018"].
		if (leagueName != null && !leagueName.equals("")) {
			String seasonList = this.getIntent().getExtras().getString("seasonlist");
			cupInfo = new CupInfo(leagueId, leagueName, Arrays.asList(seasonList.split(",")));
		}

		List<String> tempSeasons = cupInfo.getSeasons();
		// Picker positions index into this copy, and get(0) below needs at least one season.
		seasons = new ArrayList<String>();
		for (int i = 0; i < tempSeasons.size(); i++) {
			seasons.add(tempSeasons.get(i));
		}
		season = seasons.get(0);
		updateSeasonText();

		bindSeasonClick();
		bindGroupClick();
		bindTabClick();
	}

	// 设置赛季文字
	private void updateSeasonText() {
		// Builds the label as the cup name, two spaces, the season and the localized season
		// suffix.
		txtSeason.setText(cupInfo.getName() + "  " + season + getResString(ResString.tvMatchSeason));
	}

	// 绑定赛季点击事件
	private void bindSeasonClick() {
		btnSeason.setOnClickListener(new CupSeasonClickListener(this));
	}

	// 绑定小组赛点击事件
	private void bindGroupClick() {
		groupButton.setOnClickListener(new CupGroupClickListener(this));
	}

	//// 请求数据 //////

	// 开始加载
	private void startLoading() {
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText(getResString(ResString.refresher_loding));
		expandableListView.setVisibility(View.GONE);
	}

	// 数据为空
	private void showEmpty() {
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText(getResString(ResString.tvNoData));
		expandableListView.setVisibility(View.GONE);
	}

	// 执行请求
	private void doRequest() {
		repositoryManager.requestCupData(this, leagueId, season, selectedGroupId);
	}

	@Override
	public void onRefresh() {
		startLoading();
		doRequest();
	}

	// 数据处理
	@Override
	public void onRequestResult(String code, String message, String result,
			int action, String param, String apiName) {
		super.onRequestResult(code, message, result, action, param, apiName);
		// When this returns true, the response is dropped before any view changes.
		if (consumeLoginPending())
			return;

		loadingText.setVisibility(View.GONE);
		// "100" parses the reader's data and caches the raw result under apiName. "NO_DATA" shows
		// the empty text. Any other code only hides the loading text.
		if (code.equals("100")) {
			// 正常解析
			String json = reader.getData();
			cupInfo.updateCache(apiName, result);
			lineGroup.setVisibility(View.VISIBLE);
			expandableListView.setVisibility(View.VISIBLE);
			parseData(json);
		} else if (code.equals("NO_DATA")) {
			showEmpty();
		}
	}

	private void parseData(String json) {
		// The -1 limit keeps trailing empty parts, so "x$$y$$" gives ["x", "y", ""]. That passes
		// the length check and leaves the schedule empty.
		String[] tempStrings = json.split("\\$\\$", -1);
		if (tempStrings.length < 3) {
			showEmpty();
			return;
		}

		// initGroupButton clears isInitData first, so the follow-up request's own result does not
		// trigger another request. This first result is still bound below, and is rebound when the
		// follow-up arrives.
		if (isInitData) {
			initGroupButton();
			doRequest();
		}

		// With no standings, the standings tab is hidden and the group button's weight goes from 2
		// to 3 to take its space. The schedule tab becomes current and cannot be clicked. With
		// standings, the tab shown stays the one chosen (the standings at first): the follow-up
		// request of the first load and a group change keep the schedule once it was tapped.
		if (tempStrings[1].equals("")) {
			// 没有小组积分数据
			xzjfButton.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 3.0f);
			groupButton.setLayoutParams(params);
			currentIndex = 1;
			xzjfButton.setSelected(false);
			scsgButton.setSelected(true);
			scsgButton.setClickable(false);
		} else {
			xzjfButton.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 2.0f);
			groupButton.setLayoutParams(params);
			xzjfButton.setSelected(currentIndex == 0);
			scsgButton.setSelected(currentIndex == 1);
			scsgButton.setClickable(true);
		}

		if (currentIndex == 0) {
			if (!tempStrings[1].equals("")) {
				String standingsData = tempStrings[1];
				bindCupZt(standingsData);
			} else {
				showEmpty();
			}
		} else if (currentIndex == 1) {
			if (!tempStrings[2].equals("")) {
				String scheduleData = tempStrings[2];// all
				// 扩展表数据绑定
				bindCupAll(scheduleData);
			} else {
				showEmpty();
			}
		}
	}

	// 初始化小组赛赛事
	private void initGroupButton() {
		isInitData = false;
		// The season must have an entry in getSeasonGroups. An empty list leaves groupIds,
		// groupNames and selectedGroupId as they were.
		List<CupGroupInfo> groups = cupInfo.getSeasonGroups().get(season);
		if (groups.size() == 0)
			return;

		int length = groups.size();
		groupIds = new int[length];
		groupNames = new ArrayList<String>();
		for (int i = 0; i < groups.size(); i++) {
			CupGroupInfo group = groups.get(i);
			groupNames.add(group.getName());
			groupIds[i] = group.getId();
			// If no group is marked selected, the button text and selectedGroupId keep their old
			// values. If several are marked, the last one wins. An id of 7 becomes "7".
			if (group.isSelected()) {
				selectedGroupIndex = i;
				groupButton.setText(groupNames.get(i));
				selectedGroupId = groupIds[selectedGroupIndex] + "";
			}
		}
	}

	// 切换列表事件
	View.OnClickListener tabClickListener = new CupTabClickListener(this);

	// 绑定切换按钮点击事件
	private void bindTabClick() {
		scsgButton.setOnClickListener(tabClickListener);
		xzjfButton.setOnClickListener(tabClickListener);
	}

	// 加载数据
	private void reloadFromCache() {
		// Unlike parseData, missing or short data returns silently and leaves the tab buttons
		// untouched.
		String cacheJson = reader.getData();
		if (cacheJson == null || cacheJson.equals(""))
			return;

		String[] tempStrings = cacheJson.split("\\$\\$", -1);
		if (tempStrings.length < 3)
			return;

		if (currentIndex == 0) {
			if (!tempStrings[1].equals("")) {
				String standingsData = tempStrings[1];
				bindCupZt(standingsData);
			} else {
				showEmpty();
			}
		} else if (currentIndex == 1) {
			if (!tempStrings[2].equals("")) {
				String scheduleData = tempStrings[2];// all
				// 扩展表数据绑定
				bindCupAll(scheduleData);
			} else {
				showEmpty();
			}
		}
	}

	// 绑定小组积分数据
	private void bindCupZt(String standingsData) {
		List<CupGroupItem> listGroup = new ArrayList<CupGroupItem>();
		// Records are split on "!" and fields on "^". A record with no "^" starts a group, a
		// record with at least 14 fields is a team row, and any other record is ignored.
		String[] lsData = standingsData.split("\\!", -1);
		String league = "";
		List<Object> listData = new ArrayList<Object>();
		for (int i = 0; i < lsData.length; i++) {
			String[] fields = lsData[i].split("\\^", -1);
			if (fields.length == 1) {
				// A group holding only its blank header row gets an extra CupStandingsItem(true)
				// before it is stored. Rows that come before the first header are dropped here,
				// because league is still empty.
				if (!league.equals("") && listData.size() > 0) {
					if (listData.size() == 1) {
						listData.add(new CupStandingsItem(true));
					}
					CupGroupItem item = new CupGroupItem(league, listData);
					listGroup.add(item);
				}
				// A trailing "!" yields an empty record, which closes the previous group and then
				// starts a group with an empty name that is never stored.
				league = fields[0];
				listData = new ArrayList<Object>();
				listData.add(new CupStandingsItem(true, "", "", "", "", "", "", "", "", "", "",
						"", "", "", ""));
			} else if (fields.length >= 14) {
				listData.add(new CupStandingsItem(false, fields[0], fields[1], fields[2], fields[3],
						fields[4], fields[5], fields[6], fields[7], fields[8],
						fields[9], fields[10], fields[11], fields[12], fields[13]));
			}
		}

		// The last group is stored without the extra padding row.
		if (!league.equals("") && listData.size() > 0) {
			CupGroupItem item = new CupGroupItem(league, listData);
			listGroup.add(item);
		}

		CupStandingsAdapter adapter = new CupStandingsAdapter(listGroup, Zq_CupInfoActivity.this);
		expandableListView.setAdapter(adapter);

		// Every group is expanded so that all rows are visible without tapping.
		for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
			expandableListView.expandGroup(i);
		}
	}

	// 绑定赛程数据
	private void bindCupAll(String scheduleData) {
		List<CupGroupItem> listGroup = new ArrayList<CupGroupItem>();
		String[] lsData = scheduleData.split("\\!", -1);
		List<Object> listData = new ArrayList<Object>();
		String group = "";
		for (int i = 0; i < lsData.length; i++) {
			String[] fields = lsData[i].split("\\^", -1);
			// Only records with at least 15 fields count. Consecutive records with the same
			// fields[0] share a group, so "A, A, B" gives groups A (2 matches) and B (1 match). A
			// later repeat of A would start a new group.
			if (fields.length >= 15) {
				if (!group.equals("") && !group.equals(fields[0])) {
					CupGroupItem item = new CupGroupItem(group, listData);
					listGroup.add(item);
					listData = new ArrayList<Object>();
				}
				group = fields[0];

				String raceResult = ScoreTool.buildResult(fields[12],
						fields[2], fields[3], fields[4], fields[5]);
				CupMatchItem item = new CupMatchItem(
						false, fields[11],
						fields[0], fields[1], fields[2], fields[3],
						fields[4], fields[5], fields[6], fields[7],
						fields[8], fields[9], fields[10], raceResult,
						fields[13], fields[14]);
				listData.add(item);
			}
		}

		// The final group is always added, even with an empty name and no rows when no record
		// qualified.
		CupGroupItem item = new CupGroupItem(group, listData);
		listGroup.add(item);

		CupMatchAdapter adapter = new CupMatchAdapter(listGroup, this,
				this);
		expandableListView.setAdapter(adapter);

		for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
			expandableListView.expandGroup(i);
		}
	}

	@Override
	public void onPickerItemSelected(SelectPopupWindow menuWindow, AdapterView<?> parent,
			View view, int position, long id) {
		String tag = menuWindow.getTag();
		// A missing tag returns before dismissing, so the popup stays open.
		if (tag == null || tag.equals(""))
			return;
		menuWindow.dismiss();
		if (tag.equals("btn_repository_group")) {
			startLoading();
			// The position indexes groupIds and groupNames, which initGroupButton filled in the
			// same order.
			selectedGroupIndex = position;
			selectedGroupId = groupIds[position] + "";
			groupButton.setText(groupNames.get(position));
			doRequest();
		} else if (tag.equals("btn_cup_season")) {
			// Setting isInitData makes the next result rebuild the group list for the new season.
			// This request still carries the old season's selectedGroupId.
			isInitData = true;
			startLoading();
			seasonIndex = position;
			season = seasons.get(position);
			updateSeasonText();
			doRequest();
		}
	}

	@Override
	public void onAction(Object item, String tag, String message) {
		// Only "to_fenxi_zq" is handled, and its item must be a CupMatchItem or the cast throws.
		// DisplayConfig picks the alternate or the normal team names.
		if (tag.equals("to_fenxi_zq")) {
			CupMatchItem row = (CupMatchItem) item;
			this.openFenXi(row.getMatchId(), DisplayConfig.useAltNames()?row.getHomeNameAlt()
					:row.getHomeName(), DisplayConfig.useAltNames()?row.getGuestNameAlt()
					:row.getGuestName(), row.getHomeScore(), row.getGuestScore(),
					row.getMatchDate(), ScoreTool.parseValue(row.getScoreText()),
					0, 0, false);
		}
	}

	public List<String> seasons = new ArrayList<String>();
	public int seasonIndex = 0;
	public int selectedGroupIndex = 0;
	/**
	 * 0 shows standings and 1 shows the schedule. The field is public and is read by parseData and
	 * reloadFromCache.
	 */
	public int currentIndex = 0;
	boolean isInitData = true;

	/**
	 * Stays null until initGroupButton sees a non-empty group list.
	 */
	int[] groupIds;
	String season = "";
	public List<String> groupNames = new ArrayList<String>();
	String selectedGroupId = "";

	TextView loadingText;
	LinearLayout lineGroup;
	public Button xzjfButton;
	public Button scsgButton;
	Button groupButton;
	ExpandableListView expandableListView;

	RepositoryManager repositoryManager;
	RepositoryReader reader;
	TextView txtSeason;
	TextView btnSeason;
	String leagueId;
	RepositoryProvider provider;
	CupInfo cupInfo;
}
