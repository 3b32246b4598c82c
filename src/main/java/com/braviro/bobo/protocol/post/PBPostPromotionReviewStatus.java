/*
 * Three review states for a post promotion: pending, passed and refused, numbered 0 to 2. getValue
 * returns the number that Wire encodes for each state.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.ProtoEnum;

/**
 * 动态推广审核状态
 */
public enum PBPostPromotionReviewStatus implements ProtoEnum {
    /**
     * 等待审核
     */
    PPRS_TBD(0),
    /**
     * 通过
     */
    PPRS_PASS(1),
    /**
     * 不通过
     */
    PPRS_REFUSE(2);

    private final int value;

    PBPostPromotionReviewStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
