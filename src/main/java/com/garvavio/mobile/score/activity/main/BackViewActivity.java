/*
 * Shows a list of followed leagues or followed matches for one date, with controls to filter by
 * league or pankou, select all or none, and delete. onCreate reads AppConfig.followType: a value
 * of 2 gives a match list, and any other value gives a league list. It creates only the adapter
 * for that mode, then loadConfig loads the available dates and shows the first one. Date picks,
 * selection toggles and filter results returned by other activities all update the
 * BackViewDataManager first. Their handlers then copy its list into the adapter and switch between
 * the list and the empty-state text.
 */
package com.garvavio.mobile.score.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavio.mobile.score.activity.select.SelectPanKouActivity;
import com.garvavio.mobile.score.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackViewDateListener;
import unnamed.BackViewDeleteListener;
import unnamed.BackViewItemClickListener;
import unnamed.BackViewLeagueListener;
import unnamed.BackViewPankouListener;
import unnamed.BackViewSelectAllListener;
import unnamed.BackViewSelectNoneListener;
import unnamed.BackViewDataManager;
import unnamed.DataSource;
import unnamed.FollowedItem;
import unnamed.LayoutIds;
import unnamed.LeagueListAdapter;
import unnamed.MatchItem;
import unnamed.MatchListAdapter;
import unnamed.AlertBuilder;
import unnamed.AppConfig;
import unnamed.SelectionListener;
import unnamed.PickerDialog;
import unnamed.DateSelectListener;
import unnamed.StringRes;
import unnamed.ViewIds;

public class BackViewActivity extends BaseActivity implements SelectionListener,
        DateSelectListener {

    /**
     * onActivityResult compares the returned request code with these public fields to tell a
     * league result from a pankou result.
     */
    public int leagueRequestCode = 20130810;
    public int pankouRequestCode = 2010212;

    ListView listView;

    Button leagueButton;
    Button pankouButton;
    Button dateButton;
    Button selectAllButton;
    Button selectNoneButton;
    Button deleteButton;

    RelativeLayout dateLayout;

    TextView loadingView;

    TextView titleView;

    /**
     * Stays empty until a date is picked in the dialog, because the startup load in loadConfig
     * passes the first date directly.
     */
    String selectedDate = "";

    /**
     * Position in dataManager.getDates() of the last picked date. It starts at 0, which matches
     * the date loaded at startup.
     */
    public int selectedIndex = 0;

    public LeagueListAdapter leagueAdapter = null;
    public MatchListAdapter matchAdapter = null;
    public BackViewDataManager dataManager;
    public DataSource dataSource;

    // 为 true 时按赛事列表显示，否则按联赛列表显示
    public boolean followMode = false;

    /**
     * These static forwarders let code outside the class reach the private methods of a given
     * activity.
     */
    public static void showContent(BackViewActivity activity) {
        activity.showList();
    }

    public static void showMessageDialog(BackViewActivity activity, String title, String message,
            String okText, String cancelText, String okTag, String cancelTag,
            int dialogType, int requestCode, int iconId, boolean cancelable) {
        activity.showMessageDialog(title, message, okText, cancelText, okTag, cancelTag,
                dialogType, requestCode, iconId, cancelable);
    }

    public static void showNoData(BackViewActivity activity, boolean showDate) {
        activity.setEmptyState(showDate);
    }

    private void showMessageDialog(String title, String message, String okText, String cancelText, String okTag,
            String cancelTag, int dialogType, int requestCode, int iconId, boolean cancelable) {
        // The confirm button runs a BackViewDeleteListener bound to this activity, and the cancel
        // button has no listener attached.
        new AlertBuilder(this).setTitle(title).setMessage(message).setCancelable(cancelable)
                .addButton(okText, new BackViewDeleteListener(this)).addButton(cancelText, null).create().show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature has to be called before setContentView, or Android rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.follow_backview);

        dataManager = AppConfig.getBackViewManager();
        dataSource = AppConfig.getScoreManager().getDataSource();

        // A followType of 2 selects match mode. Every other value, including 1, falls into league
        // mode.
        followMode = AppConfig.followType == 2;

        // findViews assigns listView, so it has to run before either adapter is attached.
        findViews();

        if (followMode) {
            matchAdapter = new MatchListAdapter(new ArrayList<MatchItem>(), BackViewActivity.this, this);
            listView.setAdapter(matchAdapter);
        } else {
            leagueAdapter = new LeagueListAdapter(new ArrayList<FollowedItem>(), BackViewActivity.this, this, true);
            listView.setAdapter(leagueAdapter);
        }

        // This runs last because loadDate writes into the adapter created just above.
        loadConfig();
    }

    private void loadConfig() {
        // The dates have to be loaded before getDates is read. With no dates, the date button
        // never gets a click listener and the date row is hidden.
        dataManager.loadDates();
        List<String> dateList = dataManager.getDates();
        if (dateList.size() > 0) {
            bindDateClick();

            dateButton.setText(dateList.get(0));
            loadDate(dateList.get(0));
        } else {
            setEmptyState(false);
        }
    }

    private void showList() {
        loadingView.setVisibility(View.GONE);
        dateLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * showDate true keeps the date row visible so another date can be picked after an empty
     * result. It is false only when no dates exist at all.
     */
    private void setEmptyState(boolean showDate) {
        loadingView.setText(getResString(StringRes.tvNoData));
        loadingView.setVisibility(View.VISIBLE);
        if (showDate) {
            dateLayout.setVisibility(View.VISIBLE);
        } else {
            dateLayout.setVisibility(View.GONE);
        }
        listView.setVisibility(View.GONE);
    }

    private void findViews() {
        titleView = (TextView) findViewById(ViewIds.tv_title);

        dateLayout = (RelativeLayout) findViewById(ViewIds.line_date);

        dateButton = (Button) findViewById(ViewIds.btn_date);
        selectAllButton = (Button) findViewById(ViewIds.btn_select_all);
        selectNoneButton = (Button) findViewById(ViewIds.btn_select_null);
        deleteButton = (Button) findViewById(ViewIds.btn_delete);

        leagueButton = (Button) findViewById(ViewIds.btn_select_league);
        leagueButton.setOnClickListener(new BackViewLeagueListener(this));

        pankouButton = (Button) findViewById(ViewIds.btn_select_pankou);
        // The pankou filter is offered only when followType is 1.
        pankouButton.setVisibility(AppConfig.followType == 1 ? View.VISIBLE
                : View.GONE);
        pankouButton.setOnClickListener(new BackViewPankouListener(this));

        selectAllButton.setOnClickListener(new BackViewSelectAllListener(this));
        selectNoneButton.setOnClickListener(new BackViewSelectNoneListener(this));
        // This is the same listener type as the confirm button of showMessageDialog.
        deleteButton.setOnClickListener(new BackViewDeleteListener(this));

        loadingView = (TextView) findViewById(ViewIds.tv_loading);

        listView = (ListView) findViewById(ViewIds.listView1);
        listView.setOnItemClickListener(new BackViewItemClickListener(this));
    }

    /**
     * 注册事件回调
     */
    private void bindDateClick() {
        dateButton.setOnClickListener(new BackViewDateListener(this));
    }

    /**
     * 加载指定日期的数据
     */
    private void loadDate(String date) {
        // In match mode, the manager loads the date from dataSource, passes its league names to
        // the league filter, and refreshes before the list is read. League mode adds
        // prepareLeagues and groupLeagues before the filter is fed. In both modes an empty result
        // shows the empty state with the date row kept, so the user can move to another date.
        if (this.followMode) {
            dataManager.setMatchDate(date);
            dataManager.loadMatches(dataSource);

            dataManager.getLeagueFilter().setMatchLeagues(dataManager.getMatchLeagueNames());

            dataManager.refreshMatches();
            List<MatchItem> matches = dataManager.getMatches();
            if (matches.size() > 0) {
                matchAdapter.setItems(matches);

                matchAdapter.notifyDataSetChanged();
                showList();
            } else {
                setEmptyState(true);
            }
        } else {
            dataManager.setLeagueDate(date);
            dataManager.loadLeagues(dataSource);

            dataManager.prepareLeagues();
            dataManager.groupLeagues();

            dataManager.getLeagueFilter().setLeagues(dataManager.getLeagueNames());

            dataManager.refreshLeagues();
            List<FollowedItem> leagues = dataManager.getLeagueItems();
            if (leagues.size() > 0) {
                leagueAdapter.setItems(leagues);

                leagueAdapter.notifyDataSetChanged();
                showList();
            } else {
                setEmptyState(true);
            }
        }
    }

    @Override
    public void onModeChanged() {
        // dateButton is not reset here, because it shows the current date rather than a fixed
        // label.
        titleView.setText(getResString(StringRes.title_backview));

        leagueButton.setText(getResString(StringRes.btnLeagueType));
        selectAllButton.setText(getResString(StringRes.btnSelectAll));
        selectNoneButton.setText(getResString(StringRes.btnSelectNothing));
        deleteButton.setText(getResString(StringRes.delete_selected));
    }

    @Override
    public void toggleSelection(String id) {
        if (AppConfig.followType == 1) {
            List<FollowedItem> leagues = dataManager.getLeagueItems();
            for (int i = 0; i < leagues.size(); i++) {
                FollowedItem league = leagues.get(i);
                if (league.getId().equals(id)) {
                    league.setSelected(!league.isSelected());
                }
            }
        } else if (AppConfig.followType == 2) {
            List<MatchItem> items = dataManager.getMatches();
            for (int i = 0; i < items.size(); i++) {
                MatchItem matchItem = items.get(i);
                if (matchItem.getId().equals(id)) {
                    matchItem.setFollowed(!matchItem.isFollowed());
                }
            }
        }
    }

    @Override
    public void onSelectionCleared(String id) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent or a missing "KEY_SELECTED_LEAGUE" extra leaves the list unchanged. The
        // adapter is notified before the size check, so an empty result also clears rows already
        // shown.
        if (requestCode == leagueRequestCode) {
            if (data != null) {
                ArrayList<String> selected = data.getStringArrayListExtra("KEY_SELECTED_LEAGUE");
                if (selected != null) {
                    if (followMode) {
                        // 重新加载赛事数据
                        dataManager.setSelectedLeagues(selected);
                        dataManager.applyMatchSelection();

                        List<MatchItem> matches = dataManager.getMatches();
                        matchAdapter.setItems(matches);

                        matchAdapter.notifyDataSetChanged();
                        if (matches.size() > 0) {
                            showList();
                        } else {
                            // 没有赛事数据
                            setEmptyState(true);
                        }
                    } else {
                        // 重新加载联赛数据
                        dataManager.setSelectedLeagues(selected);
                        dataManager.applyLeagueSelection();

                        List<FollowedItem> leagueItems = dataManager.getLeagueItems();
                        leagueAdapter.setItems(leagueItems);

                        leagueAdapter.notifyDataSetChanged();
                        if (leagueItems.size() > 0) {
                            showList();
                        } else {
                            // 没有联赛选数据
                            setEmptyState(true);
                        }
                    }
                }
            }
        } else if (requestCode == pankouRequestCode) {
            // The pankou result is applied through the league selection path, matching the button
            // being visible only for followType 1.
            if (data != null) {
                ArrayList<String> stringArrayListExtra = data
                        .getStringArrayListExtra(SelectPanKouActivity.keySelectedPankou);
                if (stringArrayListExtra != null) {
                    dataManager.setSelectedPankou(stringArrayListExtra);

                    dataManager.applyLeagueSelection();

                    List<FollowedItem> leagues = dataManager.getLeagueItems();
                    leagueAdapter.setItems(leagues);
                    leagueAdapter.notifyDataSetChanged();

                    if (leagues.size() > 0) {
                        showList();
                    } else {
                        setEmptyState(true);
                    }
                }
            }
        }
    }

    /**
     * 设置选定的日期
     */
    @Override
    public void onDateItemSelected(PickerDialog dateDialog,
                                   AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataManager.getDates(), so the dialog must list dates in that same
        // order.
        dateDialog.dismiss();
        selectedIndex = position;

        List<String> dateList = dataManager.getDates();
        selectedDate = dateList.get(selectedIndex);
        dateButton.setText(dateList.get(selectedIndex));
        loadDate(selectedDate);
    }
}
