/*
 * Lists the two user ranking list kinds, weekly and overall, with wire numbers 1 and 2; no
 * constant uses 0.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

public enum PBGroupRankUserListType implements ProtoEnum {
    RICH_WEEKLY(1),//周榜
    RICH_OVERALL(2),//总榜

    ;

    private final int value;

    PBGroupRankUserListType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
