/*
 * Shows finished-match results for one of the seven days before the server's current time,
 * filtered by league. Day navigation, through the arrow buttons or a picker over dateLabels, moves
 * dayIndex. refreshDay then resets the league filter and calls loadMatches, which queries the
 * remote repository with the matching entry of dateKeys. Each response is filtered by
 * isMatchVisible, flagged where the match date changes, and handed to the adapter, while the
 * response's leagues feed the filter screen opened from the top bar. dayIndex, firstLeagueOnly and
 * selectedLeagueIds are shared by the navigation, filter-result and response code and must be set
 * before loadMatches runs.
 */
package com.braviro.bobo.modules.live.activity.finish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;
import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchType;
import com.braviro.bobo.protocol.match.PBQueryMatchResultRsp;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import unnamed.ResponseCallback;
import unnamed.ChoiceDialogs;
import unnamed.CollectionUtils;
import unnamed.DateFormats;
import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.MatchListAdapter;
import unnamed.MatchListItem;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;
import rx.Observable;

public class FinishScoreActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivPrevDay, ivNextDay;
    private TextView tvDate;
    private RecyclerView matchList;

    MatchListAdapter adapter;
    LoadingView loadingView;

    /**
     * Kept within 0..6, the positions of the seven entries in dateLabels and dateKeys.
     */
    private int dayIndex;//0代表最近一天，每加1往前一天
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (value 1) maps to the first entry.
     */
    private final String[] weekdayNames = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Parallel lists filled by initDates: index i of each describes the same day, the label for
     * display and the key sent with the query.
     */
    private List<String> dateLabels = new ArrayList<>();
    private List<String> dateKeys = new ArrayList<>();

    /**
     * 默认只显示一级联赛的比赛
     */
    boolean firstLeagueOnly = true;

    //筛选赛事使用字段
    ArrayList<PBLeague> leagues = new ArrayList();
    /**
     * League ids to show; an empty set means no id filter. After a response arrives while it is
     * empty, it is filled with that response's leagues (only first-tier ones while
     * firstLeagueOnly), and refreshDay empties it again on every day change.
     */
    HashSet<String> selectedLeagueIds = new HashSet<>();
    /**
     * Read from the match manager in releaseResources; basketball turns off the first-league
     * default both there and in refreshDay.
     */
    private int sportType = PBSportType.FOOTBALL_MATCH.getValue();

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_match_result);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.live_finish_score_title);
        topBarHandler.setRightText(R.string.live_filter);//筛选
        ivPrevDay = (ImageView) findViewById(R.id.iv_prev_day);
        ivNextDay = (ImageView) findViewById(R.id.iv_next_day);
        tvDate = (TextView) findViewById(R.id.tv_date);
        matchList = (RecyclerView) findViewById(R.id.match_list);

        adapter = new MatchListAdapter(this, 0);

        matchList.setLayoutManager(ViewUtils.createVerticalLayoutManager(this));
        matchList.setAdapter(adapter);

        loadingView = (LoadingView) findViewById(R.id.loading_view);
        loadingView.setExtraView(matchList);
    }


    @Override
    public void loadData() {
        ivPrevDay.setOnClickListener(this);
        ivNextDay.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        loadingView.setOnRetryClickListener(this::onRetryClick);
    }

    /**
     * 重试按钮点击监听
     */
    private void onRetryClick(View view) {
        loadingView.showLoading();
        loadMatches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_prev_day:
                goBackOneDay();
                break;
            case R.id.iv_next_day:
                goForwardOneDay();
                break;
            case R.id.tv_date:
                // The picker receives the labels and the current index and reports the chosen
                // index through selectDay, which skips the reload when the index is unchanged.
                ChoiceDialogs.showDatePicker(getActivity(), dateLabels, dayIndex, this::selectDay);
                break;
        }
    }

    private void selectDay(Integer selectedIndex) {
        setDayIndex(selectedIndex);
    }

    @Override
    public void releaseResources() {
        // initDates writes to tvDate, so initAdapter must already have looked up that view.
        initDates();
        sportType = appComponent().matchManager().getSportTypeValue();
        if (sportType == PBSportType.BASKETBALL_MATCH.getValue()) {
            firstLeagueOnly = false;
        }

        loadingView.showLoading();//显示加载中
        // The first query is posted 50 ms later and tied to the activity lifecycle through
        // bindLifecycle(); loadMatches reads dateKeys, which is filled just above.
        RxThreadUtils.postDelay(this::reloadMatches, 50L, bindLifecycle());
    }

    private void reloadMatches() {
        loadMatches();
    }

    //选择赛事筛选
    @Override
    public void onClickTopBarRightText(View v) {
        super.onClickTopBarRightText(v);
        Bundle bundle = new Bundle();
        // Passes the leagues from the last successful response and the current selection, so the
        // league list stays empty until a load has succeeded.
        bundle.putSerializable("KEY_ALL_LEAGUE", leagues);
        bundle.putSerializable("KEY_SELECTED_LEAGUE_ID", selectedLeagueIds);
        bundle.putSerializable("KEY_MATCH_TYPE", PBMatchType.ALL_MATCH);
        bundle.putInt("KEY_FILTER_FROM_TYPE", 2);
        bundle.putInt("KEY_SPORT_TYPE", sportType);
        Intent intent = new Intent();
        intent.setClass(this, LeagueFilterActivity.class);
        intent.putExtras(bundle);
        // Request code 101 is the value onActivityResult checks for.
        startActivityForResult(intent, 101);//选择完成赛事后返回请求码
    }

    //重新加载符合条件的赛事
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned data carrying a non-empty id set is applied. An
        // empty or missing set leaves the current filter and list untouched. Once a selection is
        // applied, the first-league default is switched off so the chosen ids alone decide
        // visibility.
        if (requestCode == 101 && data != null) {
            HashSet<String> result = (HashSet) data.getSerializableExtra("KEY_SELECTED_LEAGUE_ID");
            if (!CollectionUtils.isEmpty(result)) {
                selectedLeagueIds.clear();
                selectedLeagueIds.addAll(result);
                Logger.logDebug("mSelectedLeagueId:%s", selectedLeagueIds);
                firstLeagueOnly = false;
                loadMatches();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press finishes the screen; key repeats and all other keys return
        // false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return false;
    }

    private void loadMatches() {
        // The key is captured now so applyResults can tell whether the user changed day while the
        // request was in flight.
        final String day = dateKeys.get(dayIndex);
        appComponent().remoteMatchRepository().queryMatchResult(day, new ResponseCallback<PBQueryMatchResultRsp>() {

            @Override
            public void onSuccess(PBQueryMatchResultRsp data, int resultCode, String token) {
                Logger.logDebug("PBQueryMatchResultRsp leagues:%s", data.leagues);
                Logger.logDebug("PBQueryMatchResultRsp matches:%s", data.matches);
                // A one-element array lets the lambdas carry the previous match's date from one
                // emission to the next; it starts at null for each response, so the first match is
                // never flagged.
                final String[] lastCreateTime = {null};
                Observable.from(data.matches)
                        .filter(match -> isMatchVisible(match))
                        .flatMap(match -> groupMatchByDate(lastCreateTime, match))
                        .compose(RxThreadUtils.ioToMainThread())
                        .compose(bindLifecycle())
                        .toList()
                        .subscribe(matches -> applyResults(data, matches), this::onError);
            }

            private Boolean isMatchVisible(PBMatch pbMatch) {
                // Example: with firstLeagueOnly true and an empty selection, only matches whose
                // league.isFirst is true pass; after a filter choice, firstLeagueOnly is false and
                // only matches whose leagueId is in the set pass.
                return (!firstLeagueOnly || pbMatch.league.isFirst) && (CollectionUtils.isEmpty(selectedLeagueIds) || selectedLeagueIds.contains(pbMatch.leagueId));
            }

            private void applyResults(PBQueryMatchResultRsp data, List<MatchListItem> matches) {
                // The answer for a day left before it came (another day chosen meanwhile) is dropped.
                if (!day.equals(dateKeys.get(dayIndex))) {
                    return;
                }
                adapter.setMatches(matches);
                // The second argument is false here and true on the failure paths, so an empty
                // successful day and a failed load are reported differently.
                loadingView.handleResult(adapter.getItemCount(), false);

                //联赛筛选数据
                leagues.clear();
                leagues.addAll(data.leagues);
                // Seeds the default selection only when none exists, so a user's choice survives
                // until refreshDay clears it.
                if (CollectionUtils.isEmpty(selectedLeagueIds) && data.leagues != null) {
                    for (PBLeague leaguesBean : data.leagues) {
                        if (firstLeagueOnly && !leaguesBean.isFirst) {
                            continue;
                        }
                        selectedLeagueIds.add(leaguesBean.leagueId);
                    }
                }
            }


            private void onError(Throwable e) {
                Logger.logError(e, "execution occurs error:" + e);
                // Unlike onFailure, the rows already shown are kept and only the error state is
                // reported.
                loadingView.handleResult(adapter.getItemCount(), true);
            }

            @Override
            public void onFailure(PBQueryMatchResultRsp data, int resultCode, String token) {
                // The list is emptied first so the previous day's matches do not stay on screen
                // behind the error.
                adapter.setMatches(null);
                loadingView.handleResult(adapter.getItemCount(), true);
            }

            private Observable<MatchListItem> groupMatchByDate(String[] lastCreateTime, PBMatch pbMatch) {
                MatchListItem viewModel = new MatchListItem(pbMatch);
                // A match is flagged when it and the previous match both have 14-character dates
                // that differ in their first eight characters; two consecutive matches sharing
                // those eight characters leave the second unflagged. Either branch then records
                // this match's date as the new previous value.
                if (!viewModel.isSelected() && lastCreateTime[0] != null && !lastCreateTime[0].equals(pbMatch.matchDate) && lastCreateTime[0].length() == 14 && pbMatch.matchDate.length() == 14 && !lastCreateTime[0].substring(0, 8).equals(pbMatch.matchDate.substring(0, 8))) {
                    viewModel.setSelected(true);
                    lastCreateTime[0] = pbMatch.matchDate;
                } else {
                    lastCreateTime[0] = pbMatch.matchDate;
                }
                return Observable.just(viewModel);
            }
        });
    }

    private void initDates() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(AppContext.component().matchManager().getServerTime());
        for (int i = 0; i < 7; ++i) {
            // The day is stepped back before the first format, so entry 0 is the day before server
            // time and entry 6 is seven days before it.
            calendar.add(Calendar.DATE, -1);
            dateLabels.add(DateFormats.DATE_FORMAT.format(calendar.getTime()) + " (星期" + weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1] + ")");
            dateKeys.add(DateFormats.DATE_FORMAT.format(calendar.getTime()));
        }
        dayIndex = 0;
        tvDate.setText(dateLabels.get(dayIndex));
    }

    private void goBackOneDay() {
        // 6 is the last index of the seven entries built by initDates.
        if (dayIndex >= 6) {
            ToastUtils.showBottomToast("已经到达最前页，请往后翻");
            return;
        }
        dayIndex++;
        refreshDay();
    }

    private void goForwardOneDay() {
        if (dayIndex <= 0) {
            ToastUtils.showBottomToast("已经到达最后页，请往前翻");
            return;
        }
        dayIndex--;
        refreshDay();
    }

    private void setDayIndex(int selectedIndex) {
        // Reselecting the day already shown does nothing, avoiding a reload.
        if (this.dayIndex == selectedIndex)
            return;
        this.dayIndex = selectedIndex;
        refreshDay();
    }

    private void refreshDay() {
        // Clearing lets the next response re-seed the default selection for the new day.
        selectedLeagueIds.clear();
        tvDate.setText(dateLabels.get(dayIndex));

        // Restores the per-sport default that onActivityResult may have turned off.
        if (sportType == PBSportType.BASKETBALL_MATCH.getValue()) {
            firstLeagueOnly = false;
        } else {
            firstLeagueOnly = true;
        }

        loadingView.showLoading();
        loadMatches();
    }
}
