/*
 * Stand-in for ShareSDK's QQ platform, for running here: ShareSDK is not served (see Platform).
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = QQ.class.getSimpleName();

    @Override
    public String getName() {
        return NAME;
    }
}
