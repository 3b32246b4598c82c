/*
 * Supplies WinQuizRewardFragment's layout through the provider, passing
 * R.layout.group_win_quiz_reward and an empty string. The inject, detach and unSubscribe methods
 * do nothing for this fragment.
 */
package com.braviro.bobo.modules.groups.activity.win;

import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;
import com.qiniu.R;

public class WinQuizRewardFragment$$Finder implements IFinder<WinQuizRewardFragment> {

    @Override
    public void inject(WinQuizRewardFragment target, Object source, IProvider provider) {
    }

    @Override
    public int getLayoutResId(WinQuizRewardFragment target, IProvider provider){
      return provider.getLayoutValue(target, R.layout.group_win_quiz_reward, "");
    }

    @Override
    public void detach(WinQuizRewardFragment target) {
    }

    @Override
    public void unSubscribe(WinQuizRewardFragment target) {
    }

}
