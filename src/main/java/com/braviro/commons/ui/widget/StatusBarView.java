/*
 * View for the status bar area that takes a fallback id and a background colour from ViewConfig at
 * construction.
 */
package com.braviro.commons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.braviro.commons.R;

import unnamed.ViewConfig;
import unnamed.ViewUtils;

public class StatusBarView extends View {

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStatusBarStyle();
    }

    private void applyStatusBarStyle() {
        if (getId() <= 0) setId(R.a.view_status_bar);
        // The configured colour applies only when no background was set, for example from XML, and
        // the colour resource is above zero.
        if (getBackground() == null && ViewConfig.statusBarColor > 0) {
            setBackgroundColor(ViewUtils.getColor(ViewConfig.statusBarColor));
        }
    }

}
