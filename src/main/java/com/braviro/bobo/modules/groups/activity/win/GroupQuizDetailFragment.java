/*
 * Builds a tab strip of six recent days for one group, each tab hosting a
 * GroupQuizDetailDateFragment for that day. onRelease reads the group id and calls initDayList,
 * which derives the dates from server time. initDayList then schedules setupPager on the main
 * thread through postRefresh. setupPager turns dayList into pages and passes each page the day
 * string and the group id under the keys the date fragment reads.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.os.Bundle;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.view.SlidableViewPage;
import com.braviro.commonui.view.tab.SmartTabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.DateUtil;
import unnamed.ThreadUtils;
import unnamed.Logger;
import unnamed.TabPagerAdapter;
import unnamed.PageItem;
import unnamed.PageItemList;

public class GroupQuizDetailFragment extends BaseFragment {
    private SmartTabLayout tabLayout;
    private SlidableViewPage viewPager;
    private TabPagerAdapter pagerAdapter;

    private String groupId;

    /**
     * Day strings in tab order, newest first, filled by initDayList.
     */
    private List<String> dayList = new ArrayList<>();

    /**
     * The last posted reload, kept so postRefresh can cancel it before posting another.
     */
    private Runnable refreshTask;

    /**
     * Set when the server hour is 11 or later; it decides whether today's date is the first tab.
     */
    private boolean afternoonMode = false;

    @Override
    public int getLayoutResId() {
        return R.layout.group_quiz_detail_fragment;
    }

    @Override
    public void onEnter() {
        tabLayout = (SmartTabLayout) findView(R.id.group_quiz_detail_tabs);
        viewPager = (SlidableViewPage) findView(R.id.group_quiz_detail_pager);
    }

    @Override
    public void onExit() {

    }

    @Override
    public void onRelease() {
        Bundle bundle = getArguments();
        groupId = bundle.getString("KEY_GROUP_ID");
        initDayList();
    }

    private void initDayList() {
        Calendar c = Calendar.getInstance();
        // Server time, not the device clock, decides both the hour check and the dates.
        c.setTimeInMillis(AppContext.component().matchManager().getServerTime());
        Logger.logDebug("initDayList:%s;", c.get(Calendar.HOUR_OF_DAY));
        //11点前不显示当日的
        if (c.get(Calendar.HOUR_OF_DAY) >= 11) {
            afternoonMode = true;
        }

        // At 14:00 afternoonMode is set and each pass formats before stepping back, giving today
        // and the five days before. At 09:00 each pass steps back first, giving yesterday through
        // six days ago. Either way six entries are added.
        for (int i = 0; i < 6; i++) {
            if (afternoonMode) {
                dayList.add(DateUtil.DATE_FORMAT.format(c.getTime()));
                c.add(Calendar.DATE, -1);
            } else {
                c.add(Calendar.DATE, -1);
                dayList.add(DateUtil.DATE_FORMAT.format(c.getTime()));
            }
        }

        // A delay of 0 still posts the pager build to the main handler instead of running it
        // inline.
        postRefresh(0);
    }

    /**
     * Removes any pending reload before posting a new one, so repeated calls within the delay
     * build the pager once; synchronized guards the swap of refreshTask.
     */
    private synchronized void postRefresh(long delayMills) {
        if (refreshTask != null) {
            ThreadUtils.getMainHandler().removeCallbacks(refreshTask);
        }
        refreshTask = this::reload;
        ThreadUtils.getMainHandler().postDelayed(refreshTask, delayMills);
    }

    private void reload() {
        setupPager();
    }

    /**
     * 部署TAB页
     */
    public void setupPager() {
        PageItemList.Builder builder = new PageItemList.Builder(getContext());
        for (int i = 0; i < dayList.size(); i++) {
            // The tab title is the day string with its first five characters removed, while the
            // full string goes into the page arguments.
            addDayTab(builder, i, dayList.get(i), dayList.get(i).substring(5, dayList.get(i).length()));
        }

        // A new adapter is built on each call and replaces the pager's previous pages.
        pagerAdapter = new TabPagerAdapter(getFragmentManager(), builder.build());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    private void addDayTab(PageItemList.Builder builder, int position, String day, String tabName) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CURRENT_DAY", day);
        bundle.putString("KEY_GROUP_ID", groupId);

        // Each day page gets weight 1.0, and the bundle keys match those read in
        // GroupQuizDetailDateFragment.onRelease.
        builder.add(PageItem.create(tabName, 1.0f, GroupQuizDetailDateFragment.class, bundle));
    }
}
