/*
 * Gives AboutActivity its layout by asking the provider for R.layout.mine_about_tv with an empty
 * string as the third argument, while inject, detach and unSubscribe do nothing.
 */
package com.braviro.bobo.modules.user.activity.features;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class AboutActivity$$Finder implements IFinder<AboutActivity> {
    @Override
    public void inject(final AboutActivity target, Object source, IProvider provider) {
        
    }

    @Override
    public int getLayoutResId(AboutActivity target, IProvider provider) {
        return provider.getLayoutValue(target, R.layout.mine_about_tv, "");
        
    }

    @Override
    public void detach(AboutActivity target) {
        
    }

    @Override
    public void unSubscribe(AboutActivity target) {
        
    }

}
