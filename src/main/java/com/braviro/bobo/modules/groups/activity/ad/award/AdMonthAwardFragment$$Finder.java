/*
 * Fills AdMonthAwardFragment's hotGroup and indexTag from the provider arguments keyed
 * "mPBMonthAdGroupHot" and "mIndexTag", and supplies the ad_award_fragment layout the same way as
 * the activity's finder.
 */
package com.braviro.bobo.modules.groups.activity.ad.award;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.advertisement.PBMonthAdGroupHot;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class AdMonthAwardFragment$$Finder implements IFinder<AdMonthAwardFragment> {
  @Override public void inject(AdMonthAwardFragment instance, Object source, IProvider provider) {
    Object mPBMonthAdGroupHot = provider.getArg(instance, "mPBMonthAdGroupHot");
    // When an argument is absent, its field is left as it was: hotGroup stays null and indexTag
    // keeps its default of 0.
    if (mPBMonthAdGroupHot != null) {
      instance.hotGroup = (PBMonthAdGroupHot) (PBMonthAdGroupHot) mPBMonthAdGroupHot;
    }
    Object mIndexTag = provider.getArg(instance, "mIndexTag");
    if (mIndexTag != null) {
      // Unboxing cast; an argument that is not an Integer throws ClassCastException here.
      instance.indexTag = (Integer) mIndexTag;
    }
  }

  @Override public int getLayoutResId(AdMonthAwardFragment instance, IProvider provider) {
    return provider.getLayoutValue(instance, R.layout.ad_award_fragment, "");
  }

  @Override public void detach(AdMonthAwardFragment instance) {
  }

  @Override public void unSubscribe(AdMonthAwardFragment instance) {
  }
}
