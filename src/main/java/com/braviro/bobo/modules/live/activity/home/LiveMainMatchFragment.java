/*
 * Hosts the live-match home screen: a sport selector, shortcut buttons to other activities, and a
 * two-page pager of real-time and followed matches with a count badge on the followed tab. onEnter
 * must run before onRelease, because onRelease uses the views, the match manager and the adapters
 * that onEnter builds. Changing sport stores the channel in the match manager, rebuilds the pager
 * and passes the new channel to child pages that implement QuizCallback. Resume, pause and hide
 * changes are forwarded only to the current child page, and the live refresh timer starts and
 * stops with resume and pause. The followed count reaches the badge through
 * FollowCountChangeEvent.
 */
package com.braviro.bobo.modules.live.activity.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity;
import com.braviro.bobo.modules.live.activity.repositories.RepositoryActivity;
import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity;
import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchList;
import com.braviro.bobo.view.SlidableViewPage;
import com.braviro.commons.ui.fragment.lazy.SimpleLazyFragment;
import com.braviro.commonui.view.tab.SmartTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ListContracts;
import unnamed.MatchContracts;
import unnamed.FollowCountChangeEvent;
import unnamed.StartRefreshOddsEvent;
import unnamed.StartRefreshScoreEvent;
import unnamed.QuizCallback;
import unnamed.WorldCupMatchesPresenter;
import unnamed.FollowMatchPresenter;
import unnamed.MatchListItem;
import unnamed.SportChannel;
import unnamed.MatchManager;
import unnamed.TabPagerAdapter;
import unnamed.UiUtils;
import unnamed.Navigator;
import unnamed.EventBus;
import unnamed.CollectionUtils;
import unnamed.ThreadUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.PageItemList;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;

public class LiveMainMatchFragment extends BaseFragment implements View.OnClickListener, MatchContracts.MatchListCallback, ListContracts.ListView {

    /**
     * The refresh button acts only when the selected sport is one of these two channels.
     */
    private List<SportChannel> sportTypes = Arrays.asList(SportChannel.FOOTBALL, SportChannel.BASKETBALL);
    private RadioGroup tabGroup;
    private TextView settingsView;
    private TextView followRefreshView;
    private TextView finishScoreView;
    private TextView weeklyView;
    private TextView repositoryView;

    /**
     * Created in initTabs and read by the badge event handler, so a FollowCountChangeEvent
     * arriving before onEnter would find it null.
     */
    private TabBadgeAdapter tabBadgeAdapter;
    private FollowMatchPresenter followPresenter;
    private SportChannel sportType;
    private MatchManager dataManager;
    /**
     * Set on the first pause and never cleared, so only a resume that comes before any pause skips
     * the child visibility notification.
     */
    private boolean paused;
    private TabPagerAdapter pagerAdapter;
    private WorldCupMatchesPresenter visibilityHelper;
    private SmartTabLayout tabLayout;
    private SlidableViewPage viewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_main;
    }

    /**
     * Resolves views and the match manager, then builds the tab list and adapters; the pager
     * itself is attached later in setupViewPager.
     */
    @Override
    public void onEnter() {
        tabGroup      = findView(R.id.tab_radio_group);
        settingsView  = findView(R.id.settings_text_view);
        finishScoreView = findView(R.id.live_main_finish_score);
        weeklyView = findView(R.id.live_main_weekly);
        repositoryView = findView(R.id.live_main_repository);
        followRefreshView = findView(R.id.refresh_text_view);
        tabLayout = findView(R.id.tabs);
        viewPager = findView(R.id.slide_page);
        dataManager = appComponent().matchManager();
        initTabs();
    }

    /**
     * The order of add calls fixes the page positions: 0 is the real-time list and 1 is the
     * followed list, which is why badge updates target index 1.
     */
    private void initTabs() {
        PageItemList.Builder builder = new PageItemList.Builder(getContext());
        builder.add("即时", LiveMatchRealTimeFragment.class);
        builder.add("关注", LiveMatchFollowFragment.class);

        // The 2 only sizes the badge list's initial capacity; entries are added as the tab layout
        // creates each tab view.
        tabBadgeAdapter = new TabBadgeAdapter(getContext(), 2);
        tabLayout.setCustomTabView(tabBadgeAdapter);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), builder.build(), "common");
    }

    /**
     * Clears the adapter's fragment cache and re-attaches adapter and tabs, so child pages are
     * rebuilt; this runs on release and on every real sport switch.
     */
    private void setupViewPager() {
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setSlidable(false);
        pagerAdapter.clearCache();

        viewPager.setId(R.id.slide_page);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onExit() {
        finishScoreView.setOnClickListener(this);
        weeklyView.setOnClickListener(this);
        repositoryView.setOnClickListener(this);
        followRefreshView.setOnClickListener(this);
        settingsView.setOnClickListener(this);
    }

    /**
     * Reads the persisted sport before anything that depends on it: the pager, the selector's
     * initial value and the follow-count request.
     */
    @Override
    public void onRelease() {
        sportType = dataManager.getSportChannel();

        followPresenter         = new FollowMatchPresenter(this);
        visibilityHelper        = new WorldCupMatchesPresenter(this);

        setupViewPager();

        // Each selection in the radio group is routed to switchSportType, which ignores
        // reselecting the current channel.
        UiUtils.fillRadioGroup(SportChannel.ALL_CHANNELS, sportType, tabGroup, this::switchSportType);

        // Refresh events are posted 2500 ms later through a static method, so the queued runnable
        // holds no reference to this fragment.
        ThreadUtils.getMainHandler().postDelayed(LiveMainMatchFragment::registerEvents, 2500);

        updateFollowCount();
    }

    /**
     * Returns early when the channel is unchanged; otherwise the badge is reset and reloaded, then
     * the pager is rebuilt before the children are told the new sport.
     */
    private void switchSportType(SportChannel sportType) {
        if (this.sportType != sportType) {
            this.sportType = sportType;
            dataManager.setSportChannel(sportType);
        } else {
            return;
        }

        // 刷新 follow Tab
        updateFollowCount();

        setupViewPager();

        // 通知子fragment 更换了运动种类
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Only pages the adapter has cached can be notified; a position with no cached
            // fragment yields a value that fails the instanceof check and is skipped.
            Fragment fragment = pagerAdapter.getCachedFragment(i);
            if (fragment instanceof QuizCallback) {
                ((QuizCallback) fragment).onResult(sportType);
            }
        }
    }

    /**
     * Kicks off score and odds refreshing through the event bus rather than through a direct call.
     */
    private static void registerEvents() {
        EventBus.post(new StartRefreshScoreEvent());
        EventBus.post(new StartRefreshOddsEvent());
    }


    /**
     * After a pause, the current child page is told it is visible again before polling restarts.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug("t1 call onResume(): %s", getClass().getSimpleName());
        if (paused) {
            updateVisibility(false);
        }
        appComponent().liveRefreshTimer().startPolling();
        appComponent().liveRefreshTimer().startRefreshing();
    }

    /**
     * The child page is told it is hidden before polling stops, and the flag makes the next resume
     * re-show it.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.logDebug("t1 call onPause(): %s", getClass().getSimpleName());
        updateVisibility(true);
        appComponent().liveRefreshTimer().stopPolling();
        appComponent().liveRefreshTimer().stopRefreshing();
        paused = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.logDebug("t1 call onHiddenChanged(): hidden = [%s], %s", hidden, getClass().getSimpleName());
        super.onHiddenChanged(hidden);
        updateVisibility(hidden);
    }

    /**
     * visibilityHelper is detached only on hide; the show path just notifies the child page.
     */
    private void updateVisibility(boolean hidden) {
        if (hidden) {
            visibilityHelper.detach();
        }

        notifyChildVisibility(pagerAdapter, hidden);
    }

    /**
     * Only the current page is notified, and the loop breaks at it. On show it gets
     * lazyLoad(true), on hide onInvisible(true).
     */
    private void notifyChildVisibility(TabPagerAdapter adapter, boolean hidden) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment fragment = adapter.getCachedFragment(i);

            // 只处理当前显示的子fragment
            if (i != viewPager.getCurrentItem()) continue;

            if (fragment instanceof SimpleLazyFragment) {
                SimpleLazyFragment lazyFragment = (SimpleLazyFragment) fragment;
                Logger.logDebug("call callSubFragmentVisibleChanged(): adapter = [%s], hidden = [%s], hint:%s, fragment:%s",
                        adapter, hidden, lazyFragment.getUserVisibleHint(), fragment);
                if (!hidden) {
                    lazyFragment.lazyLoad(true);
                } else {
                    lazyFragment.onInvisible(true);
                }
            }

            break;
        }
    }

    /**
     * Four of the buttons open a fixed activity each; the refresh button instead acts on the
     * pager's first page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settings_text_view:
                Navigator.startActivity(getActivity(), FeaturesSetActivity.class);
                break;
            case R.id.live_main_finish_score:
                Navigator.startActivity(getActivity(), FinishScoreActivity.class);
                break;
            case R.id.live_main_weekly:
                Navigator.startActivity(getActivity(), WeeklyMatchActivity.class);
                break;
            case R.id.live_main_repository:
                Navigator.startActivity(getActivity(), RepositoryActivity.class);
                break;
            case R.id.refresh_text_view:
                // The jump to page 0 is posted 100 ms later, so the first child gets onComplete
                // immediately and the page switch happens afterwards.
                if (sportTypes.contains(sportType)) {
                    // 延迟切回第一页
                    RxThreadUtils.postDelay(this::resetToFirstPage, 100);
                    // 通知第一个子fragment
                    Fragment firstFragment = pagerAdapter.getCachedFragment(0);
                    if (firstFragment instanceof QuizCallback) {
                        ((QuizCallback) firstFragment).onComplete();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void resetToFirstPage() {
        viewPager.setCurrentItem(0);
    }

    /**
     * Does nothing for a null result or an empty match list, so stored matches and the badge keep
     * their previous state in that case.
     */
    @Override
    public void onMatchList(PBMatchList result) {
        if (result == null || !CollectionUtils.isNotEmpty(result.matches)) {
            return;
        }
        Logger.logVerbose("Follow PBMatchList:%s", result.matches);
        // Clears the manager's current matches before convertMatch refills them, so only matches
        // from this result remain.
        dataManager.clearMatches();// 初始化比赛数据存储结构

        Observable.from(result.matches)
                // 转换比赛信息
                .flatMap(this::convertMatch)
                .toList()
                // 构建关注的比赛信息
                .flatMap(this::buildFollowMatches)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(LiveMainMatchFragment::postFollowList, LiveMainMatchFragment::logError);
    }

    /**
     * Side effects: odds are refreshed, the item is registered in the match manager by id, and it
     * is marked top when the manager lists that id as top.
     */
    private Observable<MatchListItem> convertMatch(PBMatch match) {
        MatchListItem m = new MatchListItem(match);
        m.refreshOdds();
        dataManager.putMatchToCurrent(match.matchId, m);
        if (dataManager.isTopMatch(match.matchId)) {
            m.getBuilder().isTop(true);
        }
        return Observable.just(m);
    }

    /**
     * Sorting is delegated to the match manager; the result is wrapped so it can be chained with
     * flatMap.
     */
    private Observable<List> buildFollowMatches(List followMatchPbs) {
        return Observable.just(dataManager.sortMatchesByStatus(followMatchPbs));
    }

    /**
     * Posts the total with delta 0; for example, 5 matches post (5, 0), and the badge then shows 5
     * as an absolute value.
     */
    private static void postFollowList(List followMatchList) {
        // 发送关注比赛个数变化通知
        EventBus.post(new FollowCountChangeEvent(CollectionUtils.size(followMatchList), 0));
    }

    private static void logError(Throwable e) {
        Logger.logError(e, "execution occurs error:" + e);
    }


    @Override
    public void showLoading() {
        Logger.logDebug("call onGetFollowMatchNumberFailed():");
    }

    /**
     * Zeroes the stored badge counts but leaves the badge views as they are until the next
     * updateBadge call, then requests the count for the current sport.
     */
    private void updateFollowCount() {
        if (tabBadgeAdapter != null) {
            tabBadgeAdapter.resetCounts();
        }

        followPresenter.loadFollowMatchNumber(sportType.mapSportType().getValue());
    }

    /**
     * Index 1 is the followed tab from initTabs.
     */
    @Subscribe
    public void onFollowCountChangeEvent(FollowCountChangeEvent event) {
        tabBadgeAdapter.updateBadge(1, event.count, event.delta);
    }

    // ======================================== Badge Adapter ==============================================
    static class TabBadgeAdapter implements SmartTabLayout.TabProvider {
        private final LayoutInflater inflater;
        /**
         * Entries are inserted at each tab's position, so tabs must be created in ascending
         * position order starting at 0.
         */
        private List<TextView> badgeViews;
        /**
         * One stored count per created tab, parallel to badgeViews; updateBadge with a nonzero
         * delta adds to these values.
         */
        private List<Integer> counts = new ArrayList<>();

        /**
         * Only the inflater and the badge list's capacity are set here; the lists fill as tabs are
         * created.
         */
        private TabBadgeAdapter(Context context, int pageCount) {
            inflater = LayoutInflater.from(context);
            badgeViews = new ArrayList<>(pageCount);
        }

        /**
         * Inflates the badge tab layout, records its badge view and a zero count, and sets the
         * title from the pager adapter when that view exists.
         */
        @Override
        public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
            View tabView = inflater.inflate(R.layout.layout_badge_tab, container, false);
            TextView title = (TextView) tabView.findViewById(R.id.tab_item_textview);
            TextView countView = (TextView) tabView.findViewById(R.id.badge_textview);

            badgeViews.add(position, countView);
            counts.add(0);

            if (title != null) {
                title.setText(adapter.getPageTitle(position));
            }
            return tabView;
        }

        /**
         * A nonzero delta overrides value with stored + delta; for example, stored 3 with delta -1
         * gives 2, shown as "2". A result of 0 or less hides the badge, and the computed value is
         * stored either way. An index out of range is ignored.
         */
        private void updateBadge(int index, int value, int delta) {
            if (index >= 0 && index < badgeViews.size()) {
                if (delta != 0) {
                    value = counts.get(index) +delta;
                }
                if (value > 0) {
                    badgeViews.get(index).setText(String.valueOf(value));
                    badgeViews.get(index).setVisibility(View.VISIBLE);
                } else {
                    badgeViews.get(index).setVisibility(View.GONE);
                }
                counts.set(index, value);
            }
        }

        /**
         * Sets every stored count to 0, so a later delta update counts from zero instead of the
         * old total.
         */
        void resetCounts() {
            if (null != counts) {
                int size = counts.size();
                for (int i = 0; i < size; i++) {
                    counts.set(i, 0);
                }
            }
        }

    }
}
