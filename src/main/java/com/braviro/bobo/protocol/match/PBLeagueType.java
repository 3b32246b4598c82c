/*
 * Protobuf enum with two kinds, numbered 1 and 2, so no constant here has wire number 0.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.ProtoEnum;

public enum PBLeagueType implements ProtoEnum {

    LEAGUE(1),
    CUP(2);

    private final int value;

    private PBLeagueType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
