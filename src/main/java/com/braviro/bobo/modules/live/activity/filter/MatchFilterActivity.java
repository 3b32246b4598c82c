/*
 * Hosts LeagueFilterFragment, ConcedePointsFilterFragment and BigSmallFilterFragment as tabs of a
 * ViewPager under a TabView, each built from the same launch extras. The confirm button hands the
 * result to the visible page through ActivityCallback, and the back button calls onBackPressed.
 */
package com.braviro.bobo.modules.live.activity.filter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.view.TabView;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCallback;
import unnamed.DeviceUtils;
import unnamed.TabPagerAdapter;
import unnamed.PageItem;
import unnamed.PageItemList;

public class MatchFilterActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TabView tabView;
    private TextView confirmButton;

    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_match_filter);

        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        backButton = (ImageButton) findViewById(R.id.iBtn_back);
        tabView = (TabView) findViewById(R.id.tabView);
        confirmButton = (TextView) findViewById(R.id.txt_confirm);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        setupPager();
    }

    private void setupPager() {
        Bundle extras = getIntent().getExtras();
        PageItemList.Builder builder = new PageItemList.Builder(this);
        // All three pages get the same extras bundle, so each reads its own keys from the launch
        // intent.
        builder.add("赛事筛选", LeagueFilterFragment.class, extras);
        builder.add("让球初盘", ConcedePointsFilterFragment.class, extras);
        builder.add("大小初盘", BigSmallFilterFragment.class, extras);

        PageItemList pageList = builder.build();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageList);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive from any position, so a page's choices survive
        // switching tabs.
        viewPager.setOffscreenPageLimit(2);

        List<String> titles = new ArrayList<>();
        for (PageItem item : pageList) {
            titles.add(item.getTitle().toString());
        }
        tabView.setTabs(titles);
        tabView.setViewPager(viewPager);
        tabView.setSelectedTab(0);

        pagerAdapter.notifyDataSetChanged();

        // KEY_FILTER_ACTION picks the starting page: 101, 102 and 103 open pages 0, 1 and 2. Any
        // other value, including the default 0, stays on the first tab.
        int filterAction = getIntent().getIntExtra("KEY_FILTER_ACTION", 0);
        switch (filterAction) {
            case 101:
                viewPager.setCurrentItem(0);
                break;
            case 102:
                viewPager.setCurrentItem(1);
                break;
            case 103:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void loadData() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iBtn_back:
                onBackPressed();
                break;
            case R.id.txt_confirm:
                // Confirmation goes to the page now shown, and a page that does not implement
                // ActivityCallback ignores it.
                Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
                if (fragment instanceof ActivityCallback) {
                    ((ActivityCallback) fragment).accept(this);
                }
                break;
        }
    }
}
