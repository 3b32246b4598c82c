/*
 * Names six third-party client platforms, each carrying the protobuf number that getValue returns.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

public enum PBThirdPlatform implements ProtoEnum {
    /**
     * 微信客户端 iOS
     */
    WEIXIN_CLIENT_IOS(1),

    /**
     * 微信客户端 Android
     */
    WEIXIN_CLIENT_ANDROID(2),

    /**
     * QQ客户端 iOS
     */
    QQ_CLIENT_IOS(3),

    /**
     * QQ客户端 Android
     */
    QQ_CLIENT_ANDROID(4),

    /**
     * 微博客户端 iOS
     */
    WEIBO_CLIENT_IOS(5),

    /**
     * 微博客户端 Android
     */
    WEIBO_CLIENT_ANDROID(6);

    /**
     * Values run 1 to 6 in declaration order, but getValue returns this stored number, not
     * ordinal(), which starts at 0.
     */
    private final int value;

    private PBThirdPlatform(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
