package com.braviro.bobo.protocol.match;

import com.squareup.wire.ProtoEnum;

/**
 * Protobuf enum of four language choices, whose getValue returns the wire numbers 0 to 3.
 */
public enum PBLanguageType implements ProtoEnum {

    MANDARIN(0),
    CANTONESE(1),
    HUANG_GUANG(2),
    ENGLISH(3);

    private final int value;

    private PBLanguageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
