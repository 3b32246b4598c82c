/*
 * Hosts the match list page inside an activity. Setup gives it a translucent status bar, a titled
 * top bar whose right icon opens the rule page, and a header ad for football only. When
 * releaseResources runs, it adds a KingPanFragment to contentPanel, with arguments built from the
 * injected extras.
 */
package com.braviro.bobo.modules.kingpan.activity.home;

import android.os.Bundle;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragmentActivity;
import com.braviro.bobo.modules.kingpan.activity.index.KingPanFragment;
import com.braviro.bobo.modules.kingpan.activity.rule.RuleActivity;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.common.autoannotation.Extra;
import com.braviro.common.autoannotation.Layout;

import unnamed.AdManager;
import unnamed.DeviceUtils;
import unnamed.KingPanDetailActivityBinding;
import unnamed.Navigator;
import unnamed.PageRoute;
import unnamed.ViewUtils;

/**
 * 盘口详情页
 */
@Layout(R.layout.king_pan_detail_activity)
public class KingPanDetailActivity extends BaseBDFragmentActivity<KingPanDetailActivityBinding> {

    @Extra String matchId;
    @Extra PBMatch pbMatch;
    @Extra boolean showOtherView;
    @Extra boolean showH5Ad;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitleText(ViewUtils.getString(R.string.pwas));
        topBarHandler.setRightIcon(ViewUtils.getDrawable(R.mipmap.ic_topbar_help));
        setupHeadAD();
    }

    private void setupHeadAD() {
        // The ad is shown only when the match manager's current sport type equals the football
        // value, and it is placed into contentPanel under the football route.
        if (PBSportType.FOOTBALL_MATCH.getValue() == AppContext.component().matchManager().getSportTypeValue()) {
            Integer sportType = AppContext.component().matchManager().getSportTypeValue();
            AdManager.showAds(this, getBinding().contentPanel, sportType, PageRoute.PAN_FOOTBALL, true, true);
        }
    }

    @Override
    public void onClickTopBarRight(View view) {
        Navigator.startActivity(getActivity(), RuleActivity.class);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseResources() {
        // This method builds and attaches the content fragment, so the page has no list until it
        // is called.
        KingPanFragment kingPanFragment = new KingPanFragment();
        kingPanFragment.setArguments(buildFragmentArguments());
        getSupportFragmentManager().beginTransaction().add(R.id.contentPanel, kingPanFragment).commit();
        // The page is shown at once, as a pager host tells its selected page: the service's polls refetch.
        kingPanFragment.showLoading();
    }

    /**
     * The bundle carries only the match id and the two flags; pbMatch is not put into it.
     */
    private Bundle buildFragmentArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MATCH_ID", matchId);
        bundle.putBoolean("KEY_SHOW_OTHER_VIEW", showOtherView);
        bundle.putBoolean("KEY_SHOW_H5_AD", showH5Ad);
        return bundle;
    }

}
