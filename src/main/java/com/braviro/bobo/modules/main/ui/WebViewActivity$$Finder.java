/*
 * Supplies WebViewActivity's layout to the autoapi framework. getLayoutResId returns whatever the
 * provider gives for R.layout.live_match_ad_webview, the layout in the activity's @Layout
 * annotation, while inject, detach and unSubscribe do nothing.
 */
package com.braviro.bobo.modules.main.ui;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class WebViewActivity$$Finder implements IFinder<WebViewActivity> {

    @Override
    public void inject(WebViewActivity target, Object source, IProvider provider) {
    }

    @Override
    public int getLayoutResId(WebViewActivity target, IProvider provider) {
        return provider.getLayoutValue(target, R.layout.live_match_ad_webview, "");
    }

    @Override
    public void detach(WebViewActivity target) {
    }

    @Override
    public void unSubscribe(WebViewActivity target) {
    }
}
