/*
 * Protobuf enum of match categories. getValue gives the wire number, and for NBA that is 10, not
 * its ordinal of 5.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.ProtoEnum;

public enum PBMatchType implements ProtoEnum
{
    ALL_MATCH(0),
    FIRST_TIER(1),
    ZUCAI_BIFEN(2),
    JICAI_BIFEN(3),
    BEIJING_DANCHANG(4),
    NBA(10);

    private final int value;

    private PBMatchType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
