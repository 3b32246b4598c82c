/*
 * Gives AdAwardActivity its layout by asking the IProvider for the ad_award_activity resource with
 * an empty second argument; inject, detach and unSubscribe have empty bodies, so nothing is bound
 * or released here.
 */
package com.braviro.bobo.modules.groups.activity.ad.award;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class AdAwardActivity$$Finder implements IFinder<AdAwardActivity> {
  @Override public void inject(AdAwardActivity instance, Object source, IProvider provider) {
  }

  @Override public int getLayoutResId(AdAwardActivity instance, IProvider provider) {
    return provider.getLayoutValue(instance, R.layout.ad_award_activity, "");
  }

  @Override public void detach(AdAwardActivity instance) {
  }

  @Override public void unSubscribe(AdAwardActivity instance) {
  }
}
