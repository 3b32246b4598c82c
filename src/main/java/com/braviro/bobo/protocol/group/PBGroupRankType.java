/*
 * Names the group ranking kinds with wire numbers 1 to 4, the first counting messages; no constant
 * uses 0.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

public enum PBGroupRankType implements ProtoEnum {

    MESSAGE_COUNT(1),//消息数量
    REWARD_COUNT(2),
    QUIZ_WIN_COUNT(3),
    TOP_GROUP(4),

    ;

    private final int value;

    PBGroupRankType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
