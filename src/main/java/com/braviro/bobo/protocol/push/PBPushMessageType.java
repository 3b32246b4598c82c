/*
 * Wire protobuf enum whose getValue returns each constant's wire number: PUSH_ALL_USER is 1,
 * PUSH_REG_USER is 2.
 */
package com.braviro.bobo.protocol.push;

import com.squareup.wire.ProtoEnum;

public enum PBPushMessageType implements ProtoEnum {

    PUSH_ALL_USER(1),
    PUSH_REG_USER(2);

    private final int value;

    private PBPushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
