/*
 * Supplies WinQuizRuleFragment's layout through the provider, passing R.layout.group_win_quiz_rule
 * and an empty string. The inject, detach and unSubscribe methods do nothing for this fragment.
 */
package com.braviro.bobo.modules.groups.activity.win;

import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;
import com.qiniu.R;

public class WinQuizRuleFragment$$Finder implements IFinder<WinQuizRuleFragment> {

    @Override
    public void inject(WinQuizRuleFragment target, Object source, IProvider provider) {
    }

    @Override
    public int getLayoutResId(WinQuizRuleFragment target, IProvider provider){
      return provider.getLayoutValue(target, R.layout.group_win_quiz_rule, "");
    }

    @Override
    public void detach(WinQuizRuleFragment target) {
    }

    @Override
    public void unSubscribe(WinQuizRuleFragment target) {
    }

}
