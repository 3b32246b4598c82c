/*
 * Gives the injection framework KingPanPersonActivity's layout by asking the provider, with
 * king_pan_person_center passed as the value. Injection, detach and unsubscribe do nothing for
 * this activity.
 */
package com.braviro.bobo.modules.kingpan.activity.person.ui;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class KingPanPersonActivity$$Finder implements IFinder<KingPanPersonActivity> {

    @Override
    public void inject(KingPanPersonActivity target, Object source, IProvider provider) {

    }

    @Override
    public int getLayoutResId(KingPanPersonActivity target, IProvider provider) {
        return provider.getLayoutValue(target, R.layout.king_pan_person_center, "");
    }

    @Override
    public void detach(KingPanPersonActivity target) {

    }

    @Override
    public void unSubscribe(KingPanPersonActivity target) {

    }
}
