/*
 * Lists lock reasons, each tied to a protobuf number returned by getValue.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

public enum PBLockReason implements ProtoEnum {

    /**
     * 发布广告
     */
    POST_AD(0),

    /**
     * 瑕疵信息
     */
    FLAW_MESSAGE(1),

    ;

    private final int value;

    /**
     * Here the values happen to equal the ordinals, but encoding should still go through getValue.
     */
    private PBLockReason(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
