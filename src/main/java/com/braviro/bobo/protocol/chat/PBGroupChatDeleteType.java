/*
 * Protobuf enum whose five constants carry the wire numbers 0 to 4, which getValue returns for
 * encoding and for matching decoded values.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.ProtoEnum;

public enum PBGroupChatDeleteType
    implements ProtoEnum {
    GCDT_DEFAULT(0),
    GCDT_WITHDRAW(1),
    GCDT_DELETE(2),
    GCDT_LOCK_USER(3),
    GCDT_KICK_GROUP(4);
    
    private final int value;
    
    private PBGroupChatDeleteType(int value) {
        this.value = value;
    }
    
    @Override
    public int getValue() {
        return value;
    }
}
