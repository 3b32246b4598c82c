/*
 * Maps user categories to wire values 0 through 3; getValue, not the ordinal, supplies the encoded
 * number.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

public enum PBUserType implements ProtoEnum {

    ALL_USER(0),
    REAL_USER(1),
    INTERNAL_USER(2),
    INTERNAL_CHARGE_USER(3);

    private final int value;

    PBUserType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
