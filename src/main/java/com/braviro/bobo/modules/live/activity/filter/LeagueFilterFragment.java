/*
 * Lets the user choose which leagues to keep in a match filter, shown as a four-column grid of
 * LeagueItem cells with optional match-type tabs and first-tier, select-all and clear buttons.
 * onEnter binds views and the adapter, onExit attaches click listeners, and onRelease reads the
 * launch arguments and then either builds items from a passed league list or fetches current
 * matches, so the views must be bound before onRelease runs. Leagues pass through loadLeagues into
 * LeagueItem objects whose selected flags are kept in step with selectedLeagueIds. accept hands
 * the chosen ids and match type back to the host activity with result code 101.
 */
package com.braviro.bobo.modules.live.activity.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;
import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatchType;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;
import com.squareup.wire.Message;

import java.util.HashSet;
import java.util.List;

import unnamed.ActivityCallback;
import unnamed.NullSafe;
import unnamed.CollectionUtils;
import unnamed.RxThreadUtils;
import unnamed.LeagueFilterAdapter;
import unnamed.LeagueFilterFragmentAction;
import unnamed.LeagueFilterFragmentClickListener;
import unnamed.LeagueFilterFragmentErrorHandler;
import unnamed.LeagueFilterFragmentItemListener;
import unnamed.LeagueFilterFragmentListCallback;
import unnamed.LeagueFilterFragmentPairCallback;
import unnamed.LeagueItem;
import unnamed.Logger;
import unnamed.ResponseCallback;
import unnamed.ToastUtils;
import rx.Observable;

public class LeagueFilterFragment extends BaseFragment
                                            implements View.OnClickListener,
                                            ActivityCallback {

    private TextView allMatchView;
    private TextView zucaiView;
    private TextView jicaiView;
    private TextView beijingView;
    private RecyclerView recyclerView;
    private LinearLayout tabContainer;

    private LoadingView loadingView;

    private TextView countText;
    private TextView firstTierView; // 选择一级联赛
    private TextView selectAllView;
    private TextView clearView;

    private LeagueFilterAdapter adapter;
    private List<PBLeague> allLeagues;
    /**
     * Ids of the chosen leagues; every selection path updates it together with each item's
     * selected flag, and accept returns it only when it is non-empty.
     */
    private HashSet<String> selectedLeagueIds;
    private PBMatchType matchType;
    /**
     * A fromType of 1 shows the match-type tabs and 4 hides them; any other value, including the
     * -1 default, hides the tabs but shows the first-tier button; values 2, 3 and 4 also let
     * first-tier and select-all rewrite matchType.
     */
    private int fromType;
    private int sportType;

    private int totalMatchCount = 0;
    /**
     * Despite its name, this holds the number of matches in leagues that are not selected, because
     * unselected items add to it and selecting subtracts. Example: league A (5 matches, selected)
     * and league B (3, unselected) give 3, and deselecting A makes it 8.
     */
    private int selectedMatchCount = 0;
    /**
     * Sum of matchCount over leagues flagged isFirst, recomputed together with totalMatchCount by
     * calculateTotalMatchCount.
     */
    private int firstTierMatchCount = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_league_filter;
    }

    @Override
    public void onEnter() {
        allMatchView = findView(R.id.view_all_match);
        zucaiView = findView(R.id.view_zucai);
        jicaiView = findView(R.id.view_jicai);
        beijingView = findView(R.id.view_beijing);
        recyclerView = findView(R.id.recyclerView);
        tabContainer = findView(R.id.lin_paly_type);

        loadingView = findView(R.id.loading_view);
        loadingView.setExtraView(recyclerView);

        countText = findView(R.id.txt_game_count);
        firstTierView = findView(R.id.txt_first_tier);
        selectAllView = findView(R.id.txt_select_all);
        clearView = findView(R.id.txt_select_clean);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        adapter = new LeagueFilterAdapter(getContext());
        // After the adapter is attached, change animations are turned off so the notifyItemChanged
        // call on each tap rebinds the cell in place; the cast requires the recycler's item
        // animator to be a SimpleItemAnimator.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onExit() {
        // Every tab and the first-tier, select-all and clear buttons route to onClick.
        allMatchView.setOnClickListener(this);
        zucaiView.setOnClickListener(this);
        jicaiView.setOnClickListener(this);
        beijingView.setOnClickListener(this);
        firstTierView.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        clearView.setOnClickListener(this);

        loadingView.setOnRetryClickListener(LeagueFilterFragmentClickListener.create(this));
        adapter.setOnItemClickListener(LeagueFilterFragmentItemListener.create(this));
    }

    /**
     * Requests the matches again and resets the selection only when nothing is selected, the same
     * rule onRelease uses when no league list was passed.
     */
    private void onRetryClick(View v) {
        loadingView.showLoading();
        loadMatchData(CollectionUtils.isEmpty(selectedLeagueIds));
    }

    private void onItemClicked(int position) {
        // Ignores positions outside the adapter's current list, for example an index left over
        // after the list was replaced.
        if (position < 0 || position >= CollectionUtils.size(adapter.getItems())) {
            return;
        }

        LeagueItem item = adapter.getItem(position);
        int count = NullSafe.toInt(item.getPbLeague().matchCount);
        // The direction comes from the flag before it is flipped below, so the count update must
        // stay ahead of setSelected. Deselecting adds the league's matches to the unselected
        // total, and selecting removes them.
        if (item.isSelected()) {  // 选择中，需要取消
            selectedLeagueIds.remove(item.getPbLeague().leagueId);
            selectedMatchCount += count;
        } else {
            selectedLeagueIds.add(item.getPbLeague().leagueId);
            selectedMatchCount -= count;
        }

        updateTotal(selectedMatchCount);

        item.setSelected(!item.isSelected());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_all_match:
                // Each tab reloads only when it is not already active; loadMatchData(true)
                // replaces the list and selects every league that comes back.
                if (matchType != PBMatchType.ALL_MATCH) {
                    selectTab(allMatchView, PBMatchType.ALL_MATCH);
                    loadMatchData(true);
                }
                break;
            case R.id.view_zucai:
                if (matchType != PBMatchType.ZUCAI_BIFEN &&
                        matchType != PBMatchType.NBA) {
                    // The middle tab stands for ZUCAI_BIFEN in football and NBA in any other
                    // sport, matching the label that setupFilterTabs gives it.
                    selectTab(zucaiView, sportType == PBSportType.FOOTBALL_MATCH.getValue() ? PBMatchType.ZUCAI_BIFEN : PBMatchType.NBA);
                    loadMatchData(true);
                }
                break;
            case R.id.view_jicai:
                if (matchType != PBMatchType.JICAI_BIFEN) {
                    selectTab(jicaiView, PBMatchType.JICAI_BIFEN);
                    loadMatchData(true);
                }
                break;
            case R.id.view_beijing:
                if (matchType != PBMatchType.BEIJING_DANCHANG) {
                    selectTab(beijingView, PBMatchType.BEIJING_DANCHANG);
                    loadMatchData(true);
                }
                break;
            case R.id.txt_first_tier:
                selectFirstTier();
                break;
            case R.id.txt_select_all:
                selectAll();
                break;
            case R.id.txt_select_clean:
                clearSelection();
                break;
        }
    }

    @Override
    public void accept(Activity activity) {
        Logger.logDebug("call onClickConfirm(): mSelectedLeagueId = [%s]", selectedLeagueIds);
        // A null or empty selection blocks confirmation with a toast. Otherwise the id set and the
        // current matchType go back under result code 101 and the activity closes.
        if (selectedLeagueIds != null && !selectedLeagueIds.isEmpty()) {
            Bundle bundleData = new Bundle();
            bundleData.putSerializable("KEY_SELECTED_LEAGUE_ID", selectedLeagueIds);
            bundleData.putSerializable("KEY_MATCH_TYPE", matchType);

            Intent it = new Intent();
            it.putExtras(bundleData);
            activity.setResult(101, it);

            activity.finish();
        } else {
            ToastUtils.showBottomToast("至少要选择一个赛事");
        }
    }

    @Override
    public void onRelease() {
        // Reads the launch arguments. A missing selection becomes an empty set, and sportType -1
        // falls back to appComponent().matchManager().getSportTypeValue().
        allLeagues = (List<PBLeague>) getArguments().getSerializable("KEY_ALL_LEAGUE");
        selectedLeagueIds = (HashSet<String>)getArguments().getSerializable("KEY_SELECTED_LEAGUE_ID");
        matchType = (PBMatchType) getArguments().getSerializable("KEY_MATCH_TYPE");
        fromType = getArguments().getInt("KEY_FILTER_FROM_TYPE", -1);
        sportType = getArguments().getInt("KEY_SPORT_TYPE", -1);
        if (selectedLeagueIds == null) {
            selectedLeagueIds = new HashSet<>();
        }
        if (sportType == -1) {
            sportType = appComponent().matchManager().getSportTypeValue();
        }
        Logger.logDebug("call initData(): mAllLeagues.size = [%s], mSelectedLeagueId.size = [%s], mMatchType = [%s], mFromType = [%s]," +
                " mSportType = [%s]", CollectionUtils.size(allLeagues), CollectionUtils.size(selectedLeagueIds), matchType, fromType, sportType);

        // A missing match type becomes ALL_MATCH before the tabs are set up, so setupFilterTabs
        // and selectTab never see null.
        if (matchType == null) {
            matchType = PBMatchType.ALL_MATCH;
        }

        setupFilterTabs();

        // When a league list was passed, no request is made. Under ALL_MATCH the passed selection
        // is never reset, so an empty set leaves every league unselected. Other types select every
        // league when nothing was chosen.
        if (CollectionUtils.isNotEmpty(allLeagues)) {
            if (matchType != PBMatchType.ALL_MATCH) {
                loadLeagues(allLeagues, CollectionUtils.isEmpty(selectedLeagueIds));
            } else {
                loadLeagues(allLeagues, false);
            }
        } else {
            loadMatchData(CollectionUtils.isEmpty(selectedLeagueIds));      // 没有赛事，可以看成是第一次进入
        }
    }

    private void setupFilterTabs() {
        if (fromType == 1) {
            Logger.logDebug("PBLeague mMatchType:%s; selected:%s", matchType, selectedLeagueIds);
            tabContainer.setVisibility(View.VISIBLE);

            // Football shows the Beijing tab and gives the middle tab the football-lottery label;
            // other sports hide the Beijing tab and label the middle one NBA.
            if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
                beijingView.setVisibility(View.VISIBLE);
                zucaiView.setText("足彩");
            } else {
                beijingView.setVisibility(View.GONE);
                zucaiView.setText("NBA");
            }

            // Highlights the tab for the incoming match type. Any type without a tab, such as
            // FIRST_TIER, falls back to ALL_MATCH.
            if (matchType == PBMatchType.ALL_MATCH) {
                selectTab(allMatchView, PBMatchType.ALL_MATCH);
            } else if (matchType == PBMatchType.ZUCAI_BIFEN) {
                selectTab(zucaiView, PBMatchType.ZUCAI_BIFEN);
            } else if (matchType == PBMatchType.NBA) {
                selectTab(zucaiView, PBMatchType.NBA);
            } else if (matchType == PBMatchType.JICAI_BIFEN) {
                selectTab(jicaiView, PBMatchType.JICAI_BIFEN);
            } else if (matchType == PBMatchType.BEIJING_DANCHANG) {
                selectTab(beijingView, PBMatchType.BEIJING_DANCHANG);
            } else {
                selectTab(allMatchView, PBMatchType.ALL_MATCH);
            }
        } else if (fromType == 4) {
            tabContainer.setVisibility(View.GONE);
        } else {
            tabContainer.setVisibility(View.GONE);
            firstTierView.setText("一级");
            firstTierView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the given tab by reference identity and stores the match type in the field that the
     * parameter shadows. Every child of tabContainer is cast to TextView, so the container must
     * hold only TextViews. The first-tier button is shown only for ALL_MATCH in football.
     */
    private void selectTab(TextView view, PBMatchType matchType) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView btn = (TextView) tabContainer.getChildAt(i);
            btn.setSelected(view == btn);
        }

        if (matchType == PBMatchType.ALL_MATCH && sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            firstTierView.setVisibility(View.VISIBLE);
        } else {
            firstTierView.setVisibility(View.GONE);
        }

        this.matchType = matchType;
    }

    private void loadMatchData(boolean reset) {
        // Requests current matches for the active match type and sport in the configured team-name
        // language. The callback captures the reset flag and passes it on to loadLeagues.
        appComponent().remoteMatchRepository().getCurrentMatch(appComponent().localConfigStore().getTeamNameLanguage(), matchType, sportType, null, true, new ResponseCallback() {
            @Override
            public void onError(Message data, int pageCode, String reason) {
                handleError((PBGetCurrentMatchRsp) data, pageCode, reason);
            }

            @Override
            public void onSuccess(Message data, int pageCode, String reason) {
                handleSuccess((PBGetCurrentMatchRsp) data, pageCode, reason);
            }

            public void handleSuccess(PBGetCurrentMatchRsp pbGetCurrentMatchRsp, int pageCode, String reason) {
                Logger.logDebug("pbGetCurrentMatchRsp:%s", pbGetCurrentMatchRsp.leagues);
                // An empty league list only shows the empty state; the adapter contents and the
                // counters are left as they were.
                if (CollectionUtils.isEmpty(pbGetCurrentMatchRsp.leagues)) {
                    loadingView.showEmpty();
                } else {
                    loadLeagues(pbGetCurrentMatchRsp.leagues, reset);
                }
            }

            public void handleError(PBGetCurrentMatchRsp data, int pageCode, String reason) {
                // On error only the loading view changes, to its error state; the current list and
                // selection are kept.
                loadingView.showError();
            }
        });
    }

    private void loadLeagues(List<PBLeague> leagues, boolean reset) {
        // The counter starts again from zero because createLeagueItem adds each unselected league
        // to it as the items are built.
        selectedMatchCount = 0;
        if (reset) {
            selectedLeagueIds.clear();
        }

        // Each league is mapped through the pair callback, and the results are gathered into a
        // single list by toList. bindLifecycle ties the subscription to the fragment. The list
        // callback receives that list together with the original leagues.
        Observable.from(leagues)
                .compose(RxThreadUtils.ioToMainThread())
                .flatMap(LeagueFilterFragmentPairCallback.create(this, reset))
                .compose(bindLifecycle())
                .toList()
                .subscribe(LeagueFilterFragmentListCallback.create(this, leagues),
                        LeagueFilterFragmentErrorHandler.getInstance(),
                LeagueFilterFragmentAction.create(this));
    }

    /**
     * With reset, every league is selected and its id is added. Otherwise an item is selected only
     * if its id, with null read as empty, is already in the set, and each unselected league adds
     * its match count to selectedMatchCount.
     */
    private Observable createLeagueItem(boolean reset, PBLeague info) {
        LeagueItem item = new LeagueItem();
        item.setPbLeague(info);

        if (reset) {
            item.setSelected(true);
            selectedLeagueIds.add(info.leagueId);
        } else {
            if (selectedLeagueIds.contains(NullSafe.nullToEmpty(info.leagueId))) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
                selectedMatchCount += NullSafe.toInt(info.matchCount);
            }
        }
        return Observable.just(item);
    }

    /**
     * calculateTotalMatchCount leaves selectedMatchCount alone, so updateTotal shows the value
     * built up by createLeagueItem.
     */
    private void onLeaguesLoaded(List<PBLeague> leagues, List<LeagueItem> items) {
        adapter.clear();
        adapter.addAll(items);
        adapter.notifyDataSetChanged();

        calculateTotalMatchCount(leagues);
        updateTotal(selectedMatchCount);

        loadingView.showContent();
    }

    private static void logError(Throwable t) {
        Logger.logError(t, "execution occurs error:" + t);
    }

    /**
     * Applies the football default: under ALL_MATCH with nothing selected, the first-tier leagues
     * are selected.
     */
    private void showDefaultChoice() {
        if (matchType == PBMatchType.ALL_MATCH &&
                sportType == PBSportType.FOOTBALL_MATCH.getValue() &&
                CollectionUtils.isEmpty(selectedLeagueIds)) { // 足球默认选一级
            Logger.logDebug("call() show default choiceLeague");
            selectFirstTier();
        }
    }

    /**
     * Example: leagues with 5 matches (first tier), 3 and 4 give a totalMatchCount of 12 and a
     * firstTierMatchCount of 5.
     */
    private void calculateTotalMatchCount(List<PBLeague> leagues) {
        totalMatchCount = 0;
        firstTierMatchCount = 0;
        int count = CollectionUtils.size(leagues);
        for (int i = 0; i < count; i ++) {
            int current = NullSafe.toInt(leagues.get(i).matchCount);
            totalMatchCount += current;

            if (leagues.get(i).isFirst) {   // 一级赛事
                firstTierMatchCount += current;
            }
        }
    }

    /**
     * Replaces the selection with exactly the first-tier leagues now in the adapter, so the
     * unselected count becomes total minus first tier; with the totals above, 12 - 5 = 7. For
     * fromType 2, 3 and 4 the returned match type becomes FIRST_TIER.
     */
    private void selectFirstTier() {
        selectedLeagueIds.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LeagueItem item = adapter.getItem(i);
            if (item.getPbLeague().isFirst) {
                item.setSelected(true);
                selectedLeagueIds.add(item.getPbLeague().leagueId);
            } else {
                item.setSelected(false);
            }
        }

        adapter.notifyDataSetChanged();

        updateTotal(totalMatchCount - firstTierMatchCount);

        if (fromType == 2 || fromType == 3 || fromType == 4) {
            matchType = PBMatchType.FIRST_TIER;
        }
    }

    /**
     * Only unselected items change. With every league selected, no matches are left unselected, so
     * the count is set to 0.
     */
    private void selectAll() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LeagueItem item = adapter.getItem(i);
            if (!item.isSelected()) {
                item.setSelected(true);
                selectedLeagueIds.add(item.getPbLeague().leagueId);
            }
        }
        adapter.notifyDataSetChanged();

        updateTotal(0);

        if (fromType == 2 || fromType == 3 || fromType == 4) {
            matchType = PBMatchType.ALL_MATCH;
        }
    }

    /**
     * matchType is left as it is. With nothing selected, the count equals totalMatchCount.
     */
    private void clearSelection() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LeagueItem item = adapter.getItem(i);
            if (item.isSelected()) {
                item.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        selectedLeagueIds.clear();
        updateTotal(totalMatchCount);
    }

    /**
     * Stores the value in selectedMatchCount as well as showing it, so later taps adjust the
     * number that is displayed.
     */
    private void updateTotal(int total) {
        selectedMatchCount = total;
        countText.setText(String.format("%s", selectedMatchCount));
    }

    /**
     * These static forwarders let code outside the class call the private methods on an explicitly
     * passed fragment.
     */
    public static Observable createLeagueItemFor(LeagueFilterFragment fragment,
                                                 boolean reset,
                                                 PBLeague info) {
        return fragment.createLeagueItem(reset, info);
    }

    public static void forwardItemClick(LeagueFilterFragment fragment, int position) {
        fragment.onItemClicked(position);
    }

    public static void retryClickFor(LeagueFilterFragment fragment, View v) {
        fragment.onRetryClick(v);
    }

    public static void handleLeaguesLoaded(LeagueFilterFragment fragment,
                                           List<PBLeague> leagues,
                                           List<LeagueItem> items) {
        fragment.onLeaguesLoaded(leagues, items);
    }

    public static void logErrorFor(Throwable t) {
        logError(t);
    }

    public static void showDefaultChoiceFor(LeagueFilterFragment fragment) {
        fragment.showDefaultChoice();
    }
}
