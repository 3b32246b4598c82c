/*
 * Supplies the layout resource for MessageMainFragment by passing R.layout.message_main and an
 * empty string to IProvider.getLayoutValue. The inject, detach and unSubscribe methods do nothing.
 */
package com.braviro.bobo.modules.message.activity.home;

import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;
import com.qiniu.R;

public class MessageMainFragment$$Finder implements IFinder<MessageMainFragment> {
    @Override
    public void inject(MessageMainFragment t, Object finder, IProvider provider) {

    }

    @Override
    public int getLayoutResId(MessageMainFragment t, IProvider provider) {
        return provider.getLayoutValue(t, R.layout.message_main, "");
    }

    @Override
    public void detach(MessageMainFragment t) {

    }

    @Override
    public void unSubscribe(MessageMainFragment t) {

    }
}
