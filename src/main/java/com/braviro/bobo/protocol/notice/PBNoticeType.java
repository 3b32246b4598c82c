/*
 * Numeric notice categories for the Wire runtime, which reads each constant's number through
 * getValue().
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.ProtoEnum;

/**
 *  消息分类
 */
public enum PBNoticeType implements ProtoEnum {
    SYSTEM_NOTICE(0), // 系统通知
    GROUP_NOTICE(1), // 圈子的消息通知
    PRIVATE_NOTICE(2), // 私信消息
    SYSTEM_OFFICIAL_NOTICE(3); // 官方账号

    private final int value;

    /**
     * Numbers come from this argument, not from declaration order.
     */
    private PBNoticeType(int value) {
        this.value = value;
    }

    @Override public int getValue() { return value; }
}
