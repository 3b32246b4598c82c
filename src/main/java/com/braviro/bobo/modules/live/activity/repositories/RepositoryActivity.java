/*
 * Screen showing league tabs by area, with a search box. loadTabs builds one RepositoryTagFragment
 * page per Continent for football, or a single International page for other sports with the search
 * bar hidden; releaseResources posts it to the main handler through scheduleLoadTabs. On each page
 * change the keyboard is dismissed, the search text is cleared, the page being left gets
 * onPageShown and the new page gets showLoading. A non-empty search opens RepositorySelectActivity
 * with the text under KEY_LEAGUE_SEARCH.
 */
package com.braviro.bobo.modules.live.activity.repositories;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragmentActivity;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.commonui.view.tab.SmartTabLayout;

import unnamed.Continent;
import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.PageItem;
import unnamed.PageItemList;
import unnamed.RepositoryClickListener;
import unnamed.RepositoryLoadRunnable;
import unnamed.RepositoryKeyboardRunnable;
import unnamed.StringUtils;
import unnamed.TabPagerAdapter;
import unnamed.ThreadUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.VisibilityCallback;

public class RepositoryActivity extends BaseFragmentActivity {

    // views
    private RelativeLayout      searchLayout;
    private SmartTabLayout      tabLayout;
    private ViewPager           viewPager;
    private EditText            searchInput;
    private TextView            searchButton;

    /**
     * Pending tab-building runnable, kept so a new schedule can remove the previous one first.
     */
    private Runnable            loadTabsRunnable;
    /**
     * Replaced each time loadTabs runs; the page listener asks it for fragments by position.
     */
    private TabPagerAdapter pagerAdapter;

    @Override
    public void setupToolbar() {
        setContentView(R.layout.activity_repository);
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    @Override
    public void initAdapter() {
        DeviceUtils.setTranslucentStatusBar(this);
        topBarHandler.setTitle(R.string.live_repository_title);
        searchLayout = (RelativeLayout) findViewById(R.id.live_repository_search_layout);
        tabLayout = (SmartTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tab_pager);
        searchInput = (EditText) findViewById(R.id.live_repository_search_input);
        searchButton = (TextView) findViewById(R.id.live_repository_search_button);

    }

    @Override
    public void loadData() {
        searchButton.setOnClickListener(RepositoryClickListener.create(this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // -1 marks that no page has been selected yet.
            int lastPosition = -1;

            @Override
            public void onPageSelected(int position) {
                hideSearchKeyboard();
                searchInput.setText(null);
                Logger.logDebug("call onPageSelected(): position = [%s]", position);
                // Checking >= 0 skips only the initial -1, so leaving any tab calls onPageShown.
                if (lastPosition >= 0) {
                    Fragment lastFragment = pagerAdapter.getFragment(lastPosition);
                    if (lastFragment != null && lastFragment instanceof VisibilityCallback) {
                        ((VisibilityCallback) lastFragment).onPageShown();
                    }
                }
                Fragment fragment = pagerAdapter.getFragment(position);
                if (fragment != null && fragment instanceof VisibilityCallback) {
                    ((VisibilityCallback) fragment).showLoading();
                }
                lastPosition = position;
            }
        });

    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void onSearchClick(View view) {
        // An empty field shows a toast and stays on this screen; otherwise the field is cleared
        // after launching the search screen.
        String name = NullSafe.nullToEmpty(searchInput.getText().toString());
        Logger.logDebug("initListener name:%s", name);
        if (StringUtils.isEmpty(new String[]{name})) {
            ToastUtils.showBottomToast("请输入国家名或联赛名称");
        } else {
            Intent intent = new Intent(this, RepositorySelectActivity.class);
            intent.putExtra("KEY_LEAGUE_SEARCH", name);
            Navigator.launch(this, intent);
            searchInput.setText(null);
        }
    }

    @Override
    public void releaseResources() {
        // Builds the tabs with no delay, but still after the current main-thread work, because the
        // build goes through the handler.
        scheduleLoadTabs(0L);
    }

    /**
     * Being synchronized and removing before posting keeps at most one build pending at a time.
     */
    private synchronized void scheduleLoadTabs(long delay) {
        if (loadTabsRunnable != null) {
            ThreadUtils.getMainHandler().removeCallbacks(loadTabsRunnable);
        }
        loadTabsRunnable = RepositoryLoadRunnable.create(this);
        ThreadUtils.getMainHandler().postDelayed(loadTabsRunnable, delay);
    }

    @SuppressWarnings("unused, checkstyle:AbbreviationAsWordInName")
    private void runLoadTabs() {
        loadTabs();
    }

    @SuppressWarnings({"checkstyle:MagicNumber", "checkstyle:AbbreviationAsWordInName"})
    public void loadTabs() {
        boolean needInit = false;
        tabLayout.setCustomTabView(R.layout.group_index_tab, R.id.tab_title);
        PageItemList.Builder builder = new PageItemList.Builder(this);

        // Football gets every Continent as a tab and opens on the second one; any other sport gets
        // only the International tab.
        if (appComponent().matchManager().getSportTypeValue() == PBSportType.FOOTBALL_MATCH.getValue()) {
            Continent[] ContinentList = Continent.values();
            for (Continent area : ContinentList) {
                addAreaTab(builder, area, Continent.Europe);
            }
            needInit = true;
        } else {
            addAreaTab(builder, Continent.International, Continent.International);
            searchLayout.setVisibility(View.GONE);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), builder.build());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();
        if (needInit) {
            // Index 1 is the second Continent value in enum order.
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Sets KEY_SHOW_OTHER_VIEW true for the Europe tab and for any tab added with continent
     * International. For example, the football loop passes Europe as continent, so a non-Europe
     * area gets false, and the other-sport call gets true. The fragment loads at once when the
     * flag is true, and otherwise only when its page is selected.
     */
    private void addAreaTab(PageItemList.Builder builder, Continent area, Continent continent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_AREA_TYPE", area.getCode());
        if (area != Continent.Europe && continent != Continent.International) {
            bundle.putBoolean("KEY_SHOW_OTHER_VIEW", false);
        } else {
            bundle.putBoolean("KEY_SHOW_OTHER_VIEW", true);
        }
        builder.add(PageItem.create(area.getLabel(), 1.0F, RepositoryTagFragment.class, bundle));
    }

    private void hideSearchKeyboard() {
        searchInput.clearFocus();
        // Clears focus now and posts the keyboard runnable 500 ms later, tied to this activity's
        // lifecycle through bindLifecycle.
        RxThreadUtils.postDelay(RepositoryKeyboardRunnable.create(this), 500L, bindLifecycle());
    }

    private void showSearchKeyboard() {
        // Hides the soft keyboard attached to the search field.
        DeviceUtils.hideKeyboardFromView(searchInput);
    }

    @SuppressWarnings("unused, checkstyle:AbbreviationAsWordInName")
    public static void dispatchSearchClick(RepositoryActivity activity, View v) {
        activity.onSearchClick(v);
    }

    @SuppressWarnings("unused, checkstyle:AbbreviationAsWordInName")
    public static void dispatchLoadTabs(RepositoryActivity activity) {
        activity.runLoadTabs();
    }

    @SuppressWarnings("unused, checkstyle:AbbreviationAsWordInName")
    public static void dispatchShowKeyboard(RepositoryActivity activity) {
        activity.showSearchKeyboard();
    }
}
