/*
 * Supplies GuideActivity's layout to the autoapi framework. getLayoutResId returns whatever the
 * provider gives for R.layout.activity_guide, the same layout named in the activity's @Layout
 * annotation, while inject, detach and unSubscribe do nothing.
 */
package com.braviro.bobo.modules.main.ui;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class GuideActivity$$Finder implements IFinder<GuideActivity> {

    @Override
    public void inject(GuideActivity target, Object source, IProvider provider) {
    }

    @Override
    public int getLayoutResId(GuideActivity target, IProvider provider) {
        return provider.getLayoutValue(target, R.layout.activity_guide, "");
    }

    @Override
    public void detach(GuideActivity target) {
    }

    @Override
    public void unSubscribe(GuideActivity target) {
    }
}
