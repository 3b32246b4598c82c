/*
 * Supplies PostHistoryActivity's layout id by asking the provider, with activity_post_history as
 * the default value; the inject, detach and unsubscribe hooks do nothing.
 */
package com.braviro.bobo.modules.user.activity.post;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class PostHistoryActivity$$Finder implements IFinder<PostHistoryActivity> {

  @Override
  public void inject(PostHistoryActivity target, Object activity, IProvider provider) {
  }

  @Override
  public int getLayoutResId(PostHistoryActivity target, IProvider provider) {
    // The provider decides the final layout id from the target and the default
    // activity_post_history resource.
    return provider.getLayoutValue(target, R.layout.activity_post_history, "");
  }

  @Override
  public void detach(PostHistoryActivity target) {

  }

  @Override
  public void unSubscribe(PostHistoryActivity target){

  }

}
