/*
 * Three states of a post promotion: running, finished and cancelled, numbered 0 to 2. getValue
 * hands that number to Wire as the encoded value.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.ProtoEnum;

/**
 * 动态推状态
 */
public enum PBPostPromotionStatus implements ProtoEnum {
    /**
     * 正在推广
     */
    POST_PROMOTING(0),
    /**
     * 已经结束
     */
    POST_PROMOTE_FINISH(1),
    /**
     * 已经取消
     */
    POST_PROMOTE_CANCEL(2);

    private final int value;

    PBPostPromotionStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
