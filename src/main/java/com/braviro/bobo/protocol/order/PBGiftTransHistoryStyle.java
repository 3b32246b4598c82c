/*
 * Wire protobuf enum of three gift history styles. getValue returns the wire numbers 0 to 2, with
 * GIFT_ALL_HISTORY at 0.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

public enum PBGiftTransHistoryStyle implements ProtoEnum {
    GIFT_ALL_HISTORY(0),
    GIFT_INCOME_HISTORY(1), // 收益历史
    GIFT_CONSUMPTION_HISTORY(2);

    private final int value;

    private PBGiftTransHistoryStyle(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
