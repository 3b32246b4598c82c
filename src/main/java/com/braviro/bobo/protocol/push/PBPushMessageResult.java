/*
 * Wire protobuf enum whose getValue returns each constant's wire number: DONE is 1, NOT_YET is 2.
 */
package com.braviro.bobo.protocol.push;

import com.squareup.wire.ProtoEnum;

public enum PBPushMessageResult implements ProtoEnum {

    DONE(1),
    NOT_YET(2);

    private final int value;

    private PBPushMessageResult(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
