/*
 * Lists the five gift type values G1 to G5, with wire numbers 1 to 5 that getValue returns.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.ProtoEnum;

public enum PBGiftTypeValue implements ProtoEnum {
    G1(1),
    G2(2),
    G3(3),
    G4(4),
    G5(5);

    private final int value;

    private PBGiftTypeValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
