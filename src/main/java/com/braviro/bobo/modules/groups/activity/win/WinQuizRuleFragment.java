/*
 * Loads the quiz rules page into a WebView when onRelease runs, using the rule URL from the app
 * configuration; onEnter and onExit do nothing here.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.common.autoannotation.Layout;
import com.qiniu.R;

import unnamed.GroupWinQuizRuleBinding;
import unnamed.NullSafe;
import unnamed.UiUtils;

/**
 * Description:赢球蛋规则
 */

@Layout(R.layout.group_win_quiz_rule)
public class WinQuizRuleFragment extends BaseBDFragment<GroupWinQuizRuleBinding> {


    @Override public void onEnter() {

    }

    @Override public void onExit() {

    }

    @Override public void onRelease() {
        loadRule();
    }

    private void loadRule() {
        String rule_address = NullSafe.nullToEmpty(appComponent().configManager().getConfig().winquizRuleUrl);
        UiUtils.configureWebSettings(getBinding().webView.getSettings());
        getBinding().webView.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps every followed link inside this WebView instead
            // of handing it to another app.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        getBinding().webView.loadUrl(rule_address);
    }
}
