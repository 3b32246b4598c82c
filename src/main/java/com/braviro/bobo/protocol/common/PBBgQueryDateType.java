/*
 * Protobuf enum of date ranges for a query, numbered 1 to 7; no constant uses 0.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.ProtoEnum;

public enum PBBgQueryDateType implements ProtoEnum {

    TODAY(1),
    YESTERDAY(2),
    THIS_WEEK(3),
    LAST_WEEK(4),
    THIS_MONTH(5),
    LAST_MONTH(6),
    ALL(7);

    private final int value;

    PBBgQueryDateType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
