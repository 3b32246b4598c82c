/*
 * Shows monthly ad-group reward rankings as tabs in a view pager, with one AdMonthAwardFragment
 * per entry of the loaded hot list. The presenter made in initAdapter loads the list and reports
 * back through onLoadSuccess or onLoadFailed. A non-refresh success builds a new pager. A refresh
 * success, asked for by fragments through refreshAwardData, pushes the new month entries into the
 * existing fragments. The click handlers wired in loadData send the top-bar icon to a rules web
 * page and the other views to pages gated by login, group ownership or advertiser status.
 */
package com.braviro.bobo.modules.groups.activity.ad.award;

import android.content.Intent;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragmentActivity;
import com.braviro.bobo.modules.groups.activity.ad.detail.AdDetailActivity;
import com.braviro.bobo.modules.groups.activity.ad.mineaward.AdMineAwardActivity;
import com.braviro.bobo.modules.groups.activity.ad.publish.AdPublishActivity;
import com.braviro.bobo.modules.main.ui.WebViewActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.advertisement.PBMonthAdGroupHotList;
import com.braviro.common.autoannotation.Layout;

import unnamed.AdAwardActivityBinding;
import unnamed.AdAwardPresenter;
import unnamed.AdAwardPresenterImpl;
import unnamed.AdAwardView;
import unnamed.AdMonthAwardArgs;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.PageItemList;
import unnamed.StringUtils;
import unnamed.TabPagerAdapter;
import unnamed.ToastUtils;

@Layout(R.layout.ad_award_activity)
public class AdAwardActivity extends BaseBDFragmentActivity<AdAwardActivityBinding> implements AdAwardView {
    /**
     * Null until initAdapter runs, so retry, releaseResources and refreshAwardData all depend on
     * initAdapter having run first.
     */
    private AdAwardPresenter presenter;
    /**
     * Stays null until the first setupPager call; onLoadSuccess uses that null to choose between
     * building the pager and updating the fragments already in it.
     */
    private TabPagerAdapter pagerAdapter;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.title_ad_award);
        topBarHandler.setRightIcon(R.drawable.ic_ad_activity);

        presenter = new AdAwardPresenterImpl(this);
    }

    @SuppressWarnings("ConstantConditions")
    private void setupPager(PBMonthAdGroupHotList pbMonthAdGroupHotList) {
        PageItemList.Builder pageBuilder = new PageItemList.Builder(this);
        // Adds one tab per monthHots entry, in list order; a null title becomes an empty tab
        // label, and the fragment gets its own month entry as an argument.
        for (int i = 0; i < pbMonthAdGroupHotList.monthHots.size(); i++) {
            pageBuilder.add(NullSafe.nullToEmpty(pbMonthAdGroupHotList.monthHots.get(i).title),
                    AdMonthAwardFragment.class,
                    AdMonthAwardArgs.builder()
                            .hotGroup(pbMonthAdGroupHotList.monthHots.get(i))
                            .build()
            );
        }
        PageItemList pageItemList = pageBuilder.build();

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageItemList);
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
        // Keeps one page on each side of the current tab alive, then opens on the second tab
        // (index 1) instead of the first.
        getBinding().viewPager.setOffscreenPageLimit(1);
        getBinding().viewPager.setCurrentItem(1);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // Only wires click and retry listeners; the first load itself is started from
        // releaseResources.
        topBarHandler.getRightView().setOnClickListener(this::onRuleClick);
        getBinding().bottomLayout.setOnClickListener(this::onMineAwardClick);
        getBinding().contentLayout.setOnClickListener(this::onPublishClick);
        getBinding().titleBar.setOnClickListener(this::onDetailClick);
        getBinding().loadingView.setOnRetryClickListener(this::onRetryClick);
    }

    private void onRuleClick(View v) {
        // The rule page URL comes from the app config; when it is empty, tapping the icon does
        // nothing.
        String adGroupRewardRuleUrl = appComponent()
                .configManager()
                .getConfig()
                .adGroupRewardRuleUrl;
        if (StringUtils.isNotEmpty(adGroupRewardRuleUrl)) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // The page title passed is "reward", under the extra keys that WebViewActivity is
            // given the title and URL by.
            intent.putExtra("KEY_LIVE_MATCH_AD_TITLE", "奖励");
            intent.putExtra("KEY_LIVE_MATCH_AD_URL", adGroupRewardRuleUrl);
            Navigator.launch(getActivity(), intent);
        }
    }

    private void onMineAwardClick(View v) {
        // Three-way gate: a guest goes to login with the "simple_back" return key; a logged-in
        // user with no group ids gets a toast that only group owners can view; anyone else opens
        // their own awards.
        if (!appComponent().userSession().isLoggedIn()) {
            Navigator.startActivityWithReturnKey(getActivity(), LoginActivity.class, "simple_back");
        } else if (CollectionUtils.isEmpty(appComponent().userSession().getCurrentUserProto().groupIds)) {
            ToastUtils.showBottomToast("群主才能查看");
        } else {
            Navigator.startActivity(this, AdMineAwardActivity.class);
        }
    }

    private void onPublishClick(View v) {
        Navigator.startActivity(this, AdPublishActivity.class);
    }

    private void onDetailClick(View v) {
        if (!appComponent().userSession().isLoggedIn()) {
            Navigator.startActivityWithReturnKey(getActivity(), LoginActivity.class, "simple_back");
        } else if (!NullSafe.toBoolean(appComponent().userSession().getCurrentUserProto().isAdUser)) {
            ToastUtils.showBottomToast("广告客户才能查看");
        } else {
            Navigator.startActivity(this, AdDetailActivity.class);
        }
    }

    private void onRetryClick(View v) {
        // Retries as a non-refresh load, so a success rebuilds the pager through setupPager.
        presenter.loadAdLatelyGroupHot(false);
    }

    @Override
    public void releaseResources() {
        // Starts the initial, non-refresh load of the hot list.
        presenter.loadAdLatelyGroupHot(false);
    }

    @Override
    public void onLoadSuccess(boolean isReflesh, PBMonthAdGroupHotList pbMonthAdGroupHotList) {
        Logger.logDebug("call onLoadAdLatelyGroupHotSuccess(): pbMonthAdGroupHotList = [%s]", pbMonthAdGroupHotList);
        getBinding().tabLayout.setVisibility(View.VISIBLE);

        // On refresh with a pager already built, tab i gets monthHots.get(i) by position, so the
        // new list must have at least as many entries as there are tabs. Any other success,
        // including a refresh before a pager exists, builds the pager from scratch.
        if (isReflesh) {
            if (pagerAdapter == null) {
                setupPager(pbMonthAdGroupHotList);
            } else {
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    ((AdMonthAwardFragment) pagerAdapter.getItem(i)).setHotGroup(pbMonthAdGroupHotList.monthHots.get(i));
                }
            }
        } else {
            setupPager(pbMonthAdGroupHotList);
        }

        // Reports the number of month entries with no error; an empty list reports 0.
        getBinding().loadingView.handleResult(CollectionUtils.size(pbMonthAdGroupHotList.monthHots), false);
    }

    @Override
    public void onLoadFailed(boolean isReflesh) {
        Logger.logDebug("call onLoadAdLatelyGroupHotFailed():");
        // A failed refresh leaves the current tabs and content as they are; only a failed initial
        // load hides the tabs and shows the error state.
        if (!isReflesh) {
            getBinding().tabLayout.setVisibility(View.GONE);
            getBinding().loadingView.handleResult(0, true);
        }
    }

    /**
     * Called from AdMonthAwardFragment's retry; the refresh flag makes a success update the
     * existing fragments instead of replacing the pager.
     */
    public void refreshAwardData() {
        presenter.loadAdLatelyGroupHot(true);
    }
}
