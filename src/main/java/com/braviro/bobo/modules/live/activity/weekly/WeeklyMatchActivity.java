/*
 * Shows one day's match results out of a seven-day window and lets the user move between those
 * days and filter by league. buildDateList fixes the window once, starting today or tomorrow in
 * GMT+8 depending on the sport and the server hour. It keeps parallel display and query lists,
 * both indexed by dayIndex. Each day change clears the league selection and sends a new query.
 * MatchResultCallback filters the response by firstLeagueOnly and selectedLeagueIds, fills the
 * adapter and, when no selection exists, seeds one from the response's leagues. The filter screen
 * receives allLeagues and the selection, and a new selection comes back through onActivityResult.
 */
package com.braviro.bobo.modules.live.activity.weekly;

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
import com.braviro.bobo.protocol.match.PBMatchType;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import unnamed.ChoiceDialogs;
import unnamed.CollectionUtils;
import unnamed.DateFormats;
import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.MatchListAdapter;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBQueryMatchResultRsp;
import unnamed.MatchListItem;
import rx.Observable;
import unnamed.ResponseCallback;

public class WeeklyMatchActivity extends BaseActivity implements View.OnClickListener {
    private ImageView prevDayArrow, nextDayArrow;
    private TextView dateText;
    private RecyclerView matchRecycler;
    LoadingView loadingView;

    MatchListAdapter adapter;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday, whose value is 1, maps to index 0.
     */
    private final String[] weekDayNames = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Both lists are filled together with one entry per day, so the same dayIndex picks the label
     * shown and the date string sent to the server.
     */
    private List<String> displayDates = new ArrayList<>(), queryDates = new ArrayList<>();
    private int dayIndex = 0;
    /**
     * When true, only matches and leagues whose league is marked first pass. Basketball turns it
     * off, and so does any selection returned from the filter screen.
     */
    boolean firstLeagueOnly = true;
    ArrayList<PBLeague> allLeagues = new ArrayList<>();
    /**
     * Empty means matchesFilter applies no league restriction; applyMatches refills it from the
     * response whenever it is empty.
     */
    HashSet<String> selectedLeagueIds = new HashSet<>();
    private int sportType = PBSportType.FOOTBALL_MATCH.getValue();

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_match_result);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.live_weekly_title);
        topBarHandler.setRightText(R.string.live_filter);

        prevDayArrow = (ImageView) findViewById(R.id.iv_prev_day);
        nextDayArrow = (ImageView) findViewById(R.id.iv_next_day);
        dateText = (TextView) findViewById(R.id.tv_date);
        matchRecycler = (RecyclerView) findViewById(R.id.match_list);

        adapter = new MatchListAdapter(this, 1);
        matchRecycler.setLayoutManager(ViewUtils.createVerticalLayoutManager(this));
        matchRecycler.setAdapter(adapter);

        loadingView = (LoadingView)findViewById(R.id.loading_view);
        loadingView.setExtraView(matchRecycler);
    }

    @Override
    public void loadData() {
        prevDayArrow.setOnClickListener(this);
        nextDayArrow.setOnClickListener(this);
        dateText.setOnClickListener(this);

        // Retry shows the loading state and resends the query for the current day without
        // rebuilding the date list.
        loadingView.setOnRetryClickListener(this::onRefreshClick);
    }

    private void onRefreshClick(View v) {
        loadingView.showLoading();
        queryMatches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_prev_day:
                showPreviousDay();
                break;
            case R.id.iv_next_day:
                showNextDay();
                break;
            case R.id.tv_date:
                // The picker opens at the current index and reports the chosen index to
                // setDayIndex, which ignores an unchanged choice.
                ChoiceDialogs.showDatePicker(getActivity(), displayDates, dayIndex, this::setDayIndex);
                break;
        }
    }

    @Override
    public void releaseResources() {
        // The dates must be built before the first query, because queryMatches reads queryDates by
        // index. This also relies on dateText and loadingView having been found in initAdapter.
        buildDateList();
        sportType = appComponent().matchManager().getSportTypeValue();
        // Basketball shows all leagues by default; every other sport keeps the first-league
        // restriction.
        if (sportType == PBSportType.BASKETBALL_MATCH.getValue()) {
            firstLeagueOnly = false;
        }

        loadingView.showLoading();
        RxThreadUtils.postDelay(this::queryMatches, 50L, bindLifecycle());
    }

    @Override
    public void onClickTopBarRightText(View view) {
        super.onClickTopBarRightText(view);
        Bundle bundle = new Bundle();
        // allLeagues holds every league of the last response, not only the filtered ones, so the
        // filter screen can offer all of the day's leagues.
        bundle.putSerializable("KEY_ALL_LEAGUE", allLeagues);
        bundle.putSerializable("KEY_SELECTED_LEAGUE_ID", selectedLeagueIds);
        bundle.putSerializable("KEY_MATCH_TYPE", PBMatchType.ALL_MATCH);
        bundle.putInt("KEY_FILTER_FROM_TYPE", 3);
        bundle.putInt("KEY_SPORT_TYPE", sportType);
        Intent intent = new Intent();
        intent.setClass(this, LeagueFilterActivity.class);
        intent.putExtras(bundle);
        // Request code 101 is the one onActivityResult checks before reading the returned
        // selection.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null) {
            HashSet<String> id = (HashSet<String>) data.getSerializableExtra("KEY_SELECTED_LEAGUE_ID");
            // A missing or empty selection leaves the current filter and list untouched. A
            // non-empty one replaces the set and drops the first-league restriction, so every
            // chosen league shows.
            if (!CollectionUtils.isEmpty(id)) {
                selectedLeagueIds.clear();
                selectedLeagueIds.addAll(id);
                Logger.logDebug("mSelectedLeagueId:%s", selectedLeagueIds);
                firstLeagueOnly = false;
                queryMatches();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes the activity; repeats from a held key and all other
        // keys return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return false;
    }

    private void queryMatches() {
        // buildDateList must already have run and dayIndex must lie within 0 to 6, otherwise get
        // throws IndexOutOfBoundsException.
        appComponent().remoteMatchRepository().queryMatchResult(queryDates.get(dayIndex), new MatchResultCallback(this));
    }

    private void buildDateList() {
        Calendar calendar = Calendar.getInstance();
        // The instant comes from server time while the fields are read in GMT+8, so the hour
        // checks and day fields below do not depend on the device zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(AppContext.component().matchManager().getServerTime());

        // After the daily cut-off hour the week starts with the next day
        if (appComponent().matchManager().getSportTypeValue() == PBSportType.BASKETBALL_MATCH.getValue()
                && calendar.get(Calendar.HOUR_OF_DAY) >= 16) {
            calendar.setTimeInMillis(AppContext.component().matchManager().getServerTime() + (24 * 60 * 60 * 1000));
        }

        // For example, football at 12:30 GMT+8 has hour 12, which is at least 11, so the window
        // starts tomorrow; at 10:30 it starts today. Basketball works the same way with 16, and
        // the shift adds exactly 24 hours of milliseconds to the server time.
        if (appComponent().matchManager().getSportTypeValue() == PBSportType.FOOTBALL_MATCH.getValue()
                && calendar.get(Calendar.HOUR_OF_DAY) >= 11) {
            calendar.setTimeInMillis(AppContext.component().matchManager().getServerTime() + (24 * 60 * 60 * 1000));
        }

        for (int i = 0; i < 7; i++) {
            // Each pass formats the same calendar day twice, once with the weekday suffix for
            // display and once plain for the query. It then advances one day, leaving month and
            // year rollovers to Calendar.
            displayDates.add(DateFormats.DATE_FORMAT.format(toLocalDate(calendar)) + " (星期" + weekDayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1] + ")");
            queryDates.add(DateFormats.DATE_FORMAT.format(toLocalDate(calendar)));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // On the first build dayIndex is still 0, so the label shows the window's first day.
        dateText.setText(displayDates.get(dayIndex));
    }

    /**
     * Returns a device-zone Date carrying the same calendar day as the given GMT+8 calendar, so
     * that formatting in the device zone shows that day.
     */
    private Date toLocalDate(Calendar calendar) {
        Calendar local = Calendar.getInstance();
        // clear() drops the current time, including milliseconds, so the result depends only on
        // the copied date fields and the fixed noon time.
        local.clear();
        local.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 12, 0, 0);
        return local.getTime();
    }

    private void showPreviousDay() {
        // The bounds 0 and 6 match the seven entries built in buildDateList; at either end only a
        // toast is shown and nothing reloads.
        if (dayIndex <= 0) {
            ToastUtils.showBottomToast("已经到达最前页，请往后翻");
            return;
        }

        dayIndex--;
        reloadForDay();
    }

    private void showNextDay() {
        if (dayIndex >= 6) {
            ToastUtils.showBottomToast("已经到达最后页，请往前翻");
            return;
        }

        dayIndex++;
        reloadForDay();
    }

    private void setDayIndex(int index) {
        if (dayIndex != index) {
            dayIndex = index;
            reloadForDay();
        }
    }

    private void reloadForDay() {
        // Clearing the selection makes applyMatches seed it again from the new day's leagues, so a
        // filter chosen for one day does not carry over to another.
        selectedLeagueIds.clear();
        dateText.setText(displayDates.get(dayIndex));
        // Restores the sport's default: false for basketball and true for every other sport.
        firstLeagueOnly = !(sportType == PBSportType.BASKETBALL_MATCH.getValue());
        loadingView.showLoading();
        queryMatches();
    }

    /**
     * A static class that names its activity explicitly; it reads and writes the activity's filter
     * state, adapter and loading view directly.
     */
    public static class MatchResultCallback extends ResponseCallback<PBQueryMatchResultRsp> {
        final WeeklyMatchActivity activity;

        MatchResultCallback(WeeklyMatchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(PBQueryMatchResultRsp message, int resultCode, String ver) {
            clearMatches(message, resultCode, ver);
        }

        @Override
        public void onSuccess(PBQueryMatchResultRsp message, int resultCode, String ver) {
            processResult(message, resultCode, ver);
        }

        public void processResult(PBQueryMatchResultRsp rsp, int resultCode, String ver) {
            Logger.logDebug("PBQueryMatchResultRsp leagues:%s", rsp.leagues);
            Logger.logDebug("PBQueryMatchResultRsp matches:%s", rsp.matches);

            // A one-element array, so the lambda in concatMap can carry the previous match's date
            // from one item to the next. concatMap keeps the response order, which the day
            // comparison depends on.
            String[] preMatchDate = {null};
            Observable.from(rsp.matches)
                    .filter(this::matchesFilter)
                    .concatMap(match -> buildMatchEntry(preMatchDate, match))
                    .compose(RxThreadUtils.ioToMainThread())
                    .compose(activity.bindLifecycle())
                    .toList()
                    .subscribe(list -> applyMatches(rsp, list), this::logError);
        }

        private Boolean matchesFilter(PBMatch match) {
            // For example, with firstLeagueOnly true and an empty selection, only matches of first
            // leagues pass. Once applyMatches has seeded the selection, a match must also have its
            // leagueId in the set.
            return (!activity.firstLeagueOnly || match.league.isFirst)
                    && (CollectionUtils.isEmpty(activity.selectedLeagueIds) || activity.selectedLeagueIds.contains(match.leagueId));
        }

        // Flags a match whose day (first 8 chars of matchDate) differs from the previous match's
        private static Observable<MatchListItem> buildMatchEntry(String[] preMatchDate, PBMatch match) {
            MatchListItem viewModel = new MatchListItem(match);
            // When two 14-character dates differ in their first 8 characters, the item is marked
            // selected as the start of a new day. The first match, an item already selected, an
            // equal or same-prefix date, or any date not 14 characters long only records the date.
            if (viewModel.isSelected() || preMatchDate[0] == null || preMatchDate[0].equals(match.matchDate) ||
                    preMatchDate[0].length() != 14 || match.matchDate.length() != 14 ||
                    preMatchDate[0].substring(0, 8).equals(match.matchDate.substring(0, 8))) {
                preMatchDate[0] = match.matchDate;
            } else {
                viewModel.setSelected(true);
                preMatchDate[0] = match.matchDate;
            }
            return Observable.just(viewModel);
        }

        private void applyMatches(PBQueryMatchResultRsp rsp, List matches) {
            activity.adapter.setMatches(matches);
            // Success passes false to handleResult with the item count, while clearMatches and
            // logError pass true.
            activity.loadingView.handleResult(activity.adapter.getItemCount(), false);
            activity.allLeagues.clear();
            activity.allLeagues.addAll(rsp.leagues);
            // Seeds the selection only when none exists, using the same first-league rule as
            // matchesFilter, so the filter screen opens with the leagues currently shown.
            if (CollectionUtils.isEmpty(activity.selectedLeagueIds) && rsp.leagues != null) {
                for (PBLeague league : rsp.leagues) {
                    if (!activity.firstLeagueOnly || league.isFirst) {
                        activity.selectedLeagueIds.add(league.leagueId);
                    }
                }
            }
        }

        private void logError(Throwable throwable) {
            Logger.logError(throwable, "execution occurs error:" + throwable, new Object[0]);
            activity.loadingView.handleResult(activity.adapter.getItemCount(), true);
        }

        public void clearMatches(PBQueryMatchResultRsp rsp, int resultCode, String ver) {
            activity.adapter.setMatches(null);
            activity.loadingView.handleResult(activity.adapter.getItemCount(), true);
        }
    }
}
