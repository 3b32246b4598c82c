/*
 * Wires PostSendActivity's views to match its @Layout and @OnClick annotations. The layout id is
 * resolved through the provider. inject creates a single click listener that forwards to
 * activity.onClick and attaches it to the seven listed view ids, each found through the provider
 * from the given source. detach and unSubscribe do nothing.
 */
package com.braviro.bobo.modules.groups.activity.post;

import android.view.View;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class PostSendActivity$$Finder implements IFinder<PostSendActivity> {

    @Override
    public int getLayoutResId(PostSendActivity activity, IProvider provider) {
        return provider.getLayoutValue(activity, R.layout.group_post_send_activity, "");
    }

    @Override
    public void inject(final PostSendActivity activity, Object source, IProvider provider) {
        // One shared instance; onClick tells the buttons apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onClick(v);
            }

        };
        provider.findView(source, R.id.emoji).setOnClickListener(listener);
        provider.findView(source, R.id.emotionButton).setOnClickListener(listener);
        provider.findView(source, R.id.titleDesc).setOnClickListener(listener);
        provider.findView(source, R.id.keepImageButton).setOnClickListener(listener);
        provider.findView(source, R.id.privacyAgreement).setOnClickListener(listener);
        provider.findView(source, R.id.pictureButton).setOnClickListener(listener);
        provider.findView(source, R.id.giftType).setOnClickListener(listener);

    }

    @Override
    public void detach(PostSendActivity activity) {
    }

    @Override
    public void unSubscribe(PostSendActivity activity) {
    }

}
