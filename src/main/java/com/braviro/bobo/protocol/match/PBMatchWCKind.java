/*
 * Protobuf enum of six kinds, MWCK_GROUP through MWCK_FINAL. Their wire numbers 0 to 5 follow
 * declaration order, so getValue equals ordinal.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.ProtoEnum;

public enum PBMatchWCKind implements ProtoEnum
{
    MWCK_GROUP(0),
    MWCK_STRONG16(1),
    MWCK_STRONG8(2),
    MWCK_STRONG4(3),
    MWCK_STRONG2(4),
    MWCK_FINAL(5);

    private final int value;

    private PBMatchWCKind(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
