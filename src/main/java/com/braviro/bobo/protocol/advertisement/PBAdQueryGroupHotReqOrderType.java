/*
 * Sort choices for the group query, numbered 1 to 6. getValue returns the number that Wire writes
 * to the wire for each constant.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.ProtoEnum;

public enum PBAdQueryGroupHotReqOrderType implements ProtoEnum {
    AQGHR_ORDER_BY_ONLINE_DAY(1),
    AQGHR_ORDER_BY_ONLINE_HOUR(2),
    AQGHR_ORDER_BY_CONNECT_MATCH_COUNT(3),
    AQGHR_ORDER_BY_OWNER_CHAT_COUNT(4),
    AQGHR_ORDER_BY_GROUP_CHAT_COUNT(5),
    AQGHR_ORDER_BY_VIEW_COUNT(6);

    private final int value;

    PBAdQueryGroupHotReqOrderType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
