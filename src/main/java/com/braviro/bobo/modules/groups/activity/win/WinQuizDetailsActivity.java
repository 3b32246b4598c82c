/*
 * Two-tab screen for quiz details: a personal tab and a group tab that receives the group id.
 * initAdapter binds the tab layout and the pager, which releaseResources then uses.
 * releaseResources reads the group id and owner flag from the intent, turns off swiping with
 * setSlidable(false) and builds the tabs. The tab strip is hidden unless the owner flag is true.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.os.Bundle;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.view.SlidableViewPage;
import com.braviro.commonui.view.tab.SmartTabLayout;

import unnamed.DeviceUtils;
import unnamed.TabPagerAdapter;
import unnamed.PageItemList;

public class WinQuizDetailsActivity extends BaseFragmentActivity {

    private SmartTabLayout tabLayout;
    private SlidableViewPage viewPager;

    private String groupId;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.win_quiz_details_activity);
    }

    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);

        topBarHandler.setTitle(R.string.win_quiz_details_title);

        tabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);
        viewPager = (SlidableViewPage) findViewById(R.id.view_pager);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseResources() {
        groupId = getIntent().getStringExtra("KEY_GROUP_ID");

        viewPager.setSlidable(false);

        // The owner flag defaults to false, so a caller that leaves it out gets the hidden tab
        // strip.
        if (getIntent().getBooleanExtra("KEY_IS_GROUP_OWNER", false)) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        initTabs();
    }

    private void initTabs() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_GROUP_ID", groupId);

        PageItemList.Builder builder = new PageItemList.Builder(this);
        builder.add(getString(R.string.win_quiz_personal_tab), PersonalQuizDetailFragment.class);
        builder.add(getString(R.string.win_quiz_group_tab), GroupQuizDetailFragment.class, bundle);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), builder.build());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager);
        // With two pages, a limit of 1 keeps both pages alive.
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter.notifyDataSetChanged();
    }
}
