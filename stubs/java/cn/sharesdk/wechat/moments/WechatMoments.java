/*
 * Stand-in for ShareSDK's WeChat Moments platform, for running here: ShareSDK is not served (see Platform).
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = WechatMoments.class.getSimpleName();

    @Override
    public String getName() {
        return NAME;
    }
}
