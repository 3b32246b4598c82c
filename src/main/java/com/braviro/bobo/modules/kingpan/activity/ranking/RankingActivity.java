/*
 * Hosts the leaderboard screen: a tab strip over a pager with four RankingFragment pages, each
 * told its board type through a bundle argument. setupToolbar sets the content view, initAdapter
 * sets the status bar, the top bar texts and the view fields, and releaseResources builds the
 * tabs. The top bar's right text opens WiningRecordActivity.
 */
package com.braviro.bobo.modules.kingpan.activity.ranking;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.protocol.quiz.PBPwTopType;
import com.braviro.commonui.view.tab.SmartTabLayout;

import unnamed.DeviceUtils;
import unnamed.Navigator;
import unnamed.PageItem;
import unnamed.PageItemList;
import unnamed.TabPagerAdapter;

public class RankingActivity extends BaseFragmentActivity {

    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_ranking);
    }

    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitleText(R.string.title_kingpan_ranking);
        topBarHandler.setRightText(R.string.title_wining_record);

        // setupTabs dereferences these two fields, so this method must have run before
        // releaseResources.
        tabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseResources() {
        setupTabs();
    }

    private void setupTabs() {
        tabLayout.setCustomTabView(R.layout.group_index_tab, R.id.tab_title);

        PageItemList.Builder itemList = new PageItemList.Builder(this);
        // Each page gets the integer value of one PBPwTopType; RankingFragment reads it back in
        // onEnter under the same key.
        itemList.add(PageItem.create("周榜", 1.0F, RankingFragment.class, createTypeArgs(PBPwTopType.WEEK.getValue())));
        itemList.add(PageItem.create("月榜", 1.0F, RankingFragment.class, createTypeArgs(PBPwTopType.MONTH.getValue())));
        itemList.add(PageItem.create("总榜", 1.0F, RankingFragment.class, createTypeArgs(PBPwTopType.OVERALL.getValue())));
        itemList.add(PageItem.create("总获奖", 1.0F, RankingFragment.class, createTypeArgs(PBPwTopType.AWARD_COUNT.getValue())));

        // The adapter also receives the activity's simple class name.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), itemList.build(), getClass().getSimpleName());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // ViewPager keeps up to this many pages on each side of the current one, so all four pages
        // here stay alive from any position.
        viewPager.setOffscreenPageLimit(3);

        adapter.notifyDataSetChanged();
    }

    private Bundle createTypeArgs(int type) {
        Bundle b = new Bundle();
        // The key must match the one RankingFragment reads in onEnter.
        b.putInt("KEY_KING_PAN_RANKING_TYPE", type);
        return b;
    }

    @Override
    public void onClickTopBarRightText(View v) {
        super.onClickTopBarRightText(v);
        Navigator.startActivity(this, WiningRecordActivity.class);
    }
}
