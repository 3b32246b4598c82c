/*
 * Injection helper for WinQuizAllActivity: inject copies the "mPBGroup" argument from the provider
 * into the activity's field. getLayoutResId asks the provider for a layout value, passing 0 and an
 * empty string.
 */
package com.braviro.bobo.modules.groups.activity.win;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class WinQuizAllActivity$$Finder implements IFinder<WinQuizAllActivity> {
    public void inject(WinQuizAllActivity target, Object source, IProvider provider) {

        Object extra;
        extra =provider.getArg(target,"mPBGroup");
        // A missing argument leaves mPBGroup as it was instead of setting it to null.
        if(extra!=null) {
            target.mPBGroup = (PBGroup)(PBGroup)extra;
        }
    }

        public int getLayoutResId(WinQuizAllActivity target, IProvider provider) {
            int local;
            local = provider.getLayoutValue(target, 0,"");

            return local;
        }

    public void unSubscribe(WinQuizAllActivity target) {
    }

    public void detach(WinQuizAllActivity target) {
    }
}
