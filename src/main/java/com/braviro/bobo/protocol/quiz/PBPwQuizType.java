/*
 * Lists five quiz kinds whose getValue returns the protobuf number, 1 to 5, that is written on the
 * wire in place of the name.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.ProtoEnum;

public enum PBPwQuizType implements ProtoEnum {
    PW_RANGQIU(1),
    PW_DAXIAO(2),
    WIN_QUIZ(3),
    HALF_RANGQIU(4),
    HALF_DAXIAO(5)

    ;

    private final int value;

    private PBPwQuizType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
