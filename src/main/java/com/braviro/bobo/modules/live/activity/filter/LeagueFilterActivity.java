/*
 * Lets the user pick which leagues to include from a four-column grid with a running match count.
 * It returns the chosen league ids and the current match type as the activity result. Leagues come
 * either from the launching intent or from a remote current-match request, and both paths go
 * through processLeagues. That method builds LeagueItems, marks them against selectedLeagueIds and
 * replaces the adapter contents. Tabs, shown only for fromType 1, switch matchType and reload with
 * every league selected. The first-tier, select-all and clear buttons rewrite the items' flags,
 * the id set and the displayed count together.
 */
package com.braviro.bobo.modules.live.activity.filter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;
import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatchType;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import java.util.HashSet;
import java.util.List;

import unnamed.ResponseCallback;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.LeagueFilterAdapter;
import unnamed.LeagueItem;
import unnamed.Logger;
import unnamed.NullSafe;
import rx.Observable;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;

/**
 * 赛事过滤Activity
 */
public class LeagueFilterActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView leagueList;
    private LinearLayout tabContainer;
    private TextView allMatchTab;
    private TextView firstTierTab;
    private TextView sportTab;
    private TextView jicaiTab;
    private TextView beijingTab;
    private TextView selectedCountView;
    private TextView firstTierButton;
    private TextView selectAllButton;
    private TextView clearButton;
    private LoadingView loadingView;

    private LeagueFilterAdapter adapter;

    private List<PBLeague> allLeagues; // 所有赛事

    /**
     * Ids of the selected leagues, taken from the intent, changed in place by every handler and
     * returned on confirm.
     */
    private HashSet<String> selectedLeagueIds;
    private PBMatchType matchType;
    /**
     * 1 shows the tab row and 4 hides it; for 2, 3 and 4 the first-tier and select-all buttons
     * also change matchType.
     */
    private int fromType;
    /**
     * Compared against PBSportType.FOOTBALL_MATCH's value to choose football or basketball labels
     * and tabs.
     */
    private int sportType;
    private int totalMatchCount = 0;
    /**
     * Every update treats this as the number of matches in leagues that are not selected:
     * select-all sets it to 0, clear sets it to totalMatchCount. It is the number shown in
     * selectedCountView.
     */
    private int selectedMatchCount = 0;
    /**
     * Filled by countMatches together with totalMatchCount, from the last loaded league list.
     */
    private int firstTierMatchCount = 0;

    @Override
    public void setupToolbar() {
        // The layout is set here so that the findViewById lookups in initAdapter find their views.
        setContentView(R.layout.activity_filter_league);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.commons_choose_league);
        topBarHandler.setLeftIcon(-1);
        topBarHandler.setRightText(R.string.commons_sure);

        allMatchTab = (TextView) findViewById(R.id.league_all_match_tab);
        firstTierTab = (TextView) findViewById(R.id.league_first_tier_tab);
        sportTab = (TextView) findViewById(R.id.league_sport_tab);
        jicaiTab = (TextView) findViewById(R.id.league_jicai_tab);
        beijingTab = (TextView) findViewById(R.id.league_beijing_tab);
        leagueList = (RecyclerView) findViewById(R.id.lst_league_filter);
        tabContainer = (LinearLayout) findViewById(R.id.league_tab_container);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        loadingView.setExtraView(leagueList);
        selectedCountView = (TextView) findViewById(R.id.league_selected_count);
        firstTierButton = (TextView) findViewById(R.id.league_first_tier_button);
        selectAllButton = (TextView) findViewById(R.id.league_select_all_button);
        clearButton = (TextView) findViewById(R.id.league_clear_button);

        leagueList.setLayoutManager(new GridLayoutManager(this, 4));
        // Item clicks are wired later in loadData. Change animations are turned off so that
        // notifyItemChanged after a toggle redraws the cell without the default cross-fade.
        leagueList.setAdapter(adapter = new LeagueFilterAdapter(this));
        ((SimpleItemAnimator) leagueList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void loadData() {
        allMatchTab.setOnClickListener(this);
        firstTierTab.setOnClickListener(this);
        sportTab.setOnClickListener(this);
        jicaiTab.setOnClickListener(this);
        beijingTab.setOnClickListener(this);
        firstTierButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Retry passes false, so selections already held in selectedLeagueIds are kept when the
        // reload arrives.
        loadingView.setOnRetryClickListener(v -> {
            loadingView.showLoading();
            requestLeagues(false);
        });
        adapter.setOnItemClickListener(position -> toggleLeague(position));
    }

    /**
     * Flips one league in or out of the selection and moves the unselected-match counter by that
     * league's matchCount.
     */
    private void toggleLeague(int position) {
        if (position < 0 || position >= CollectionUtils.size(adapter.getItems())) {
            return;
        }
        LeagueItem leagueItem = adapter.getItem(position);
        int matchCount = NullSafe.toInt(leagueItem.getPbLeague().matchCount);
        // The counter moves opposite to selection. Deselecting a league with 4 matches turns a
        // displayed 10 into 14, and selecting it again brings it back to 10.
        if (leagueItem.isSelected()) {
            selectedLeagueIds.remove(leagueItem.getPbLeague().leagueId);
            selectedMatchCount += matchCount;
        } else {
            selectedLeagueIds.add(leagueItem.getPbLeague().leagueId);
            selectedMatchCount -= matchCount;
        }
        updateSelectedCount(selectedMatchCount);
        // The flag is flipped only after the branch above has read the old state.
        leagueItem.setSelected(!leagueItem.isSelected());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.league_all_match_tab:
                // Tapping the tab that is already active does nothing, so no reload or selection
                // reset happens.
                if (matchType != PBMatchType.ALL_MATCH) {
                    // selectTab must run first because requestLeagues reads the matchType field it
                    // sets.
                    selectTab(allMatchTab, PBMatchType.ALL_MATCH);
                    // true makes the reload clear the selection and then select every league that
                    // comes back.
                    requestLeagues(true);
                }
                break;
            case R.id.league_first_tier_tab:
                if (matchType != PBMatchType.FIRST_TIER) {
                    selectTab(firstTierTab, PBMatchType.FIRST_TIER);
                    requestLeagues(true);
                }
                break;
            case R.id.league_sport_tab:
                if (matchType != PBMatchType.ZUCAI_BIFEN && matchType != PBMatchType.NBA) {
                    // The sport tab maps to ZUCAI_BIFEN for football and to NBA otherwise, and the
                    // guard above treats either as already active.
                    selectTab(sportTab, (sportType == PBSportType.FOOTBALL_MATCH.getValue()) ? PBMatchType.ZUCAI_BIFEN : PBMatchType.NBA);
                    requestLeagues(true);
                }
                break;
            case R.id.league_jicai_tab:
                if (matchType != PBMatchType.JICAI_BIFEN) {
                    selectTab(jicaiTab, PBMatchType.JICAI_BIFEN);
                    requestLeagues(true);
                }
                break;
            case R.id.league_beijing_tab:
                if (matchType != PBMatchType.BEIJING_DANCHANG) {
                    selectTab(beijingTab, PBMatchType.BEIJING_DANCHANG);
                    requestLeagues(true);
                }
                break;
            case R.id.league_first_tier_button:
                // These three buttons only rewrite the loaded items and never start a request.
                selectFirstTierLeagues();
                break;
            case R.id.league_select_all_button:
                selectAllLeagues();
                break;
            case R.id.league_clear_button:
                clearSelectedLeagues();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickTopBarRightText(final View view) {
        super.onClickTopBarRightText(view);
        Logger.logDebug("call onClickTopBarRightText(): mSelectedLeagueId = [%s]", selectedLeagueIds);
        // Confirming with a null or empty selection shows a toast and keeps the screen open.
        if (selectedLeagueIds != null && !selectedLeagueIds.isEmpty()) {
            Bundle bundle = new Bundle();
            // The result uses the same keys that releaseResources reads, so a caller can pass the
            // result straight back in.
            bundle.putSerializable("KEY_SELECTED_LEAGUE_ID", selectedLeagueIds);
            bundle.putSerializable("KEY_MATCH_TYPE", matchType);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(101, intent);
            finish();
        } else {
            ToastUtils.showBottomToast("至少要选择一个赛事");
        }
    }

    @Override
    public void releaseResources() {
        // Reads all screen state from the intent through unchecked raw casts. It uses views bound
        // in initAdapter, so it expects that method to have run first.
        allLeagues = (List) getIntent().getSerializableExtra("KEY_ALL_LEAGUE");
        selectedLeagueIds = (HashSet) getIntent().getSerializableExtra("KEY_SELECTED_LEAGUE_ID");
        matchType = (PBMatchType) getIntent().getSerializableExtra("KEY_MATCH_TYPE");
        fromType = getIntent().getIntExtra("KEY_FILTER_FROM_TYPE", -1);
        sportType = getIntent().getIntExtra("KEY_SPORT_TYPE", -1);
        // -1 is the default when the extra is missing, and then the sport type comes from the
        // match manager.
        if (sportType == -1) {
            sportType = appComponent().matchManager().getSportTypeValue();
        }
        Logger.logDebug("call initData(): mAllLeagues.size = [%s], mSelectedLeagueId.size = [%s], mMatchType = [%s], mFromType = [%s], mSportType = [%s]",
                CollectionUtils.size(allLeagues), CollectionUtils.size(selectedLeagueIds), matchType, fromType, sportType);

        // A missing match type becomes ALL_MATCH before initTabs maps it to a tab.
        if (matchType == null) {
            matchType = PBMatchType.ALL_MATCH;
        }
        initTabs();
        // Leagues passed in are processed without clearing, so the passed selection stands;
        // otherwise they are fetched for the current matchType.
        if (CollectionUtils.isNotEmpty(allLeagues)) {
            processLeagues(allLeagues, false);
        } else {
            requestLeagues(false);
        }
    }

    private void initTabs() {
        if (fromType == 1) {
            Logger.logDebug("PBLeague mMatchType:%s; selected:%s", matchType, selectedLeagueIds);
            tabContainer.setVisibility(View.VISIBLE);
            // The Beijing tab exists only for football, and the sport tab's label follows the
            // sport.
            if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
                beijingTab.setVisibility(View.VISIBLE);
                sportTab.setText("足彩");
            } else {
                beijingTab.setVisibility(View.GONE);
                sportTab.setText("NBA");
            }
            if (matchType == PBMatchType.ALL_MATCH) {
                selectTab(allMatchTab, PBMatchType.ALL_MATCH);
            } else if (matchType == PBMatchType.ZUCAI_BIFEN) {
                selectTab(sportTab, PBMatchType.ZUCAI_BIFEN);
            } else if (matchType == PBMatchType.NBA) {
                selectTab(sportTab, PBMatchType.NBA);
            } else if (matchType == PBMatchType.JICAI_BIFEN) {
                selectTab(jicaiTab, PBMatchType.JICAI_BIFEN);
            } else if (matchType == PBMatchType.BEIJING_DANCHANG) {
                selectTab(beijingTab, PBMatchType.BEIJING_DANCHANG);
            } else {
                // Any other match type, FIRST_TIER included, highlights the first-tier tab.
                selectTab(firstTierTab, PBMatchType.FIRST_TIER);
            }
        } else if (fromType == 4) {
            // The tab row is hidden here, and the first-tier button keeps its layout visibility.
            tabContainer.setVisibility(View.GONE);
        } else {
            // For other fromType values the tabs are hidden and the first-tier button is always
            // shown.
            tabContainer.setVisibility(View.GONE);
            firstTierButton.setText("一级");
            firstTierButton.setVisibility(View.VISIBLE);
        }
    }

    private void selectTab(TextView view, PBMatchType matchType) {
        // Every child of the container is cast to TextView, and only the passed view ends up
        // selected.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView childAt = (TextView) tabContainer.getChildAt(i);
            childAt.setSelected(view == childAt);
        }
        // The first-tier button is shown only for the all-match tab on football.
        if (matchType == PBMatchType.ALL_MATCH && sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            firstTierButton.setVisibility(View.VISIBLE);
        } else {
            firstTierButton.setVisibility(View.GONE);
        }

        // The parameter shadows the field, so the assignment needs this.
        this.matchType = matchType;
    }

    private void requestLeagues(final boolean clearSelected) {
        // Asks for current matches in the team-name language for the active matchType and
        // sportType.
        appComponent().remoteMatchRepository().getCurrentMatch(appComponent().localConfigStore().getTeamNameLanguage(), matchType, sportType, null, true, new ResponseCallback<PBGetCurrentMatchRsp>() {
            @Override
            public void onSuccess(PBGetCurrentMatchRsp pbGetCurrentMatchRsp, int code, String msg) {
                Logger.logDebug("pbGetCurrentMatchRsp:%s", pbGetCurrentMatchRsp.leagues);
                // An empty response shows the empty state and leaves the adapter and counters
                // untouched.
                if (CollectionUtils.isEmpty(pbGetCurrentMatchRsp.leagues)) {
                    loadingView.showEmpty();
                } else {
                    processLeagues(pbGetCurrentMatchRsp.leagues, clearSelected);
                }
            }

            @Override
            public void onFailure(PBGetCurrentMatchRsp pbGetCurrentMatchRsp, int errCode, String errMsg) {
                // On failure the error view is shown, whose retry listener reloads with false.
                loadingView.showError();
            }
        });
    }

    private void processLeagues(List<PBLeague> leagues, boolean clearSelected) {
        // The set and counter are reset before any item is built, because buildLeagueItem adds to
        // both.
        if (clearSelected) {
            selectedLeagueIds.clear();
            selectedMatchCount = 0;
        }
        // Each league becomes one LeagueItem, and toList waits for all of them before
        // onLeaguesLoaded replaces the grid. Errors are only logged.
        Observable
                .from(leagues)
                .compose(RxThreadUtils.ioToMainThread())
                .flatMap(league -> {
                    return buildLeagueItem(clearSelected, league);
                })
                .compose(bindLifecycle())
                .toList()
                .subscribe(items -> {
                    onLeaguesLoaded(leagues, items);
                }, LeagueFilterActivity::logError);
    }

    /**
     * When clearing, every league is selected and its id added. Otherwise a league stays selected
     * if its id is already in the set, and its matches are counted as unselected if not. For
     * example, with ids {a} and leagues a(3) and b(5), a is selected and 5 is added.
     */
    private Observable<LeagueItem> buildLeagueItem(boolean clearSelected, PBLeague league) {
        LeagueItem item = new LeagueItem();
        item.setPbLeague(league);
        if (clearSelected) {
            item.setSelected(true);
            selectedLeagueIds.add(league.leagueId);
        } else {
            if (selectedLeagueIds.contains(league.leagueId)) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
                selectedMatchCount += NullSafe.toInt(league.matchCount);
            }
        }
        return Observable.just(item);
    }

    private void onLeaguesLoaded(List leagues, List items) {
        // The adapter contents are replaced, not merged.
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();
        // Totals come from the raw league list, not from the built items.
        countMatches(leagues);
        // Shows the unselected count accumulated while the items were built.
        updateSelectedCount(selectedMatchCount);
        loadingView.showContent();
    }

    private static void logError(Throwable e) {
        Logger.logError(e, "execution occurs error:" + e);
    }

    /**
     * Recomputes both totals from scratch. For leagues of 5 first-tier, 3 and 2 first-tier
     * matches, totalMatchCount is 10 and firstTierMatchCount is 7.
     */
    private void countMatches(List<PBLeague> leagues) {
        totalMatchCount = 0;
        firstTierMatchCount = 0;
        int count = CollectionUtils.size(leagues);
        for (int i = 0; i < count; i++) {
            int matchCount = NullSafe.toInt(leagues.get(i).matchCount);
            totalMatchCount += matchCount;
            if (leagues.get(i).isFirst) {
                firstTierMatchCount += matchCount;
            }
        }
    }

    /**
     * Selects exactly the leagues flagged isFirst and rebuilds the id set from them.
     */
    private void selectFirstTierLeagues() {
        selectedLeagueIds.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LeagueItem leagueItem = adapter.getItem(i);
            if (leagueItem.getPbLeague().isFirst) {
                leagueItem.setSelected(true);
                selectedLeagueIds.add(leagueItem.getPbLeague().leagueId);
            } else {
                leagueItem.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        // The unselected matches are those outside first-tier leagues, so the example above shows
        // 10 − 7 = 3.
        updateSelectedCount(totalMatchCount - firstTierMatchCount);
        // 一级联赛
        if (fromType == 2 || fromType == 3 || fromType == 4) {
            // The match type changes only for fromType 2, 3 or 4, and it is returned on confirm.
            matchType = PBMatchType.FIRST_TIER;
        }
    }

    /**
     * Only unselected items are touched, and the set already holds the ids of the rest.
     */
    private void selectAllLeagues() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LeagueItem leagueItem = adapter.getItem(i);
            if (!leagueItem.isSelected()) {
                leagueItem.setSelected(true);
                selectedLeagueIds.add(leagueItem.getPbLeague().leagueId);
            }
        }
        adapter.notifyDataSetChanged();
        // 0 because no league is left unselected.
        updateSelectedCount(0);
        // 全部赛事
        if (fromType == 2 || fromType == 3 || fromType == 4) {
            matchType = PBMatchType.ALL_MATCH;
        }
    }

    private void clearSelectedLeagues() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LeagueItem leagueItem = adapter.getItem(i);
            if (leagueItem.isSelected()) {
                leagueItem.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        selectedLeagueIds.clear();
        // Every match is now unselected, so the count becomes the loaded total.
        updateSelectedCount(totalMatchCount);
    }

    /**
     * Stores the counter and shows it, and every selection change passes through here.
     */
    private void updateSelectedCount(int count) {
        selectedMatchCount = count;
        selectedCountView.setText(String.format("%s", selectedMatchCount));
    }

}
