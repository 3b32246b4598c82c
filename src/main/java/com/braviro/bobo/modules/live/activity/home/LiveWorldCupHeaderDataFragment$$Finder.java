/*
 * Binds LiveWorldCupHeaderDataFragment to its arguments and layout: inject copies the "pointType"
 * argument into the field when the provider returns a non-null value, and getLayoutResId asks the
 * provider for the layout with fragment_world_cup_header as the fallback. detach and unSubscribe
 * do nothing.
 */
package com.braviro.bobo.modules.live.activity.home;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

/**
 * description：Extra 代码自动生成
 */
public class LiveWorldCupHeaderDataFragment$$Finder implements IFinder<LiveWorldCupHeaderDataFragment> {

    @Override
    public void inject(LiveWorldCupHeaderDataFragment targetView, Object source, IProvider provider) {
        Object value = null;
        // A missing argument leaves pointType at its current value instead of setting it to null.
        value = provider.getArg(targetView, "pointType");
        if (value != null) {
            // The cast throws ClassCastException if the argument is not a String.
            targetView.pointType = (java.lang.String) value;
        }
    }

    @Override
    public int getLayoutResId(LiveWorldCupHeaderDataFragment target, IProvider provider) {
        return provider.getLayoutValue(target, R.layout.fragment_world_cup_header, "");
    }

    @Override
    public void detach(LiveWorldCupHeaderDataFragment target) {

    }

    @Override
    public void unSubscribe(LiveWorldCupHeaderDataFragment target) {

    }
}
