/*
 * Base Activity that forwards its lifecycle callbacks to an ActivityDelegate, which receives this
 * activity as both content host and page lifecycle. setContentView notifies the delegate only
 * after the layout is set. bindLifecycle hands out the delegate's transformer so that Rx streams
 * follow the activity.
 */
package com.braviro.commons.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActivityDelegate;
import unnamed.ContentHost;
import rx.Observable;
import unnamed.PageLifecycle;

public abstract class SimpleActivity extends Activity implements ContentHost, PageLifecycle {
  protected ActivityDelegate delegate = new ActivityDelegate(this, this, this);

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void setContentLayout(int contentLayoutId) {
    getActivity().setContentView(contentLayoutId);
  }

  public Activity getActivity() {
    return this;
  }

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
    // The delegate runs before super here, the reverse of onCreate and onPause, which call super
    // first.
    delegate.onDestroy();
    super.onDestroy();
  }

  public <T> Observable.Transformer<T, T> bindLifecycle() {
    return delegate.bindLifecycle();
  }

}
