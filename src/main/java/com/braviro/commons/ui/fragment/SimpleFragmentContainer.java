/*
 * Stateful fragment that hosts child fragments. Its FragmentSwitcher works on the child fragment
 * manager, so fragments switched into its containers belong to this fragment rather than to the
 * activity. findFragment and addFragment both go through that switcher.
 */
package com.braviro.commons.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import unnamed.FragmentSwitcher;
import unnamed.ViewStateCallback;

public abstract class SimpleFragmentContainer extends SimpleStateFragment
    implements ViewStateCallback {

  /**
   * The host's context is getActivity(), which is null while the fragment is not attached.
   */
  protected FragmentSwitcher fragmentHelper = new FragmentSwitcher(new FragmentSwitcher.FragmentHost() {
    @Override
    public FragmentManager getFragmentManager() {
      return getChildFragmentManager();
    }

    @Override
    public Context getContext() {
      return getActivity();
    }
  });

  public <T extends Fragment> T findFragment(Class<T> fragmentClazz) {
    return fragmentHelper.getFragment(fragmentClazz);
  }

  protected void addFragment(int container, Class<? extends Fragment> clazz) {
    fragmentHelper.switchTo(container, clazz, null);
  }

  protected void addFragment(int container, Class<? extends Fragment> clazz, Bundle bundle) {
    fragmentHelper.switchTo(container, clazz, bundle);
  }


}
