/*
 * Hosts a group's quiz area: three tabs (matches, reward board, rules) under a sport-channel radio
 * row and a top bar with back, detail and refresh buttons. The channel row and the refresh button
 * act on the first tab's fragment through QuizCallback. Page switches and activity resume and
 * pause notify tab fragments through VisibilityCallback. initAdapter binds the views and builds
 * the tabs, and loadData attaches the listeners to those views. The group arrives as an injected
 * extra and is passed to the match tab and, by id, to the details screen.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.R;
import com.braviro.bobo.view.SlidableViewPage;
import com.braviro.common.autoannotation.Extra;
import com.braviro.commonui.view.tab.SmartTabLayout;

import unnamed.QuizCallback;
import unnamed.SportChannel;
import unnamed.UiUtils;
import unnamed.Navigator;
import unnamed.VisibilityCallback;
import unnamed.DeviceUtils;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.TabPagerAdapter;
import unnamed.PageItemList;

/**
 * 竞猜All页
 */
public class WinQuizAllActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Filled by the generated finder from the "mPBGroup" argument; initAdapter calls finish when
     * it is null.
     */
    @Extra PBGroup mPBGroup;

    /**
     * Index of the selected tab; starts at 0, the match tab.
     */
    private int mLastSelected = 0;

    private ImageButton btnTopBack;
    private RadioGroup rgChannel;
    private TextView btnDetail;
    private TextView btnRefresh;
    private TabPagerAdapter pagerAdapter;
    private SmartTabLayout tabLayout;
    private SlidableViewPage viewPager;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
        setContentView(R.layout.win_quiz_all_activity);
    }

    @Override
    public void initAdapter() {

        btnTopBack = (ImageButton) findViewById(R.id.top_back_button);
        rgChannel = (RadioGroup) findViewById(R.id.win_quiz_channel_group);
        btnDetail = (TextView) findViewById(R.id.win_quiz_detail_button);
        btnRefresh = (TextView) findViewById(R.id.win_quiz_refresh_button);
        tabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);
        viewPager = (SlidableViewPage) findViewById(R.id.view_pager);

        // With three tabs, a limit of 2 keeps every tab's page alive whichever one is showing.
        viewPager.setOffscreenPageLimit(2);

        if (mPBGroup == null) {
            Logger.logError("execution occurs error: mPBGroup can not null");
            finish();
        }
        initTabs();
        bindRadioGroup();
    }

    private void initTabs() {

        Bundle bundle = new Bundle();
        // Only the match tab receives the group; the reward and rule tabs get no arguments.
        bundle.putSerializable("KEY_GROUP", mPBGroup);

        PageItemList.Builder builder = new PageItemList.Builder(this);
        builder.add("赛事", WinQuizMatchFragment.class, bundle);
        builder.add("奖励榜", WinQuizRewardFragment.class);
        builder.add("规则", WinQuizRuleFragment.class);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), builder.build());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    private void bindRadioGroup() {
        // Football is the initial channel, and each pick calls selectType with the chosen channel.
        UiUtils.fillRadioGroup(SportChannel.SUPPORTED_CHANNELS, SportChannel.FOOTBALL, rgChannel, this::selectType);
    }

    private void selectType(SportChannel channel) {
        // Switches to the match tab before handing it the channel. A null fragment, or one that is
        // not a QuizCallback, is skipped.
        viewPager.setCurrentItem(0);

        Fragment fragment = pagerAdapter.getFragment(0);
        if (fragment != null && fragment instanceof QuizCallback) {
            ((QuizCallback) fragment).onResult(channel);
        }
    }

    @Override
    public void loadData() {
        // 增加页面切换监听器，动态加载tab数据
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Logger.logDebug("call onPageSelected(): position = [%s], mLastSelected = [%s]", position, mLastSelected);
                // The previously selected fragment gets onPageShown before the new one gets
                // showLoading. For a move from tab 0 to tab 2, tab 0 is notified first.
                if (mLastSelected >= 0) {
                    Fragment lastFragment = pagerAdapter.getFragment(mLastSelected);
                    if (lastFragment != null && lastFragment instanceof VisibilityCallback) {
                        ((VisibilityCallback)lastFragment).onPageShown();
                    }
                }

                Fragment fragment = pagerAdapter.getFragment(position);
                if (fragment != null && fragment instanceof VisibilityCallback) {
                    ((VisibilityCallback)fragment).showLoading();
                }
                // Recorded after both calls, so the next change treats this page as the previous
                // one.
                mLastSelected = position;
            }
        });

        btnTopBack.setOnClickListener(this);
        btnDetail.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_button:
                finish();
                break;
            case R.id.win_quiz_detail_button:
                Bundle bundle = new Bundle();
                bundle.putString("KEY_GROUP_ID", mPBGroup.groupId);
                // The manager flag from the group cache decides, in WinQuizDetailsActivity,
                // whether its tab strip is shown.
                bundle.putBoolean("KEY_IS_GROUP_OWNER", AppContext.component().groupCache().isGroupManager(mPBGroup));
                Navigator.startActivityWithBundle(this, WinQuizDetailsActivity.class, bundle);
                break;
            case R.id.win_quiz_refresh_button:
                // The switch to the first tab waits 100 ms, while onComplete on the first fragment
                // runs right away, before that switch.
                RxThreadUtils.postDelay(this::resetToFirstTab, 100L);

                Fragment fragment = pagerAdapter.getFragment(0);
                if (fragment != null && fragment instanceof QuizCallback) {
                    ((QuizCallback)fragment).onComplete();
                }
                break;
            default:
                break;
        }
    }

    private void resetToFirstTab() {
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resume and pause notify only the match tab, and only while it is the selected tab; other
        // tabs get no calls from here.
        if (mLastSelected == 0) {
            Fragment fragment = pagerAdapter.getFragment(0);
            if (fragment != null && fragment instanceof VisibilityCallback) {
                ((VisibilityCallback)fragment).showLoading();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mLastSelected == 0) {
            Fragment fragment = pagerAdapter.getFragment(0);
            if (fragment != null && fragment instanceof VisibilityCallback) {
                ((VisibilityCallback)fragment).onPageShown();
            }
        }
    }
}
