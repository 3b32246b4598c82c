/*
 * Protobuf enum of membership approval states numbered 0 to 2, where getValue() returns the number
 * used on the wire.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

public enum PBGroupMemberStatus
        implements ProtoEnum {
    TO_BE_APPROVED(0),
    NORMAL(1),
    REJECTED(2);

    private final int value;

    private PBGroupMemberStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
