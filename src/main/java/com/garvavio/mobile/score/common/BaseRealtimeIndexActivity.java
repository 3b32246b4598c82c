/*
 * Base for odds-index list screens. onCreate takes the OddsFactory from AppConfig and keeps its
 * league store, league filter and index provider. While the screen is visible, a timed message on
 * indexHandler repeats at the user's refresh interval; onPause cancels it. Refresh, mode change,
 * date choice and a returned league selection all end in the hooks reloadData or onLeagueChanged,
 * which subclasses fill.
 */
package com.garvavio.mobile.score.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppConfig;
import unnamed.DateUtil;
import unnamed.DateSelectListener;
import unnamed.IndexAdapter;
import unnamed.IndexHandler;
import unnamed.IndexProvider;
import unnamed.LeagueFilter;
import unnamed.LeagueStore;
import unnamed.League;
import unnamed.OddsFactory;
import unnamed.PickerDialog;
import unnamed.RefreshMode;
import unnamed.StringRes;

public class BaseRealtimeIndexActivity extends BaseActivity
        implements DateSelectListener {
    /**
     * Used to format today's date for comparison with the picked date.
     */
    protected String dateFormat = "yyyy-MM-dd";

    protected List<String> dateList = new ArrayList<>();
    protected int selectedDateIndex = 0;
    /**
     * An empty string stands for today, as set in onDateSelected.
     */
    protected String selectedDate = "";

    protected List<League> leagueList = new ArrayList<>();

    protected Set<String> selectedLeagues = new HashSet<>();

    protected Button leagueTypeButton;
    protected TextView emptyText;
    protected TextView titleText;

    protected OddsFactory oddsFactory;
    protected LeagueStore leagueStore;
    protected LeagueFilter leagueFilter;
    protected IndexProvider indexProvider;

    protected IndexAdapter indexAdapter;
    protected ExpandableListView listView;

    public boolean isVisible = false;
    /**
     * In seconds; re-read from RefreshMode each time a refresh is scheduled.
     */
    public int refreshInterval = 30;
    public final Handler indexHandler = new IndexHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStores();
    }

    /**
     * Reapplies the three labels and reloads the data. It needs titleText, leagueTypeButton and
     * emptyText to have been assigned first.
     */
    @Override
    public void onModeChanged() {
        titleText.setText(getResString(StringRes.tvTitleOddsIndex));
        leagueTypeButton.setText(getResString(StringRes.btnLeagueType));
        emptyText.setText(getResString(StringRes.tvNoOdds));

        reloadData(false);
    }

    /**
     * Schedules only when no index refresh is already pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        if (!indexHandler.hasMessages(1501061107)) scheduleIndexRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        if (indexHandler.hasMessages(1501061107))
            indexHandler.removeMessages(1501061107);
    }

    @Override
    public void onRefresh() {
        reloadData(false);
    }

    protected void initStores() {
        oddsFactory = AppConfig.getOddsFactory();
        leagueStore = oddsFactory.getLeagueStore();
        leagueFilter = oddsFactory.getLeagueFilter();
        indexProvider = oddsFactory.getIndexProvider();
    }

    /**
     * Request 20130613 returns the chosen league names. The selection is replaced rather than
     * merged, then filtered, saved, announced and expanded, in that order. A missing list leaves
     * everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        switch (requestCode) {
            case 20130613:
                ArrayList<String> leagues = data.getStringArrayListExtra("KEY_SELECTED_LEAGUE");
                if (leagues != null) {
                    selectedLeagues.clear();
                    selectedLeagues.addAll(leagues);
                    leagueFilter.apply(selectedLeagues);

                    leagueStore.save(leagues);
                    onLeagueChanged();
                    expandAllGroups();
                }
                break;
        }
    }

    /**
     * 展开所有Group
     */
    protected void expandAllGroups() {
        // Expands every group currently in the adapter.
        int count = indexAdapter.getGroupCount();
        for (int i = 0; i < count; i++) listView.expandGroup(i);
    }


    /**
     * Example: a setting of 30 gives a delay of 30000 ms. Because the interval is read on each
     * call, a changed setting applies from the next cycle.
     */
    protected void scheduleIndexRefresh() {
        refreshInterval = RefreshMode.getRefreshSeconds(BaseRealtimeIndexActivity.this);
        Message msg = new Message();
        msg.what = 1501061107;
        indexHandler.sendMessageDelayed(msg, refreshInterval * 1000);
    }


    public void reloadData(boolean isScheduled) {

    }

    protected void onLeagueChanged() {

    }

    /**
     * 日期选择回调
     */
    @Override
    public void onDateSelected(PickerDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        // Picking today's date stores "", so reloadData handles it the same way as no selection.
        dialog.dismiss();
        selectedDateIndex = position;
        selectedDate = dateList.get(position);
        if (selectedDate.equals(DateUtil.format(new Date(), dateFormat)))
            selectedDate = "";
        reloadData(false);
    }
}
