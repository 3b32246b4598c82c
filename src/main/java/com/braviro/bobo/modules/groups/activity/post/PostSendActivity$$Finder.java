package com.braviro.bobo.modules.groups.activity.post;

import android.view.View;

import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

/**
 * Binds the layout and the click handlers for PostSendActivity. All seven views route to onClick,
 * which switches on the view id.
 */
public class PostSendActivity$$Finder implements IFinder<PostSendActivity> {

    @Override
    public int getLayoutResId(PostSendActivity activity, IProvider provider) {
        // This is the same layout id as the @Layout annotation on the activity.
        return provider.getLayoutValue(activity, 2130968730, "");
    }

    @Override
    public void inject(final PostSendActivity activity, Object source, IProvider provider) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onClick(v);
            }

        };
        provider.findView(source, 2131755456).setOnClickListener(listener);
        provider.findView(source, 2131755446).setOnClickListener(listener);
        provider.findView(source, 2131755445).setOnClickListener(listener);
        provider.findView(source, 2131755424).setOnClickListener(listener);
        provider.findView(source, 2131755454).setOnClickListener(listener);
        provider.findView(source, 2131755451).setOnClickListener(listener);
        provider.findView(source, 2131755452).setOnClickListener(listener);

    }

    /**
     * There is nothing to release: the listeners live only as long as the views.
     */
    @Override
    public void detach(PostSendActivity activity) {
    }

    @Override
    public void unSubscribe(PostSendActivity activity) {
    }

}
