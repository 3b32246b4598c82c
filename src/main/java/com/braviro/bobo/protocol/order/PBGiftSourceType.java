/*
 * Wire protobuf enum of gift source kinds. getValue returns each constant's wire number, which
 * runs 1 to 7 with no zero constant, so it is always ordinal() plus one.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

public enum PBGiftSourceType implements ProtoEnum {
    GROUP_REWARD(1),
    BOBO_REDEMPTE(2),
    PW_VIEW_COST(3),
    GROUP_POST(4),
    GROUP_POST_VIEW(5),
    OFFICIAL_DEDUCT(6),
    OFFICIAL_REWARD(7);

    private final int value;

    private PBGiftSourceType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
