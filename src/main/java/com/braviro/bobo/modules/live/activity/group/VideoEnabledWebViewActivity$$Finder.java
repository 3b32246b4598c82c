package com.braviro.bobo.modules.live.activity.group;

import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

/**
 * Supplies the layout for VideoEnabledWebViewActivity. It injects, detaches and unsubscribes
 * nothing.
 */
public class VideoEnabledWebViewActivity$$Finder implements IFinder<VideoEnabledWebViewActivity> {

    @Override
    public void inject(VideoEnabledWebViewActivity activity, Object object, IProvider provider) {
    }

    @Override
    public int getLayoutResId(VideoEnabledWebViewActivity activity, IProvider provider) {
        // Same layout id as the @Layout annotation on the activity, resolved through the provider.
        return provider.getLayoutValue(activity, 2130968609, "");
    }

    @Override
    public void detach(VideoEnabledWebViewActivity activity) {
    }

    @Override
    public void unSubscribe(VideoEnabledWebViewActivity activity) {
    }
}
