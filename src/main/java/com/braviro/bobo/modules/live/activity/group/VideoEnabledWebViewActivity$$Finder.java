/*
 * Supplies the layout for VideoEnabledWebViewActivity by asking the provider with the activity,
 * its layout id and an empty string. The inject, detach and unSubscribe hooks do nothing.
 */
package com.braviro.bobo.modules.live.activity.group;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class VideoEnabledWebViewActivity$$Finder implements IFinder<VideoEnabledWebViewActivity> {

    @Override
    public void inject(VideoEnabledWebViewActivity activity, Object object, IProvider provider) {
    }

    @Override
    public int getLayoutResId(VideoEnabledWebViewActivity activity, IProvider provider) {
        return provider.getLayoutValue(activity, R.layout.activity_video_enabled_web_view, "");
    }

    @Override
    public void detach(VideoEnabledWebViewActivity activity) {
    }

    @Override
    public void unSubscribe(VideoEnabledWebViewActivity activity) {
    }
}
