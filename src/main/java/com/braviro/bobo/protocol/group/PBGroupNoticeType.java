/*
 * Protobuf enum of notice kinds, 0 for none and 1 for new messages, where getValue() returns the
 * number used on the wire.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

public enum PBGroupNoticeType
        implements ProtoEnum {
    NONE(0),
    NEW_MESSAGE(1);

    private final int value;

    private PBGroupNoticeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
