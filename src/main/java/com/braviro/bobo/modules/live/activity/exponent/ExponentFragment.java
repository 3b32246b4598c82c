/*
 * Hosts the odds tabs for one match. It reads the match arguments and builds one
 * ExponentItemFragment per odds type: YaPei, OuPei and DaXiao, plus KaiLi for football only. Each
 * tab gets its own copy of the shared arguments and its own KEY_EXPONENT_TYPE. The pager shows
 * segment-style tabs, and a football header ad is added when no group ID is given. As a
 * VisibilityCallback, it forwards showLoading and onPageShown to the current child. Once onExit
 * has run, tab changes call onPageShown on the page being left and showLoading on the page
 * selected, with currentPage tracking the index.
 */
package com.braviro.bobo.modules.live.activity.exponent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.advertisement.PBAd;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.view.SlidableViewPage;
import com.braviro.commonui.view.tab.SmartTabLayout;
import com.qiniu.R;

import java.util.List;

import unnamed.AdManager;
import unnamed.CollectionUtils;
import unnamed.TabPagerAdapter;
import unnamed.OddsType;
import unnamed.PageItemList;
import unnamed.PageRoute;
import unnamed.StringArrayUtil;
import unnamed.VisibilityCallback;

public class ExponentFragment extends BaseFragment implements VisibilityCallback {

    /**
     * These defaults are overwritten in onEnter. Bundle.getString returns null for a missing key,
     * so matchId can end up null there.
     */
    private String matchId = "0";
    private String matchDataType = "";
    private String groupId;
    private int sportType = 0;
    private boolean showOtherView;

    private TabPagerAdapter pagerAdapter;
    private LinearLayout headerContainer;
    private SmartTabLayout tabLayout;
    private SlidableViewPage viewPager;

    /**
     * Index of the last selected tab. onPageSelected updates it only after notifying both pages,
     * so during that callback it still points at the previous page.
     */
    private int currentPage = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exponent;
    }

    @Override
    public void onEnter() {
        Bundle bundle = getArguments();
        matchDataType = bundle.getString("KEY_MATCH_DATA_TYPE");
        matchId = bundle.getString("KEY_MATCH_ID");
        // A missing group ID becomes "", which leads to the header ad being added below.
        groupId = getArguments().getString("KEY_GROUP_ID", "");
        sportType = getArguments().getInt("KEY_MATCH_SPORT_TYPE", 0);
        showOtherView = getArguments().getBoolean("KEY_SHOW_OTHER_VIEW", false);

        headerContainer = (LinearLayout) getView().findViewById(R.id.ll_header_container);
        tabLayout = (SmartTabLayout) findView(R.id.stl_exponent_tab);
        viewPager = (SlidableViewPage) findView(R.id.vp_view_pager);
        viewPager.setSlidable(false);

        setupTabs();

        if (StringArrayUtil.isEmpty(groupId)) {
            addHeaderAd();
        }
    }

    /**
     * 设置选项卡页面
     */
    private void setupTabs() {
        final Bundle baseBundle = new Bundle();
        baseBundle.putString("KEY_MATCH_DATA_TYPE", matchDataType);
        baseBundle.putString("KEY_MATCH_ID", matchId);
        baseBundle.putInt("KEY_MATCH_SPORT_TYPE", sportType);
        baseBundle.putBoolean("KEY_SHOW_OTHER_VIEW", showOtherView);

        // The Bundle copy constructor gives each tab its own bundle, so putting KEY_EXPONENT_TYPE
        // into one does not affect the others.
        Bundle yapeiBundle = new Bundle(baseBundle);
        yapeiBundle.putInt("KEY_EXPONENT_TYPE", OddsType.YaPei.getCode());
        Bundle oupeiBundle = new Bundle(baseBundle);
        oupeiBundle.putInt("KEY_EXPONENT_TYPE", OddsType.OuPei.getCode());
        Bundle daxiaoBundle = new Bundle(baseBundle);
        daxiaoBundle.putInt("KEY_EXPONENT_TYPE", OddsType.DaXiao.getCode());
        Bundle kailiBundle = new Bundle(baseBundle);
        kailiBundle.putInt("KEY_EXPONENT_TYPE", OddsType.KaiLi.getCode());

        PageItemList.Builder builder = new PageItemList.Builder(getContext());
        builder.add(OddsType.YaPei.getLabel(), ExponentItemFragment.class, yapeiBundle);
        builder.add(OddsType.OuPei.getLabel(), ExponentItemFragment.class, oupeiBundle);
        builder.add(OddsType.DaXiao.getLabel(), ExponentItemFragment.class, daxiaoBundle);
        // Football gets four tabs; every other sport type gets three.
        if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            builder.add(OddsType.KaiLi.getLabel(), ExponentItemFragment.class, kailiBundle);
        }

        pagerAdapter = new TabPagerAdapter(getFragmentManager(), builder.build());

        // With a limit of 3, all other pages of a four-tab pager stay attached, so switching tabs
        // never destroys a tab's fragment and its web views.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setCustomTabView(ExponentFragment::buildTabView);
        tabLayout.setViewPager(viewPager);

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 创建选项卡
     */
    private static View buildTabView(ViewGroup container, int position, PagerAdapter pagerAdapter) {
        // Picks the segment shape by position. With 4 tabs, tab 0 is left, tabs 1 and 2 are
        // middle, and tab 3 is right. A single tab is at position 0, so it gets the left shape.
        LayoutInflater inflater = LayoutInflater.from(AppContext.me());
        TextView view = (TextView) inflater.inflate(R.layout.item_exponent, container, false);
        if (view != null) {
            if (position == 0) {
                view.setBackgroundResource(R.drawable.selector_left);
            } else if (position == pagerAdapter.getCount() - 1) {
                view.setBackgroundResource(R.drawable.selector_right);
            } else {
                view.setBackgroundResource(R.drawable.selector_middle);
            }
            view.setText(pagerAdapter.getPageTitle(position));
        }
        return view;
    }

    /**
     * 指数添加广告位
     */
    private void addHeaderAd() {
        // This local shadows the field and comes from the match manager, not from the fragment
        // arguments.
        int sportType = AppContext.component().matchManager().getSportTypeValue();
        if (sportType != PBSportType.FOOTBALL_MATCH.getValue()) {
            return;
        }

        List<PBAd> ads = AdManager.getAdList(sportType, PageRoute.EXPONENT_FOOTBALL);
        if (CollectionUtils.isEmpty(ads)) {
            return;
        }

        // Only the first ad in the list is shown.
        View adView = AdManager.createAdView(getContext().getApplicationContext(), ads.get(0), true, false);
        if (adView != null) {
            headerContainer.addView(adView);
        }
    }

    @Override
    public void onExit() {
        // For example, moving from tab 0 to tab 2 calls onPageShown on page 0 and showLoading on
        // page 2, then sets currentPage to 2. A page whose fragment is not yet created is skipped.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 前一个页面切到不可见
                if (currentPage >= 0) {
                    Fragment preFragment = pagerAdapter.getFragment(currentPage);
                    if (preFragment != null && preFragment instanceof VisibilityCallback) {
                        ((VisibilityCallback) preFragment).onPageShown();
                    }
                }

                // 当前页面切到可见
                Fragment fragment = pagerAdapter.getFragment(position);
                if (fragment != null && fragment instanceof VisibilityCallback) {
                    ((VisibilityCallback) fragment).showLoading();
                }
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void showLoading() {
        // Forwards to the current child. On the first call this is tab 0, which makes
        // ExponentItemFragment load its data lazily.
        if (currentPage >= 0) {
            Fragment fragment = pagerAdapter.getFragment(currentPage);
            if (fragment != null && fragment instanceof VisibilityCallback) {
                ((VisibilityCallback) fragment).showLoading();
            }
        }
    }

    @Override
    public void onPageShown() {
        // Forwards to the current child, whose handler hides any open odds detail.
        if (currentPage >= 0) {
            Fragment fragment = pagerAdapter.getFragment(currentPage);
            if (fragment != null && fragment instanceof VisibilityCallback) {
                ((VisibilityCallback) fragment).onPageShown();
            }
        }
    }
}
