/*
 * Shows a basketball cup's table for one season and group in a bridge web view. onEnter binds the
 * views and starts on the first season of the league passed in the arguments. onRelease then
 * resolves the local basketball.html page and the team-name language, and fetches cup data for
 * that league, season and group. A response with three "$$"-separated parts fills the group picker
 * once per season, decides whether the score/fixture filter is shown, and routes the web view. The
 * fields season, groupId, cupType and firstLoad carry state between these steps, and picking a
 * group or receiving a new season label refetches.
 */
package com.braviro.bobo.modules.live.activity.integral;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChoiceDialogs;
import unnamed.H5Manager;
import unnamed.LeagueItem;
import unnamed.Logger;
import unnamed.PositionEvent;
import unnamed.ResultSubscriber;
import unnamed.SeasonItem;
import org.greenrobot.eventbus.Subscribe;

/**
 * 篮球杯赛联赛杯赛分页
 */
public class CupBasketballFragment extends BaseFragment {

	private RelativeLayout groupLayout;

	private RelativeLayout filterLayout;

	private TextView groupNameText;

	private TextView scoreTabText;

	private TextView fixtureTabText;

	private BridgeWebView webView;


	/**
	 * True until the group picker has been built for the current season. A season change sets it
	 * again so the next response rebuilds the picker, while a group change leaves it false.
	 */
	private boolean firstLoad = true;
	private LeagueItem integralData;
	private int selectedIndex = 0;
	private String season = "";
	/**
	 * Empty until a response marks a group as selected or the user picks one. It is cleared on a
	 * season change, so that request goes out with an empty groupId.
	 */
	private String groupId = "";
	private List<String> groupTitles = new ArrayList<>();
	private List<String> groupIds = new ArrayList<>();
	private static String htmlPath;

	// 默认0比分，1赛果
	private int cupType = 0;
	private String routeUrl = "";
	private String languageId = "";

	@Override
	public int getLayoutResId() {
		return R.layout.act_basketball_cup_integral_fragment;
	}

	@Override
	public void onEnter() {
		groupLayout = (RelativeLayout) findView(R.id.rl_group);
		filterLayout = (RelativeLayout) findView(R.id.rl_filter);
		groupNameText = (TextView) findView(R.id.tv_group_name);
		scoreTabText = (TextView) findView(R.id.tv_score);
		fixtureTabText = (TextView) findView(R.id.tv_fixture);
		webView = (BridgeWebView) findView(R.id.webview);
		integralData = (LeagueItem) getArguments().getSerializable("KEY_LEAGUE_INTEGRAL_DATA");
		season = integralData.getSeasonList().get(0);
	}

	@Override
	public void onExit() {
		groupLayout.setOnClickListener(this::showGroupPicker);

		filterLayout.setOnClickListener(this::onScoreTabClick);

		fixtureTabText.setOnClickListener(this::onFixtureTabClick);
	}

	private void onGroupSelected(Integer position) {
		switchGroup(position.intValue());
	}

	private void showGroupPicker(View v) {
		ChoiceDialogs.showSeasonPicker(getActivity(), groupTitles, selectedIndex, this::onGroupSelected);
	}

	private void onScoreTabClick(View v) {
		cupType = 0;

		scoreTabText.setSelected(true);
		fixtureTabText.setSelected(false);

		// 加载新页面
		showLoading();
	}

	private void onFixtureTabClick(View v) {
		cupType = 1;

		scoreTabText.setSelected(false);
		fixtureTabText.setSelected(true);

		// 加载新页面
		showLoading();
	}

	@Override
	public void onRelease() {
		htmlPath = H5Manager.getH5Path(getContext(), "basketball.html");
		Logger.logDebug("initData() called DATA_HTML_PATH = [%s]", htmlPath);
		// This is the numeric value of the team-name language setting as a string, sent as lang
		// both in the request and in the route.
		languageId = String.valueOf(AppContext.component().localConfigStore().getTeamNameLanguage().getValue());
		requestIntegralData();
	}

	private void showLoading() {
		// The page URL never changes between tabs; only the route stored in matchInfoHelper
		// differs, rebuilt here with the new cupType.
		updateRoute();

		webView.loadUrl(htmlPath);
	}

	private void updateRoute() {
		Logger.logDebug("RepositoryManager mCurrentGroupId:%s", groupId);
		// Both branches use the same format and differ only in type, 0 for scores and 1 for
		// fixtures. For example, league 12, season S, lang 1 and group 7 with cupType 0 give
		// basketballCupMatch/12?season=S&lang=1&groupId=7&type=0.
		if (cupType == 0) {
			// 比分
			routeUrl = String.format("basketballCupMatch/%s?season=%s&lang=%s&groupId=%s&type=%s", integralData.getPbLeague().leagueId, season, languageId, groupId, cupType);
		} else {
			// 赛程
			routeUrl = String.format("basketballCupMatch/%s?season=%s&lang=%s&groupId=%s&type=%s", integralData.getPbLeague().leagueId, season, languageId, groupId, cupType);
		}
		appComponent().matchInfoHelper().setRoute(routeUrl);
		Logger.logDebug("RepositoryManager initRoute:%s", routeUrl);
	}

	private void requestIntegralData() {
		Logger.logDebug("Integral:%s;%s;%s", cupType, integralData.toString(), season);
		// The click callback is registered only on this first request; refetches from switchGroup
		// and the season event call the repository directly.
		appComponent().matchInfoHelper().registerClickCallback(webView, getActivity());
		appComponent().leagueRepository()
				.fetchBasketballCup(integralData.getPbLeague().leagueId, season, groupId, languageId,
						createIntegralCallback());
	}

	private void initWebView() {
		Logger.logDebug("mRoute:%s, initWebView:%s;", routeUrl, webView);
		updateRoute();
		appComponent().matchInfoHelper().initWebView(webView, htmlPath);
		webView.loadUrl(htmlPath);
	}

	private ResultSubscriber<String> createIntegralCallback() {
		return new ResultSubscriber<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				Logger.logDebug("getFootballCup:%s", result);
				// The -1 limit keeps trailing empty parts, so "g$$$$" splits into g, empty, empty
				// and passes the three-part check instead of collapsing to one part.
				String[] data = result.split("\\$\\$", -1);
				if (data.length >= 3) {
					integralData.putSeasons(season, data[0]);
					if (firstLoad) {
						applyGroupList();
					}
					// An empty second part means there is no score data. The filter row is then
					// hidden, cupType is forced to fixtures and the fixture tab is disabled;
					// otherwise every response resets to the score tab.
					if (data[1].equals("")) {
						// 不存在比分
						filterLayout.setVisibility(View.GONE);
						cupType = 1;
						scoreTabText.setSelected(false);
						fixtureTabText.setSelected(false);
						fixtureTabText.setClickable(false);

					} else {
						// 赛事、赛程、比分都存在
						filterLayout.setVisibility(View.VISIBLE);
						cupType = 0;
						scoreTabText.setSelected(true);
						fixtureTabText.setSelected(false);
						fixtureTabText.setClickable(true);
					}
					initWebView();
				}
			}

			@Override
			public void onFailure(String errorMessage) {
				super.onFailure(errorMessage);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		};
	}

	private void applyGroupList() {
		firstLoad = false;
		List<SeasonItem> items = integralData.getSeasonMap().get(season);
		// With no groups, firstLoad is already cleared, so the old picker lists and groupId stay
		// until the season changes.
		if (items.size() == 0) {
			return;
		}
		groupTitles = new ArrayList<>();
		groupIds = new ArrayList<>();
		if (selectedIndex >= items.size()) {
			selectedIndex = 0;
		}
		for (int i = 0; i < items.size(); i++) {
			SeasonItem item = items.get(i);
			groupTitles.add(item.getSeasonName());
			groupIds.add("" + item.getSeasonId());
			// If no item is marked selected, selectedIndex keeps its old value (or 0 if that is past
			// the new list) and groupId stays as it was.
			if (item.isSelected()) {
				selectedIndex = i;
				groupNameText.setText(groupTitles.get(selectedIndex));
				groupId = groupIds.get(selectedIndex);
			}
		}
		Logger.logDebug("%s;%s;", selectedIndex, groupTitles.get(selectedIndex));
	}

	private void switchGroup(int position) {
		// Picking the group already shown does nothing. Otherwise the new group is fetched with
		// firstLoad still false, so the picker lists are kept and only the filter and route are
		// refreshed.
		if (selectedIndex != position) {
			selectedIndex = position;
			groupId = groupIds.get(selectedIndex);
			Logger.logDebug("RepositoryManager:%s", groupId);
			groupNameText.setText(groupTitles.get(selectedIndex));
			appComponent().leagueRepository()
					.fetchBasketballCup(integralData.getPbLeague().leagueId, season, groupId, languageId,
							createIntegralCallback());
		}
	}

	@Subscribe
	public void onLeagueIntegralEvent(PositionEvent event) {
		// Only a different season label triggers work. Clearing groupId and setting firstLoad
		// makes the next response rebuild the picker for that season.
		if (!season.equals(event.label)) {
			season = event.label;
			groupId = "";
			firstLoad = true;
			appComponent().leagueRepository()
					.fetchBasketballCup(integralData.getPbLeague().leagueId, season, groupId, languageId,
							createIntegralCallback());
		}
	}
}
