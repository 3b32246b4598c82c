/*
 * Lists the sort keys for a group search, each with a fixed protobuf number that getValue returns.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

/**
 *  查询群列表时，用于排序
 */
public enum PBSearchGroupOrderType
        implements ProtoEnum {
    /**
     * 按照成员数量
     */
    SGOT_ORDER_BY_MEMBER_COUNT(0),
    /**
     * 按照奖励金额
     */
    SGOT_ORDER_BY_REWARD_AMOUNT(1),
    /**
     * 按照过期时间
     */
    SGOT_ORDER_BY_EXPIRE_DATE(2),
    /**
     * 按照创建时间
     */
    SGOT_ORDER_BY_CREATE_DATE(3),
    /**
     * 上锁时间
     */
    SGOT_ORDER_BY_LOCK_DATE(4);
    /**
     * Set explicitly for each constant, so reordering the constants would not change the numbers
     * sent.
     */
    private final int value;

    private PBSearchGroupOrderType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
