package com.braviro.bobo.modules.user.activity.login;

import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

/**
 * Supplies LoginActivity's layout through the provider; inject, detach and unSubscribe do nothing
 * for this class.
 */
public class LoginActivity$$Finder implements IFinder<LoginActivity> {
  @Override
  public void inject(LoginActivity target, Object source, IProvider provider) {
  }

  @Override
  public int getLayoutResId(LoginActivity target, IProvider provider) {
    return provider.getLayoutValue(target, 2130968900, "");
  }

  @Override
  public void detach(LoginActivity target) {

  }

  @Override
  public void unSubscribe(LoginActivity target) {
  }
}
