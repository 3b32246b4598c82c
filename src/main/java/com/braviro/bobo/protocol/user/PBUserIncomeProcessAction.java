/*
 * Maps payment process actions to wire values starting at 1, so PAYMENT_REJECT has ordinal 1 but
 * value 2; encode with getValue.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

public enum PBUserIncomeProcessAction implements ProtoEnum {

    PAYMENT_APPROVE(1),
    PAYMENT_REJECT(2);

    private final int value;

    PBUserIncomeProcessAction(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
