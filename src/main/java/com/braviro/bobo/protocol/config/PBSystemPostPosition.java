/*
 * Lists three system-post placements, each carrying the integer that getValue reports as its
 * protocol number.
 */
package com.braviro.bobo.protocol.config;

import com.squareup.wire.ProtoEnum;

public enum PBSystemPostPosition implements ProtoEnum
{
    SPP_GROUP_HOME(0),
    SPP_NOTICE_HOME(1),
    SPP_CHAT(2);

    private final int value;

    private PBSystemPostPosition(int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }
}
