/*
 * Builds a tabbed pager of six daily reward-history pages, each a WinQuizFragment given one date
 * string. onEnter computes the dates from the server clock and posts setupPager to the main
 * handler. onExit adds a page listener that calls onPageShown on the page being left and
 * showLoading on the newly selected page. Only the first page is told through its arguments to
 * load at once, because it is shown without any page change.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.common.autoannotation.Layout;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.DateUtil;
import unnamed.TabPagerAdapter;
import unnamed.GroupWinQuizRewardBinding;
import unnamed.Logger;
import unnamed.PageItem;
import unnamed.PageItemList;
import unnamed.ThreadUtils;
import unnamed.VisibilityCallback;

/**
 * Description:赢球蛋 - 提供每日排行数据
 */
 @Layout(R.layout.group_win_quiz_reward)
public class WinQuizRewardFragment extends BaseBDFragment<GroupWinQuizRewardBinding> {

    private TabPagerAdapter pagerAdapter;
    private List<String> dayList = new ArrayList<>();

    private Runnable refreshTask;

    /**
     * Set once the server hour reaches 11 and never cleared afterwards.
     */
    private boolean useNextDay = false;


    //初始化动作
    @Override
    public void onEnter() {
        // Keeps one neighbor page on each side alive; those neighbors do not load until selected,
        // since only page 0 loads from its arguments.
        getBinding().viewPager.setOffscreenPageLimit(1);
        initDayList();
        scheduleRefresh(0L);
    }

    @Override
    public void onRelease() {
    }

    //初始化最近6天的日期, 11点前从昨日开始
    private void initDayList() {
        Calendar cal = Calendar.getInstance();
        long currentTime = AppContext.component().matchManager().getServerTime();
        cal.setTimeInMillis(currentTime);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        Logger.logDebug("initDayList:HOUR_OF_DAY = %s;", hour);
        // For example, at 10:59 server time the list runs from yesterday back six days; at 11:00
        // it starts with today and ends five days back.
        if (hour >= 11) {
            useNextDay = true;
        }
        for (int i = 0; i < 6; i++) {
            if (useNextDay) {
                String today = DateUtil.DATE_FORMAT.format(cal.getTime());
                dayList.add(today);
                cal.add(Calendar.DATE, -1);
            } else {
                cal.add(Calendar.DATE, -1);
                String before = DateUtil.DATE_FORMAT.format(cal.getTime());
                dayList.add(before);
            }

        }
        Logger.logDebug("call initDayList():cal.getTime() = [%s], mDays = [%s]", cal.getTime(), dayList);


    }

    /**
     * Removes any pending setupPager post before queuing a new one, so at most one waits. A delay
     * of 0 still runs it after the current main-thread work.
     */
    private synchronized void scheduleRefresh(long delay) {
        if (refreshTask != null) {
            ThreadUtils.getMainHandler().removeCallbacks(refreshTask);
        }
        refreshTask = this::setupPager;
        ThreadUtils.getMainHandler().postDelayed(refreshTask, delay);
    }

    @Override
    public void onExit() {
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // A value of -1 means no page has been selected yet, so the first selection only
            // notifies the new page.
            private int lastPosition = -1;
            @Override public void onPageSelected(int position) {
                Logger.logDebug("call onPageSelected(): position = [%s]", position);
                if (lastPosition >= 0) {
                    Fragment lastVisibleFragment = pagerAdapter.getFragment(lastPosition);
                    if (lastVisibleFragment != null && lastVisibleFragment instanceof VisibilityCallback) {
                        ((VisibilityCallback) lastVisibleFragment).onPageShown();
                    }
                }
                Fragment currentVisibleFragment = pagerAdapter.getFragment(position);
                if (currentVisibleFragment != null && currentVisibleFragment instanceof VisibilityCallback) {
                    ((VisibilityCallback) currentVisibleFragment).showLoading();
                }
                lastPosition = position;
            }
        });
    }


    private void setupPager() {
        PageItemList.Builder builder = new PageItemList.Builder(getActivity());
        for (int i = 0; i < dayList.size(); i++) {
            // The page index doubles as the ranking type, the full date string is the request key,
            // and the tab title drops the first five characters of that string.
            addDayPage(builder, i, dayList.get(i), dayList.get(i).substring(5, dayList.get(i).length()));
        }
        // Each call builds a new adapter from dayList, replacing the previous one.
        pagerAdapter = new TabPagerAdapter(getFragmentManager(), builder.build());
        getBinding().viewPager.setAdapter(pagerAdapter);

        getBinding().tabLayout.setViewPager(getBinding().viewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    private void addDayPage(PageItemList.Builder builder, int kingPanRankingType, String areaType, String currentDay) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_AREA_TYPE", areaType);
        bundle.putInt("KEY_KING_PAN_RANKING_TYPE", kingPanRankingType);
        if(kingPanRankingType==0){//第一页不等待页面切换, 直接加载
            bundle.putBoolean("KEY_SHOW_OTHER_VIEW",true);
        }else{
            bundle.putBoolean("KEY_SHOW_OTHER_VIEW",false);
        }
        builder.add(PageItem.create(currentDay, 1.0F, WinQuizFragment.class, bundle));
    }


}
