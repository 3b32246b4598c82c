/*
 * Enumerates sort choices, each carrying the fixed number that getValue returns for protobuf
 * encoding.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

/**
 * 排序方式
 */
public enum PBSuspiciousUserOrderType implements ProtoEnum {
    /**
     * 按发言相似度
     */
    ORDER_BY_SEND_CHAT_SIMILARITY(1),

    /**
     * 按赠送玩家IP相似度
     */
    ORDER_BY_GIFT_SOURCE_IP_SIMILARITY(2),

    /**
     * 按赠送玩家设备相似度
     */
    ORDER_BY_GIFT_SOURCE_DEVICE_SIMILARITY(3),

    /**
     * 按设备玩家数排序
     */
    ORDER_BY_SAME_DEVICE_USER_COUNT(5),

    /**
     * 按IP玩家数排序
     */
    ORDER_BY_SAME_IP_USER_COUNT(6);

    /**
     * Numbers run 1, 2, 3, 5, 6 with no 4, so they differ from ordinal():
     * ORDER_BY_SAME_DEVICE_USER_COUNT has ordinal 3 but value 5.
     */
    private final int value;

    private PBSuspiciousUserOrderType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
