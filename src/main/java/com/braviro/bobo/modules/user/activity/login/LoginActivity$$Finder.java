/*
 * Implements IFinder for LoginActivity, where only getLayoutResId does work: it passes the target,
 * R.layout.mine_sign_in and an empty string to provider.getLayoutValue and returns the result;
 * inject, detach and unSubscribe do nothing.
 */
package com.braviro.bobo.modules.user.activity.login;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class LoginActivity$$Finder implements IFinder<LoginActivity> {
  @Override
  public void inject(LoginActivity target, Object source, IProvider provider) {
  }

  @Override
  public int getLayoutResId(LoginActivity target, IProvider provider) {
    return provider.getLayoutValue(target, R.layout.mine_sign_in, "");
  }

  @Override
  public void detach(LoginActivity target) {

  }

  @Override
  public void unSubscribe(LoginActivity target) {
  }
}
