/*
 * Wire enum of bet outcomes whose getValue returns the wire number, zero or positive for the first
 * four constants and negative for the last three.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.ProtoEnum;

public enum PBPwBetResultType implements ProtoEnum {

    PW_NOT_OPEN(0),
    PW_WIN(1),
    PW_ZOU(2),
    PW_LOSS(3),
    PW_INVALID(-1),
    PW_CANCEL(-2),
    WIN_QUIZ_CANCEL_OPEN(-3);

    private final int value;

    private PBPwBetResultType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
