/*
 * Fragment base that keeps its inflated root view across view recreation and sets it up only once.
 * The first initViews binds action_back and runs onEnter, onExit and onRelease. Each later
 * initViews calls refreshView instead. EventBus registration and delegate.init still run on every
 * call.
 */
package com.braviro.commons.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braviro.commons.R;

import unnamed.CloseOnClickUtils;
import unnamed.EventBus;
import unnamed.Logger;

public abstract class SimpleStateFragment extends BasicFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger.logDebug("onCreateView");
    // the inflated root view is kept and reused when the view is recreated
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutResId(), container, false);
    }
    return rootView;
  }

  public abstract void refreshView();

  protected View rootView;

  /**
   * False until the first initViews completes its one-time setup; never reset afterwards.
   */
  private boolean viewInitialized = false;

  @Override
  protected void initViews() {
    delegate.init();
    try {
      EventBus.register(this);
    } catch (IllegalArgumentException e) {
      Logger.logDebug("this instance maybe registered:" + e);
    }
    if (!viewInitialized) {
      CloseOnClickUtils.bindFinishOnClick(getActivity(), getView().findViewById(R.id.action_back));
      onEnter();
      onExit();
      onRelease();
      viewInitialized = true;
      delegate.onInit();
    } else {
      // Later passes reuse the kept view, whose listeners are already bound, so subclasses update
      // its content in refreshView.
      refreshView();
    }
    Logger.logDebug("onActivityCreated");
  }

}
