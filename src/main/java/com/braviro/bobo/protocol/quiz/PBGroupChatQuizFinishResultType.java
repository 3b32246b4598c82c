/*
 * Wire enum with a single constant, QUIZ_PAYMENT_COMPLETE, whose number 0 is what getValue returns
 * for encoding.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.ProtoEnum;

public enum PBGroupChatQuizFinishResultType implements ProtoEnum {

    QUIZ_PAYMENT_COMPLETE(0);

    private final int value;

    private PBGroupChatQuizFinishResultType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
