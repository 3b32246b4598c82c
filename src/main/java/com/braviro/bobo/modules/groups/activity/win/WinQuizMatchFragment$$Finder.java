/*
 * Supplies WinQuizMatchFragment's layout through the provider, passing
 * R.layout.group_win_quiz_match and an empty string. The inject, detach and unSubscribe methods do
 * nothing for this fragment.
 */
package com.braviro.bobo.modules.groups.activity.win;

import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;
import com.qiniu.R;

public class WinQuizMatchFragment$$Finder implements IFinder<WinQuizMatchFragment> {

    @Override
    public void inject(WinQuizMatchFragment target, Object source, IProvider provider) {
    }

    @Override
    public int getLayoutResId(WinQuizMatchFragment target, IProvider provider){
      return provider.getLayoutValue(target, R.layout.group_win_quiz_match, "");
    }

    @Override
    public void detach(WinQuizMatchFragment target) {
    }

    @Override
    public void unSubscribe(WinQuizMatchFragment target) {
    }

}
