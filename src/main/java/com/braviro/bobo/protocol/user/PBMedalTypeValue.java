/*
 * Wire enum whose getValue, not its ordinal, is the wire number: BRONE has ordinal 0 but value 1,
 * and GOOD has ordinal 3 but value 10.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

/**
 * 奖章类型
 */
public enum PBMedalTypeValue implements ProtoEnum {
    BRONE(1),
    SILVER(2),
    GOLD(3),
    GOOD(10);

    private final int value;

    private PBMedalTypeValue(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
