/*
 * Base fragment that resolves its layout through AutoFinder. Once the activity is created, it
 * injects the fragment and runs the subclass's initViews. Lifecycle changes are reported to the
 * shared FragmentLifecycleDispatcher. A LifecycleManager backs bindLifecycle and is told of pause
 * and destroy. On destroy, the fragment releases AutoFinder and its EventBus registration before
 * the dispatcher is told.
 */
package com.braviro.commons.ui.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.View;

import com.braviro.common.autoapi.AutoFinder;
import com.braviro.commons.BaseApp;

import unnamed.EventBus;
import unnamed.FragmentLifecycleDispatcher;
import unnamed.LifecycleManager;
import unnamed.Logger;
import rx.Observable;
import unnamed.ViewStateCallback;

public abstract class BasicFragment extends Fragment implements ViewStateCallback {

  protected LifecycleManager delegate = new LifecycleManager();

  /**
   * Takes the id from AutoFinder. Any id of zero or below is rejected with an AssertionError that
   * names the concrete class.
   */
  public int getLayoutResId() {
    int resId = AutoFinder.getLayoutResId(this);
    if (resId <= 0)
      throw new AssertionError(getClass().getName() + " must implement getResId or use @Layout");
    return resId;
  }

  /**
   * Only runs AutoFinder.inject on this fragment. It is called before initViews in both branches
   * of onActivityCreated.
   */
  private void showLoading() {
    AutoFinder.inject(this);
  }

  public final <T extends View> T findView(@IdRes int viewId) {
    // A negative id returns null without touching the view. Otherwise getView() must be non-null,
    // or this throws NullPointerException.
    if (viewId < 0) {
      return null;
    }
    // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
    // assignment.
    return (T) getView().findViewById(viewId);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // in release builds a failing init is logged instead of crashing
    if (BaseApp.isDebug) {
      showLoading();
      initViews();
    } else {
      try {
        showLoading();
        initViews();
      } catch (Throwable t) {
        Logger.logError(t, "failed to init fragment:" + getClass().getName() + ", t:" + t);
      }
    }

    // Dispatched after init, even when init threw in a release build.
    FragmentLifecycleDispatcher.getInstance().dispatchCreated(this, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    FragmentLifecycleDispatcher.getInstance().dispatchAttached(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    FragmentLifecycleDispatcher.getInstance().dispatchDetached(this);
    delegate.onPause();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentLifecycleDispatcher.getInstance().dispatchVisibilityChanged(this, hidden);
  }

  @Override
  public void onStop() {
    super.onStop();
    FragmentLifecycleDispatcher.getInstance().dispatchResumed(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    FragmentLifecycleDispatcher.getInstance().dispatchPaused(this);
  }

  @Override
  public void onDestroy() {
    // AutoFinder and EventBus are released before super.onDestroy. dispatchDestroyed is sent last,
    // after the fragment's own teardown.
    AutoFinder.destroy(this);
    EventBus.unregister(this);
    delegate.onDestroy();
    super.onDestroy();
    Logger.logDebug("%s onDestroy", getClass().getName());
    FragmentLifecycleDispatcher.getInstance().dispatchDestroyed(this);
  }

  public <T> Observable.Transformer<T, T> bindLifecycle() {
    return delegate.bindLifecycle();
  }

  protected abstract void initViews();


}
