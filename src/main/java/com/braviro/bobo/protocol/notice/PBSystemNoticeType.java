/*
 * Wire enum of system notice kinds, each constant paired with the protobuf number that getValue()
 * returns. The numbers are not contiguous: 7–9 and 11–14 are unused.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.ProtoEnum;

public enum PBSystemNoticeType implements ProtoEnum
{
    NORMAL_NOTICE( 1 ),
    GROUP_CONNECT_MATCH( 2 ),
    REMOVE_BY_GROUP( 3 ),
    FIRST_JOIN_GROUP_ENCOURAGE( 4 ),
    GROUP_REMOVED( 5 ),
    GROUP_SET_ASSISTANT( 6 ),
    OFFICIAL_NOTICE( 10 ),
    DONATE( 15 ), ;

    private final int value;

    private PBSystemNoticeType( int value )
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
