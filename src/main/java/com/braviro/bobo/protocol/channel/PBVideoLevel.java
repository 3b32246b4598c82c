/*
 * Enumerates five video quality levels bound to protobuf numbers 0 through 4, which getValue
 * returns for encoding.
 */
package com.braviro.bobo.protocol.channel;

import com.squareup.wire.ProtoEnum;

public enum PBVideoLevel implements ProtoEnum {
    COMPACT(0),
    SMOOTH(1),
    SD(2),
    HD(3),
    UHD(4);
    
    private final int value;

    private PBVideoLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
