/*
 * Protobuf enum of two match sections; getValue returns the wire number, which here equals the
 * ordinal.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.ProtoEnum;

public enum PBMatchSection implements ProtoEnum
{
    MATCH_OVERALL(0),
    MATCH_HALF(1);

    private final int value;

    private PBMatchSection(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
