/*
 * Copies launch arguments from the provider into the detail activity's fields and supplies its
 * layout id. The argument keys are not the field names: "mMatchId" fills matchId, "isNotLazy"
 * fills showOtherView and "isShowH5Ad" fills showH5Ad. A field is written only when its argument
 * is non-null, so a missing argument leaves the field's default in place, such as false for the
 * two flags.
 */
package com.braviro.bobo.modules.kingpan.activity.home;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class KingPanDetailActivity$$Finder implements IFinder<KingPanDetailActivity> {
    @Override
    public void inject(KingPanDetailActivity target, Object source, IProvider provider) {
        Object mMatchId = provider.getArg(target, "mMatchId");
        if (mMatchId != null) target.matchId = (String) mMatchId;
        Object pbMatch = provider.getArg(target, "pbMatch");
        if (pbMatch != null) target.pbMatch = (PBMatch) pbMatch;
        Object isNotLazy = provider.getArg(target, "isNotLazy");
        // A non-null value that is not a Boolean fails this unboxing cast with a
        // ClassCastException.
        if (isNotLazy != null) target.showOtherView = (boolean) isNotLazy;
        Object isShowH5Ad = provider.getArg(target, "isShowH5Ad");
        if (isShowH5Ad != null) target.showH5Ad = (boolean) isShowH5Ad;
    }

    @Override
    public int getLayoutResId(KingPanDetailActivity target, IProvider provider) {
        // The annotated layout is passed to the provider with an empty extra key, and the
        // provider's answer is what gets used.
        return provider.getLayoutValue(target, R.layout.king_pan_detail_activity, "");
    }

    @Override
    public void detach(KingPanDetailActivity target) {
    }

    @Override
    public void unSubscribe(KingPanDetailActivity target) {
    }
}
