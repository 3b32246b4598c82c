/*
 * Sort orders for a history list, by match time or by quiz participant count, each tied to the
 * wire number that getValue returns.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * 历史列表排序类型
 */
public enum PBPwListHistoryOrderType implements ProtoEnum {
    /**
     * 根据比赛时间排序
     */
    ORDER_BY_MATCH_DATE(1),

    /**
     * 根据竞猜人数排序
     */
    ORDER_BY_QUIZ_PEOPLE_COUNT(2);

    private final int value;

    private PBPwListHistoryOrderType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
