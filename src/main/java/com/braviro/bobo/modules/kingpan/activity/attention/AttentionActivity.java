/*
 * Shows a screen with two tabs, a quiz list and a followed-user list, paged in a ViewPager under a
 * SmartTabLayout. setupToolbar inflates the layout, initAdapter sets the status bar and title and
 * finds the tab strip and pager, and releaseResources builds the pages. Each step uses views the
 * one before it produced, so the base class has to call them in that order.
 */
package com.braviro.bobo.modules.kingpan.activity.attention;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.commonui.view.tab.SmartTabLayout;
import com.qiniu.R;

import unnamed.DeviceUtils;
import unnamed.PageAdapter;
import unnamed.PageItem;
import unnamed.PageItemList;

public class AttentionActivity extends BaseFragmentActivity {


    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_attention);
    }

    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);

        topBarHandler.setTitle(R.string.attention);
        tabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseResources() {
        setupTabs();
    }


    /**
     * Both pages get equal weight and an empty Bundle, so neither fragment receives arguments.
     */
    private void setupTabs() {
        tabLayout.setCustomTabView(R.layout.tab_item_indicator, R.id.text);
        PageItemList.Builder builder = new PageItemList.Builder(this);
        builder.add(PageItem.create("最新竞猜", 1.0F, AttentionNewQuizFragment.class, new Bundle()));
        builder.add(PageItem.create("关注用户", 1.0F, AttentionUserFragment.class, new Bundle()));

        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), builder.build());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        adapter.notifyDataSetChanged();
    }
}
