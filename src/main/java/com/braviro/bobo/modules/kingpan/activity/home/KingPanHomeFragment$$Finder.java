/*
 * Gives the home fragment its layout id through the provider; it injects no arguments and does
 * nothing on detach or unsubscribe.
 */
package com.braviro.bobo.modules.kingpan.activity.home;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class KingPanHomeFragment$$Finder implements IFinder<KingPanHomeFragment> {
    @Override
    public void inject(KingPanHomeFragment target, Object source, IProvider provider) {
    }

    @Override
    public int getLayoutResId(KingPanHomeFragment target, IProvider provider) {
        return provider.getLayoutValue(target, R.layout.king_pan_home_fragment, "");
    }

    @Override
    public void detach(KingPanHomeFragment target) {
    }

    @Override
    public void unSubscribe(KingPanHomeFragment target) {
    }
}
