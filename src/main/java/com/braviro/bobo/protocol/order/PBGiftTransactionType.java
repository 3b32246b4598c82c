/*
 * Lists the kinds of gift transaction, each bound to a fixed integer that getValue returns as its
 * protobuf wire number; the numbers 6 to 9 are not used.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

public enum PBGiftTransactionType implements ProtoEnum {
    RECEIVED(1),
    REDEMPTE(2),
    PW_VIEWED_INCOME(3),
    PW_VIEWED_RETURN(4),
    POST_VIEWED_INCOME(5),
    GIFT_RETURN(10),
    DEDUCT_OFFICIAL_GIFT(11),
    DEDUCT_USER_GIFT(12),
    POST_VIEWED_OFFICIAL_REWARD(13);

    private final int value;

    private PBGiftTransactionType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
