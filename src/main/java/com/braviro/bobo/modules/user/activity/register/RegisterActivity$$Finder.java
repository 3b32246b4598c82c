/*
 * Supplies RegisterActivity's layout id by asking the provider, with activity_register as the
 * default value; the other hooks are empty.
 */
package com.braviro.bobo.modules.user.activity.register;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class RegisterActivity$$Finder implements IFinder<RegisterActivity> {

  @Override
  public void inject(RegisterActivity target, Object activity, IProvider provider) {
  }

  @Override
  public int getLayoutResId(RegisterActivity target, IProvider provider) {
    // The provider returns the final layout id from the target and the default activity_register
    // resource.
    return provider.getLayoutValue(target, R.layout.activity_register, "");
  }

  @Override
  public void detach(RegisterActivity target) {

  }

  @Override
  public void unSubscribe(RegisterActivity target){

  }

}
