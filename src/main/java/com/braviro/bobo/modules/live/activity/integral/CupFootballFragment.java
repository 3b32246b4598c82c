/*
 * Shows a football cup's score or fixture table for one season and group in a bridge web view that
 * receives the raw response. onRelease resolves index.html, configures the web view and its
 * finshLoading handler, then loadCupData shows a loading dialog and fetches cup data for league,
 * season and group. A response with three "$$"-separated parts is cached, fills the group picker
 * on the first load and selects a tab. The fragment then either shows the empty text or routes the
 * page and pushes the language and cached response through bridge handlers. Tab clicks resend the
 * cached response without refetching, while group and season changes refetch.
 */
package com.braviro.bobo.modules.live.activity.integral;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import unnamed.LoadingDialogHelper;
import unnamed.ChoiceDialogs;
import unnamed.H5Manager;
import unnamed.LeagueItem;
import unnamed.Logger;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import unnamed.PositionEvent;
import unnamed.ResultSubscriber;
import unnamed.SeasonItem;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RxThreadUtils;
import unnamed.UiUtils;

/**
 * 足球杯赛联赛杯赛分页
 */
public class CupFootballFragment extends BaseFragment {

	private RelativeLayout groupLayout;

	private RelativeLayout filterLayout;

	private TextView groupNameText;

	private TextView scoreTabText;

	private TextView fixtureTabText;

	private TextView emptyText;

	private BridgeWebView webView;


	/**
	 * Cleared by applyGroupList and set again on a season change, so the picker is rebuilt once
	 * per season.
	 */
	private boolean  firstLoad       = true;
	private LeagueItem integralData;
	private int           selectedIndex   = 0;
	private String        season          = "";
	private String        groupId         = "";
	private List<String> groupTitles = new ArrayList<>();
	private List<String> groupIds   = new ArrayList<>();
	private int  cupType      = 0;
	/**
	 * Holds the whole raw response, all three parts, sent to the page under dataKey. It is kept
	 * when a later response has fewer than three parts.
	 */
	private String lastResponse = "";
	/**
	 * routeKey and dataKey are set only by updateRoute, which reloadWebView calls first, so they
	 * match the cupType in effect when the reload started.
	 */
	private String routeKey     = "";
	private String dataKey      = "";
	private static String htmlPath;


	@Override
	public void onDestroy() {
		super.onDestroy();
		UiUtils.destroyWebView(webView);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.act_football_cup_integral_fragment;
	}

	@Override
	public void onEnter() {
		groupLayout = (RelativeLayout) findView(R.id.rl_group);
		filterLayout = (RelativeLayout) findView(R.id.rl_filter);
		groupNameText = (TextView) findView(R.id.tv_group_name);
		scoreTabText = (TextView) findView(R.id.tv_score);
		fixtureTabText = (TextView) findView(R.id.tv_fixture);
		emptyText = (TextView) findView(R.id.tv_no_data);
		webView = (BridgeWebView) findView(R.id.webview);
		integralData = ((LeagueItem) getArguments().getSerializable("KEY_LEAGUE_INTEGRAL_DATA"));
		// Starts on the first season, matching the activity's initial season index of 0.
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
		reloadWebView();
	}

	private void onFixtureTabClick(View v) {
		cupType = 1;

		scoreTabText.setSelected(false);
		fixtureTabText.setSelected(true);

		// 加载新页面
		reloadWebView();
	}

	@Override
	public void onRelease() {
		htmlPath = H5Manager.getH5Path(getContext(), "index.html");
		Logger.logDebug("initData() called DATA_HTML_PATH = [%s]", htmlPath);
		setupWebView();
		loadCupData();
	}

	private void updateRoute() {
		if (cupType == 0) {
			routeKey = "groupScore";
			dataKey = "getScoreData";         // 传入数据的key
		} else {
			routeKey = "groupFixture";
			dataKey = "getFixtureData";
		}
	}

	private void setupWebView() {
		WebSettings websettings = this.webView.getSettings();
		UiUtils.configureWebSettings(websettings);
		// These setters exist only from Jelly Bean onward; they stop pages loaded from file URLs
		// from reading other files or remote content.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			websettings.setAllowFileAccessFromFileURLs(false);
			websettings.setAllowUniversalAccessFromFileURLs(false);
		}
		// API 19 and above draw the web view on a hardware layer; older versions render it in
		// software.
		if (Build.VERSION.SDK_INT >= 19) {
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// A finshLoading call from the page closes the loading dialog.
		webView.registerHandler("finshLoading", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				Logger.logDebug("finshLoading:%s", data);
				LoadingDialogHelper.dismissLoading();
			}
		});
        appComponent().matchInfoHelper().registerClickCallback(webView,getActivity());
	}

	private void loadCupData() {
		// The loading dialog is shown before the request, since the callbacks and page handlers
		// dismiss it.
		LoadingDialogHelper.showLoading(getActivity());
		appComponent().leagueRepository()
		.fetchFootballCup(integralData.getPbLeague().leagueId, season, groupId, new ResultSubscriber<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				Logger.logDebug("getFootballCup:%s", result);
				String[] data = result.split("\\$\\$", -1);
				// With fewer than three parts, only the empty text is shown; lastResponse, the
				// picker and the tabs keep their previous state.
				if (data.length < 3) {
					setEmptyViewVisible(true);
				} else {
					lastResponse = result;
					integralData.putSeasons(season, data[0]);
					if (firstLoad) {
						applyGroupList();
					}
					// An empty second part means there is no score data, so the filter row is
					// hidden and the fragment is fixed to fixtures; otherwise every response
					// resets to the score tab.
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
					// The chosen tab must have data. For example, "g$$$$" splits into g, empty,
					// empty: the empty second part forces fixtures, the empty third part then
					// shows the empty text, and no page is loaded.
					if (cupType == 0) {
						// 比分
						if (data[1].equals("")) {
							setEmptyViewVisible(true);
							return;
						}
					} else {
						// 赛程
						if (data[2].equals("")) {
							setEmptyViewVisible(true);
							return;
						}
					}
					setEmptyViewVisible(false);
					reloadWebView();
				}
			}

			@Override
			public void onFailure(String errorMessage) {
				super.onFailure(errorMessage);
				setEmptyViewVisible(true);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				setEmptyViewVisible(true);
			}
		});
	}

	private void reloadWebView() {
		updateRoute();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			// Jelly Bean and above route by hash, for example htmlPath#/groupScore. Older versions
			// load the plain page and call go('groupScore') from onPageFinished.
			webView.loadUrl(htmlPath + "#/" + routeKey);
		}else {
			// A new client replaces the old one on each reload and reads the field routeKey when
			// the page finishes, not its value at this point.
			webView.setWebViewClient(new BridgeWebViewClient(webView) {
				@Override
				public void onPageFinished(WebView view, String url) {
					webView.loadUrl("javascript:go('" + routeKey + "');");
					super.onPageFinished(view, url);
				}
			});
			webView.loadUrl(htmlPath);
		}

		Logger.logDebug("send result:%s;%s;", routeKey, lastResponse);
		Logger.logDebug("lastCheckedCupType:%s", cupType == 0 ? "getScoreData" : "getFixtureData");
		// 发送语言版本type
		webView.callHandler("getLanguageType", appComponent().localConfigStore().getTeamNameLanguage().getValue() + "", data -> {
		});
		// 发送数据结果
		webView.callHandler(dataKey, lastResponse, data -> LoadingDialogHelper.dismissLoading());

		// 30秒超时
		RxThreadUtils.postDelay(() -> {
			// This is a fallback that closes the dialog after 30 seconds if neither the page nor
			// the data callback has done so; the task is posted with bindLifecycle().
			hideLoading();
		}, 30000L, bindLifecycle());
	}

	/**
	 * Only dismisses the loading dialog; no view is hidden here.
	 */
	private static void hideLoading() {
		LoadingDialogHelper.dismissLoading();
	}

	private void applyGroupList() {
		firstLoad = false;
		List<SeasonItem> items = integralData.getSeasonMap().get(season);
		// With no groups, the old picker lists and groupId stay in place, and firstLoad is already
		// cleared.
		if (items.size() == 0) {
			return;
		}
		groupTitles = new ArrayList<>();
		groupIds = new ArrayList<>();
		// selectedIndex and groupId change only for an item marked as selected; if no item is
		// marked, both keep their previous values.
		for (int i = 0; i < items.size(); i++) {
			SeasonItem item = items.get(i);
			groupTitles.add(item.getSeasonName());
			groupIds.add("" + item.getSeasonId());
			if (item.isSelected()) {
				selectedIndex = i;
				groupNameText.setText(groupTitles.get(selectedIndex));
				groupId = groupIds.get(selectedIndex);
			}
		}
		Logger.logDebug("%s;%s;", selectedIndex, groupTitles.get(selectedIndex));
	}

	private void setEmptyViewVisible(boolean isShow) {
		// The empty text and the web view are never shown together; showing the empty text also
		// dismisses the loading dialog.
		if (isShow) {
			emptyText.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			LoadingDialogHelper.dismissLoading();
		} else {
			emptyText.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}
	}

	private void switchGroup(int position) {
		// Picking the group already shown does nothing. Otherwise the new group is fetched with
		// firstLoad false, so the picker lists are kept.
		if (selectedIndex != position) {
			selectedIndex = position;
			groupId = groupIds.get(selectedIndex);
			groupNameText.setText(groupTitles.get(selectedIndex));
			loadCupData();
		}
	}

	@Subscribe
	public void onLeagueIntegralEvent(PositionEvent event) {
		// Only a new season label clears groupId and sets firstLoad, so the next response rebuilds
		// the picker and its selected group.
		if (!season.equals(event.label)) {
			season = event.label;
			groupId = "";
			firstLoad = true;
			loadCupData();
		}
	}
}
