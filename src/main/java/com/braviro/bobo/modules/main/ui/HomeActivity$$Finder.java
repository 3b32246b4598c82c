/*
 * Supplies HomeActivity's layout to the autoapi framework. getLayoutResId returns whatever the
 * provider gives for R.layout.activity_main, the layout named in the activity's @Layout
 * annotation, while inject, detach and unSubscribe do nothing.
 */
package com.braviro.bobo.modules.main.ui;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class HomeActivity$$Finder implements IFinder<HomeActivity> {

    @Override
    public void inject(HomeActivity target, Object source, IProvider provider) {
    }

    @Override
    public int getLayoutResId(HomeActivity target, IProvider provider) {
        return provider.getLayoutValue(target, R.layout.activity_main, "");
    }

    @Override
    public void detach(HomeActivity target) {
    }

    @Override
    public void unSubscribe(HomeActivity target) {
    }
}
