/*
 * Shows one match, fetched by the id from the launching Intent, as a header with teams, score,
 * date, weather and live-channel buttons above a tabbed pager. The pager is built only in the
 * success callback of getMatchById, after match is stored, so the tab arguments can carry the
 * sport type and team names; on failure nothing happens beyond logging. The requested tab is
 * resolved to a pager position before the fetch, and page changes update tab title state and
 * notify pages that implement VisibilityCallback. Score updates arrive through
 * onMatchScoreChangedEvent, and tapping the points tab loads league standings, reusing cached data
 * for up to two days, before opening a league or cup standings screen.
 */
package com.braviro.bobo.modules.live.activity.group;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.modules.live.activity.data.MatchDataFragment;
import com.braviro.bobo.modules.live.activity.exponent.ExponentFragment;
import com.braviro.bobo.modules.live.activity.integral.CupIntegralActivity;
import com.braviro.bobo.modules.live.activity.integral.LeagueIntegralActivity;
import com.braviro.bobo.modules.live.activity.video.MatchPointsFragment;
import com.braviro.bobo.protocol.channel.PBLiveChannel;
import com.braviro.bobo.protocol.match.PBLeagueType;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.protocol.match.PBMatchType;
import com.braviro.bobo.protocol.match.PBSportType;
import com.qiniu.R;

import java.util.Date;
import java.util.List;

import unnamed.ResponseCallback;
import unnamed.BaseViewHolder;
import unnamed.ButtonClickListener;
import unnamed.DeviceUtils;
import unnamed.EventTracker;
import unnamed.ItemListAdapter;
import unnamed.LeagueItem;
import unnamed.LiveGroupActivityBinding;
import unnamed.Logger;
import unnamed.MainTab;
import unnamed.MatchScoreChangedEvent;
import unnamed.MatchListItem;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.PageItem;
import unnamed.TabPagerAdapter;
import unnamed.PageItemList;
import unnamed.RemoteConfig;
import unnamed.ResultSubscriber;
import unnamed.StringUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;
import unnamed.VisibilityCallback;
import org.greenrobot.eventbus.Subscribe;

public class LiveGroupActivity extends BaseFragmentActivity {
    private String matchId;
    private LiveGroupActivityBinding binding;
    private PBMatch match;
    private ItemListAdapter<PBLiveChannel> channelAdapter;
    private TabPagerAdapter pagerAdapter;
    /**
     * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000, the age after which cached
     * league data is reloaded.
     */
    private long intervalTime = 2 * 24 * 60 * 60 * 1000;
    /**
     * Pager position to open, set by resolveDefaultTab; it starts as the Groups code.
     */
    private int smartTab = MainTab.Groups.getCode();
    private int matchType;
    /**
     * Passed as KEY_SHOW_OTHER_VIEW to the data and analysis tabs; no path here sets it to true.
     */
    private boolean showDataIndex = false;

    @Override
    public void setupToolbar() {
        binding = DataBindingUtil.setContentView(this, R.layout.live_group_activity);
        DeviceUtils.setTranslucentStatusBar(this);
        matchId = getIntent().getStringExtra("KEY_LIVE_MATCH");
        // A missing extra falls back to Groups, which keeps the default tab.
        matchType = getIntent().getIntExtra("KEY_LIVE_MATCH_TYPE", MainTab.Groups.getCode());

        //设置默认打开页面tab
        resolveDefaultTab();
        Logger.logDebug("smart_tabs:%s;%s", matchId, matchType);

    }

    private void resolveDefaultTab() {
        // Codes other than Data, Analyze and Exponent leave smartTab at the Groups code.
        if (matchType == MainTab.Data.getCode()) {
            showDataIndex = false;
            smartTab = MainTab.Data.getCode();
        } else if (matchType == MainTab.Analyze.getCode()) {
            showDataIndex = false;
            smartTab = MainTab.Analyze.getCode();
        } else if (matchType == MainTab.Exponent.getCode()) {
            showDataIndex = false;
            smartTab = MainTab.Exponent.getCode();
        }

        // setupPager never adds a Pan page, so, treating MainTab codes as pager positions, any
        // code above Pan's is moved down by one to reach the page actually built in that slot.
        if (smartTab > MainTab.Pan.getCode()) {
            smartTab--;
        }
    }


    @Override
    public void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listView.setLayoutManager(layoutManager);
        // channelAdapter is created here and must exist before the match response fills it in
        // releaseResources.
        binding.listView.setAdapter(createChannelAdapter());
    }

    @Override
    public void loadData() {
        binding.tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // -1 until the first selection; it is kept across calls so each selection knows which
            // page came before it.
            private int mSelectedPosition = -1;

            @Override
            public void onPageSelected(int position) {
                Logger.logDebug("call onPageSelected(): position = [%s]", position);

                // The previous page gets onPageShown only when its position is above 0, so leaving
                // the first page skips that call; the newly selected page then gets showLoading.
                if (mSelectedPosition > 0) {
                    Fragment fragment = pagerAdapter.getFragment(mSelectedPosition);
                    if (fragment != null && fragment instanceof VisibilityCallback) {
                        VisibilityCallback callback = (VisibilityCallback) fragment;
                        callback.onPageShown();
                    }
                }

                Fragment fragment = pagerAdapter.getFragment(position);
                if (fragment != null && fragment instanceof VisibilityCallback) {
                    VisibilityCallback callback = (VisibilityCallback) fragment;
                    callback.showLoading();
                }

                setTabSelected(position);

                mSelectedPosition = position;
            }
        });
    }

    private void setTabSelected(int currentPosition) {
        // Marks only the chosen tab's title as selected, so its layout can style it; every other
        // tab title is cleared.
        for (int i = 0; i < binding.tabLayout.getChildCount(); i++) {
            View view = binding.tabLayout.getTabAt(i);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            if (currentPosition == i) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }

    @Override
    public void releaseResources() {
        int pointType = PBMatchType.ALL_MATCH.getValue();
        String token = appComponent().userSession().getUserId();
        // This response drives the whole screen; if it fails, only a log line is written and the
        // pager is never set up.
        appComponent().remoteMatchRepository().getMatchById(pointType, token, matchId, true, new ResponseCallback<PBMatch>() {
            @Override
            public void onSuccess(PBMatch pbMatch, int resultCode, String token) {
                Logger.logDebug("getMatchById pbMatch:[%s] liveMatch size:[%d]", pbMatch, pbMatch.webLiveChannels.size());
                match = pbMatch;
                if (pbMatch.type == PBSportType.FOOTBALL_MATCH.getValue()) {
                    binding.shareImage.setImageResource(R.drawable.live_share_football);
                } else {
                    binding.shareImage.setImageResource(R.drawable.live_share_basketball);
                }

                // An empty channel list leaves the list view's visibility as it was.
                if (pbMatch.webLiveChannels.size() != 0) {
                    channelAdapter.clear();
                    channelAdapter.addAll(pbMatch.webLiveChannels);
                    channelAdapter.notifyDataSetChanged();
                    // The two RemoteConfig checks run in this order, so hiding under the mode flag
                    // wins over showing.
                    if (!RemoteConfig.isReviewVersion()) {
                        binding.listView.setVisibility(View.VISIBLE);
                    }
                    if (RemoteConfig.isReviewMode()) {
                        binding.listView.setVisibility(View.GONE);
                    }
                }

                binding.leftTitleView.setText(MatchListItem.getHomeTeamName(match));
                binding.rightTitleView.setText(MatchListItem.getAwayTeamName(match));

                // The match manager decides from the status whether a score is shown; otherwise
                // "vs" is displayed, the same rule onMatchScoreChangedEvent applies.
                if (LiveGroupActivity.this.appComponent().matchManager().isCurrentSelected(pbMatch.status)) {
                    binding.subtitleView.setText(StringUtils.format("{0}:{1}", pbMatch.homeScore, pbMatch.awayScore));
                } else {
                    binding.subtitleView.setText("vs");
                }
                // matchDate is read by position: characters 4–5 and 6–7 are joined by a dash for
                // the title, and 8–9 and 10–11 by a colon for the status line, so it must be at
                // least 12 characters long.
                binding.titleView.setText(StringUtils.format("{0}-{1}", pbMatch.matchDate.substring(4, 6), pbMatch.matchDate.substring(6, 8)));
                binding.statusView.setText(StringUtils.format("{0}:{1}", pbMatch.matchDate.substring(8, 10), pbMatch.matchDate.substring(10, 12)));

                //设置天气和温度
                binding.countView.setText(NullSafe.nullToEmpty(pbMatch.weather));
                binding.timeView.setText(NullSafe.nullToEmpty(pbMatch.temperature));
                // Built last so that buildTabArgs sees the stored match.
                setupPager();
            }

            @Override
            public void onFailure(PBMatch cause, int resultCode, String token) {
                Logger.logDebug("getMatchById resultCode:[%d]", resultCode);
            }
        }, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appComponent().userSession().isLoggedIn()) {
            // A static flag that is true while this screen is in front with a signed-in user;
            // onPause and onDestroy clear it.
            AppContext.bHasTopUser = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppContext.bHasTopUser = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContext.bHasTopUser = false;
        RxThreadUtils.requestGc();
    }

    public PBMatch getMatch() {
        // Null until getMatchById succeeds; onMatchScoreChangedEvent may later replace it.
        return match;
    }

    private void setupPager() {
        binding.tabLayout.setCustomTabView(R.layout.item_match_group_tab, R.id.tv_title);
        PageItemList.Builder listBuilder = new PageItemList.Builder(this);
        Bundle groupsBundle = new Bundle();
        // Pages in order: Groups, Data, then Analyze and Exponent unless the RemoteConfig mode
        // flag is on, then Point, which gives five pages or three.
        listBuilder.add(PageItem.create(MainTab.Groups.getLabel(), 1.0f, LiveGroupsFragment.class, groupsBundle));
        // Data and Analyze both use MatchDataFragment and differ only by KEY_MATCH_DATA_TYPE.
        listBuilder.add(PageItem.create(MainTab.Data.getLabel(), 1.0f, MatchDataFragment.class, buildTabArgs("data", showDataIndex, true)));

        if (!RemoteConfig.isReviewMode()) {
            listBuilder.add(PageItem.create(MainTab.Analyze.getLabel(), 1.0f, MatchDataFragment.class, buildTabArgs("analysis", showDataIndex, true)));
            listBuilder.add(PageItem.create(MainTab.Exponent.getLabel(), 1.0f, ExponentFragment.class, buildTabArgs("exponent", true, false)));
        }
        Bundle bundle = new Bundle();
        listBuilder.add(PageItem.create(MainTab.Point.getLabel(), 1.0f, MatchPointsFragment.class, bundle));


        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), listBuilder.build());
        binding.pager.setAdapter(pagerAdapter);
        int OFFSCREEN_COUNT = 2;
        // Keeps two pages on each side of the current one alive while swiping.
        binding.pager.setOffscreenPageLimit(OFFSCREEN_COUNT);
        binding.tabLayout.setViewPager(binding.pager);
        pagerAdapter.notifyDataSetChanged();
        // Applied after the adapter is attached, so the position from resolveDefaultTab selects an
        // existing page.
        binding.pager.setCurrentItem(smartTab);

        // The tab click listeners need the tab views that setViewPager has just created.
        bindTabClick();
    }

    private Bundle buildTabArgs(String matchDataType, boolean showDataIndex, boolean showAd) {
        // Every bundle carries the match id and both flags.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MATCH_ID", matchId);
        // Sport type and team names are added only for a non-empty data type and a loaded match;
        // every caller here passes a type and runs after match is set.
        if (StringUtils.isNotEmpty(matchDataType)) {
            bundle.putString("KEY_MATCH_DATA_TYPE", matchDataType);
            if (match != null) {
                bundle.putInt("KEY_MATCH_SPORT_TYPE", NullSafe.toInt(match.type));
                bundle.putString("KEY_MATCH_HOME_NAME", MatchListItem.getHomeTeamName(match));
                bundle.putString("KEY_MATCH_AWAY_NAME", MatchListItem.getAwayTeamName(match));
            }
        }
        bundle.putBoolean("KEY_SHOW_OTHER_VIEW", showDataIndex);
        bundle.putBoolean("KEY_SHOW_H5_AD", showAd);
        return bundle;
    }

    private RecyclerView.Adapter createChannelAdapter() {
        channelAdapter = new ItemListAdapter<PBLiveChannel>(this) {

            @Override
            public BaseViewHolder<PBLiveChannel> newHolder(Context context, ViewGroup parent, int viewType) {
                final BaseViewHolder<PBLiveChannel> holder = new BaseViewHolder<>(View.inflate(parent.getContext(), R.layout.item_live_channel, null));
                // The item is read from the holder when the click happens, so the listener follows
                // whatever item the holder is bound to at that time.
                holder.itemView.setOnClickListener(new ButtonClickListener() {
                    @Override
                    public void onButtonClick(View v) {
                        if (match != null) {
                            onVideoClick(match.status, holder.getItem().url, holder.getItem().name);
                        }
                    }
                });
                return holder;
            }

            @Override
            public void bindItem(BaseViewHolder<PBLiveChannel> holder, int position, PBLiveChannel item) {
                TextView textView = (TextView) holder.getView(R.id.liver_name);
                ViewUtils.setText(textView, item.name);
            }

        };
        return channelAdapter;
    }


    private void bindTabClick() {

        binding.tabLayout.setOnTabClickListener(this::trackTabSelected);
        setupIntegralTab();

    }

    private void trackTabSelected(int index) {
        // Tab titles are compared with MainTab labels as strings to choose the analytics event;
        // tabs with any other title send nothing.
        PageItem pageItem = pagerAdapter.getPageItem(index);
        if (StringUtils.isEqual(String.valueOf(pageItem.getTitle()), MainTab.Pan.getLabel())) {
            EventTracker.onEvent("match_kingpan");
        } else if (StringUtils.isEqual(String.valueOf(pageItem.getTitle()), MainTab.Data.getLabel())) {
            EventTracker.onEvent("match_data");
        } else if (StringUtils.isEqual(String.valueOf(pageItem.getTitle()), MainTab.Analyze.getLabel())) {
            EventTracker.onEvent("match_analysis");
        }
    }


    //积分榜tab
    private void setupIntegralTab() {
        // The points tab's position is its MainTab code minus this base; with the mode flag on,
        // Analyze and Exponent are absent, so two fewer pages come before it and the base is
        // larger by two.
        int tabBase = RemoteConfig.isReviewMode() ? 3 : 1;
        int position = MainTab.Point.getCode() - tabBase;
        binding.tabLayout.getTabAt(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent("integral_page");
                if (match == null) {
                    return;
                }
                //缓存过期或没有缓存数据时重新请求，否则直接展示缓存
                if (((new Date().getTime() - Long.valueOf(appComponent().matchInfoHelper().getInfoTime())) > intervalTime) || appComponent().matchManager().getCurrentStore().getLeagueGroups().size() <= 0) {
                    appComponent().leagueRepository().loadLeagues(new ResultSubscriber<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // The timestamp, the raw result and the parsed list are all stored
                            // before gotoIntegral runs, so it reads fresh data.
                            appComponent().matchInfoHelper().saveInfoTime(String.valueOf(new Date().getTime()));
                            appComponent().matchInfoHelper().saveMatchInfo(result);
                            appComponent().matchInfoHelper().getMatchInfoList(result);
                            gotoIntegral();
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            super.onFailure(errorMsg);
                            ToastUtils.showBottomToast("加载数据失败");
                        }
                    });
                } else {
                    gotoIntegral();
                }
            }
        });
    }

    private void gotoIntegral() {
        // Picks the first stored league whose leagueId equals the store's identity() of this
        // match's leagueId; when none matches, a toast is shown and nothing opens.
        LeagueItem leagueItem = null;
        Intent intent = new Intent();
        List<LeagueItem> model = appComponent().matchManager().getCurrentStore().getLeagueGroups();
        Logger.logDebug("gotoIntegral:%s", match.league.leagueId);
        for (LeagueItem item : model) {
            Logger.logDebug("gotoIntegral2:%s", item);
            if (item.getPbLeague() != null && NullSafe.nullToEmpty(item.getPbLeague().leagueId).equals(appComponent().matchManager().getCurrentStore().identity(match.league.leagueId))) {
                leagueItem = item;
                break;
            }
        }
        if (leagueItem == null) {
            ToastUtils.showBottomToast("该赛事没有数据");
        } else {
            // Only the LEAGUE type opens LeagueIntegralActivity; any other type opens the cup
            // screen.
            if (NullSafe.toInt(leagueItem.getPbLeague().leagueType) == PBLeagueType.LEAGUE.getValue()) {
                intent.setClass(this, LeagueIntegralActivity.class);
            } else {
                intent.setClass(this, CupIntegralActivity.class);
            }
            intent.putExtra("KEY_LEAGUE_INTEGRAL_DATA", leagueItem);
            startActivity(intent);
        }
    }

    private void onVideoClick(Integer matchStatus, String url, String liverName) {
        // Checked in order: a match that has not started, then an empty URL, each gives a toast;
        // only a started match with a URL opens the web view.
        if (NullSafe.toInt(matchStatus) == PBMatchStatus.NOT_START.getValue()) {
            ToastUtils.showBottomToast("比赛未开始，暂无视频数据");
        } else if (StringUtils.isEmpty(url)) {
            ToastUtils.showBottomToast("暂无视频数据");
        } else {
            Navigator.openLiveWebView(this, url, liverName);
        }
    }

    @Subscribe
    public void onMatchScoreChangedEvent(MatchScoreChangedEvent event) {
        Logger.logDebug("call onMatchScoreChangedEvent(): event = [%s]", event);
        // Events without a match are ignored, and the rest apply only when their matchId equals
        // the shown match's id.
        if (event.pbMatch == null) {
            return;
        }
        if (match != null && match.matchId.equals(event.pbMatch.matchId)) {
            // Only the stored match and the score text change; teams, date and channels stay as
            // they were first loaded.
            match = event.pbMatch;
            if (LiveGroupActivity.this.appComponent().matchManager().isCurrentSelected(event.pbMatch.status)) {
                binding.subtitleView.setText(StringUtils.format("{0}:{1}", event.pbMatch.homeScore, event.pbMatch.awayScore));
            } else {
                binding.subtitleView.setText("vs");
            }
        }
    }
}
