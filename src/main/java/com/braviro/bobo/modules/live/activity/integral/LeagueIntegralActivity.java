/*
 * Hosts the statistics tabs for one league, with a season picker in the top bar. initAdapter reads
 * the league from the intent and titles the screen with the first season, and releaseResources
 * reads the sport type and posts the pager setup. The pager has one tab per ListFilterType for
 * football and one per StatsTab otherwise, each fragment getting the league, its type code and
 * whether it loads at once. Tab changes notify the old and new fragments, and picking a season
 * retitles the screen and posts a PositionEvent that the fragments act on. Fragments read the
 * season through getCurrentName.
 */
package com.braviro.bobo.modules.live.activity.integral;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.view.SlidableViewPage;
import com.braviro.commonui.view.tab.SmartTabLayout;

import unnamed.ChoiceDialogs;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.ListFilterType;
import unnamed.LeagueItem;
import unnamed.Logger;
import unnamed.PageItem;
import unnamed.PageItemList;
import unnamed.PositionEvent;
import unnamed.StatsTab;
import unnamed.TabPagerAdapter;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;
import unnamed.VisibilityCallback;

public class LeagueIntegralActivity extends BaseFragmentActivity {

    private SmartTabLayout tabLayout;
    private SlidableViewPage viewPager;
    private TabPagerAdapter pagerAdapter;

    private LeagueItem leagueData;
    /**
     * Index into the league's season list; 0 selects the first season when the screen opens.
     */
    private int currentIndex = 0;
    /**
     * Last selected tab position, sent with each PositionEvent; the fragments compare it with
     * their type code.
     */
    private int selectedPosition = 0;

    private int sportType = 0;
    /**
     * Last posted setup task, kept so a newer post can cancel it.
     */
    private Runnable pendingRunnable;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_league_integral);
    }

    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);

        leagueData = (LeagueItem) getIntent().getSerializableExtra("KEY_LEAGUE_INTEGRAL_DATA");
        // Without league data the screen shows a toast and finishes.
        if (leagueData == null) {
            ToastUtils.showBottomToast("业务处理异常,请重试");
            finish();
        } else {
            // Title is the short name, a space, the season and the season suffix string.
            topBarHandler.setTitle(leagueData.getShortName() + " " + leagueData.getSeasonList().get(currentIndex) + getString(R.string.football_season));
            topBarHandler.setRightText(R.string.football_season);
        }

        tabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);
        viewPager = (SlidableViewPage) findViewById(R.id.view_pager);
        viewPager.setSlidable(false);
    }

    @Override
    public void loadData() {
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Starts at -1, so the first selection notifies only the new page.
            int currentPage = -1;

            @Override
            public void onPageSelected(int position) {
                Logger.logDebug("mCurrentPager: %s", currentPage);
                Logger.logDebug("call onPageSelected(): position = [%s]", position);
                if (currentPage >= 0) {
                    Fragment fragment = pagerAdapter.getFragment(currentPage);
                    if (fragment != null && fragment instanceof VisibilityCallback) {
                        ((VisibilityCallback)fragment).onPageShown();
                    }
                }
                Fragment fragment = pagerAdapter.getFragment(position);
                if (fragment != null && fragment instanceof VisibilityCallback) {
                    ((VisibilityCallback)fragment).showLoading();
                }
                currentPage = position;
                selectedPosition = position;
            }
        });
    }

    @Override
    public void releaseResources() {
        sportType = appComponent().matchManager().getSportTypeValue();
        // A zero delay still defers setup to a later main-thread message.
        postDelayedSelect(0L);
    }

    @Override
    public void onClickTopBarRightText(View view) {
        super.onClickTopBarRightText(view);
        ChoiceDialogs.showSeasonPicker(this, leagueData.getSeasonList(), currentIndex, this::onPositionSelected);
    }

    private void onPositionSelected(Integer position) {
        selectPosition(position);
    }

    /**
     * Cancels any setup still pending before posting, so only the latest request runs.
     */
    private synchronized void postDelayedSelect(long delayMillis) {
        if (pendingRunnable != null) {
            ThreadUtils.getMainHandler().removeCallbacks(pendingRunnable);
        }
        pendingRunnable = this::setupTabs;
        ThreadUtils.getMainHandler().postDelayed(pendingRunnable, delayMillis);
    }

    private void setupTabs() {
        setupPager();
    }

    private void setupPager() {
        tabLayout.setCustomTabView(R.layout.sliding_tab_item, R.id.tv_title);
        PageItemList.Builder builder = new PageItemList.Builder(this);
        // Football gets one tab per ListFilterType; every other sport gets one tab per StatsTab.
        if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            for (ListFilterType filterType : ListFilterType.values()) {
                addTab(builder, filterType.getCode(), filterType.getLabel());
            }
        } else {
            for (StatsTab statsTab : StatsTab.values()) {
                addTab(builder, statsTab.getCode(), statsTab.getLabel());
            }
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), builder.build());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    private void addTab(PageItemList.Builder builder, int type, String typeName) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_LEAGUE_INTEGRAL_TYPE", leagueData);
        args.putInt("KEY_MATCH_DATA_TYPE", type);

        // Type code 0 loads as soon as it is created; every other tab waits for selection.
        if (type != 0) {
            args.putBoolean("KEY_SHOW_OTHER_VIEW", false);
        } else {
            args.putBoolean("KEY_SHOW_OTHER_VIEW", true);
        }

        builder.add(sportType == PBSportType.FOOTBALL_MATCH.getValue() ?
                PageItem.create(typeName, 1.f, LeagueFootballFragment.class, args) :
                PageItem.create(typeName, 1.f, LeagueBasketballFragment.class, args));
    }

    private void selectPosition(int position) {
        // Choosing the season already shown posts no event.
        if (currentIndex != position) {
            currentIndex = position;
            topBarHandler.setTitle(leagueData.getShortName() + " " + leagueData.getSeasonList().get(currentIndex) + getString(R.string.football_season));
            // The event carries the new season label and the current tab position.
            EventBus.post(new PositionEvent(leagueData.getSeasonList().get(currentIndex), selectedPosition));
        }
    }

    /**
     * Reads the list on each call, so it reflects the latest season chosen.
     */
    public String getCurrentName() {
        return leagueData.getSeasonList().get(currentIndex);
    }
}
