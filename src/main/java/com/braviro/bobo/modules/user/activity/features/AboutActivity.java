/*
 * Shows the about screen: contact rows built from the about info held by the config manager, and a
 * row that opens the service agreement in WebViewActivity. releaseResources reads the about info,
 * sets a fixed version text, shows each contact row only when its field has text, and starts an
 * update check tied to the activity lifecycle. loadData sets up the click on the agreement row.
 */
package com.braviro.bobo.modules.user.activity.features;

import android.os.Bundle;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.bobo.modules.main.ui.WebViewActivity;
import com.braviro.bobo.protocol.config.PBAboutInfo;
import com.braviro.common.autoannotation.Layout;

import unnamed.ButtonClickListener;
import unnamed.DeviceUtils;
import unnamed.Logger;
import unnamed.MineAboutTvBinding;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 我的 - 关于
 *
 */
@Layout(R.layout.mine_about_tv)
public class AboutActivity extends BaseBDActivity<MineAboutTvBinding> {

    private PBAboutInfo aboutInfo;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.mine_about);
        // An ARGB int of -1 is 0xFFFFFFFF, opaque white.
        topBarHandler.setTitleColor(-1);
    }

    @Override
    public void loadData() {
        // Row five opens the service agreement, while textFive holds the version string.
        getBinding().itemRowFive.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                openServiceAgreement();
            }
        });
    }

    @Override
    public void releaseResources() {
        aboutInfo = appComponent().configManager().getAboutInfo();
        Logger.logDebug("call() initDate mAboutInfo= [%s]", aboutInfo);
        getBinding().textFive.setText("版本号：3.6.0");
        // nullToEmpty makes a null field and an empty field behave alike. In either case the row
        // keeps the visibility the layout gives it.
        if (!"".equals(NullSafe.nullToEmpty(aboutInfo.businessContact))) {
            getBinding().itemRowOne.setVisibility(View.VISIBLE);
            getBinding().textOne.setText("商务合作：" + aboutInfo.businessContact);
        }
        if (!"".equals(NullSafe.nullToEmpty(aboutInfo.businessQQ))) {
            getBinding().itemRowThree.setVisibility(View.VISIBLE);
            getBinding().textThree.setText("客服QQ：" + aboutInfo.businessQQ);
        }
        if (!"".equals(NullSafe.nullToEmpty(aboutInfo.feedbackQQ))) {
            getBinding().itemRowTwo.setVisibility(View.VISIBLE);
            getBinding().textTwo.setText("客户端反馈Q群：" + aboutInfo.feedbackQQ);
        }
        // The website row also needs the isVivoChannel flag in the local config store to be false.
        if (!"".equals(NullSafe.nullToEmpty(aboutInfo.website)) && !appComponent().localConfigStore().isVivoChannel()) {
            getBinding().itemRowFour.setVisibility(View.VISIBLE);
            getBinding().textFour.setText("网站主页：" + aboutInfo.website);
        }
        // The update check is given bindLifecycle() so it is tied to this activity's lifecycle.
        appComponent().updater().checkUpdate(this, bindLifecycle());
    }

    /**
     * 服务协议
     */
    private void openServiceAgreement() {
        // The keyboard is hidden before either the toast or the navigation.
        DeviceUtils.forceHideKeyboard(getWindow());
        String url = appComponent().configManager().getConfig().serviceAgreementUrl;
        // A null or empty agreement URL shows a toast instead of opening an empty page.
        if (StringUtils.isAnyEmpty(url)) {
            ToastUtils.showBottomToast("服务协议正在完善当中");
        } else {
            Bundle bundle = new Bundle();
            // The title and URL are passed under the keys WebViewActivity is started with.
            bundle.putString("KEY_LIVE_MATCH_AD_TITLE", "服务协议");
            bundle.putString("KEY_LIVE_MATCH_AD_URL", url);
            Navigator.startActivityWithBundle(this, WebViewActivity.class, bundle);
        }
    }

}
