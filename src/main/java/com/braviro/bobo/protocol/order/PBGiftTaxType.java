/*
 * Wire protobuf enum of gift tax categories. Each constant's wire number, returned by getValue,
 * equals its ordinal, with GTT_DEFAULT at 0.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

public enum PBGiftTaxType implements ProtoEnum {
    GTT_DEFAULT(0),

    GTT_RECEIVED(1),

    GTT_PW_VIEWED_INCOME(2),

    GTT_POST_VIEWED_INCOME(3),

    GTT_POST_REWARD(4);

    private final int value;

    private PBGiftTaxType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
