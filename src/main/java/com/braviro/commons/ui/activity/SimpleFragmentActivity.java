/*
 * FragmentActivity base that forwards lifecycle callbacks to an ActivityDelegate, as
 * SimpleActivity does. It adds a FragmentSwitcher bound to the support fragment manager, and all
 * fragment lookup and switching go through it. The saved-state callbacks are overridden to only
 * log, so neither super implementation runs.
 */
package com.braviro.commons.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import unnamed.ActivityDelegate;
import unnamed.ContentHost;
import unnamed.FragmentSwitcher;
import unnamed.Logger;
import rx.Observable;
import unnamed.PageLifecycle;

public abstract class SimpleFragmentActivity extends FragmentActivity implements ContentHost,
    PageLifecycle {

  /**
   * Host adapter: the switcher works on the support FragmentManager and uses this activity as its
   * Context.
   */
  protected FragmentSwitcher fragmentHelper = new FragmentSwitcher(new FragmentSwitcher.FragmentHost() {
    @Override
    public FragmentManager getFragmentManager() {
      return getSupportFragmentManager();
    }

    @Override
    public Context getContext() {
      return getActivity();
    }
  });

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void setContentLayout(int contentLayoutId) {
    getActivity().setContentView(contentLayoutId);
  }

  protected Activity getActivity() {
    return this;
  }

  /**
   * Declared after fragmentHelper. Both field initialisers run in source order before the
   * constructor body.
   */
  protected ActivityDelegate delegate = new ActivityDelegate(this, this, this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate.onCreate();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    delegate.onSetContentView();
  }

  @Override
  protected void onPause() {
    super.onPause();
    delegate.onPause();
  }

  @Override
  protected void onDestroy() {
    delegate.onDestroy();
    super.onDestroy();
  }

  public <T> Observable.Transformer<T, T> bindLifecycle() {
    return delegate.bindLifecycle();
  }

  /**
   * Only logs. super is not called, so the base class's own saving step does not run.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    Logger.logInfo("onSaveInstanceState " + outState);
  }

  /**
   * Only logs. super is not called, so the base class's own restore step does not run.
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    Logger.logInfo("onRestoreInstanceState " + savedInstanceState);
  }

  public Fragment getCurrentFragment() {
    return fragmentHelper.getCurrentFragment();
  }

  public <T extends Fragment> T findFragment(Class<T> fragmentClazz) {
    return fragmentHelper.getFragment(fragmentClazz);
  }

  /**
   * Without a bundle, null arguments are passed to the switcher.
   */
  protected void addFragment(int container, Class<? extends Fragment> clazz) {
    fragmentHelper.switchTo(container, clazz, null);
  }

  protected void addFragment(int container, Class<? extends Fragment> clazz, Bundle bundle) {
    fragmentHelper.switchTo(container, clazz, bundle);
  }

}
