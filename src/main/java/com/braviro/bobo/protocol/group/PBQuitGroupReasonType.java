/*
 * Lists the reasons a member can leave a group, each tied to a fixed protobuf number.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

/**
 * 退出群的原因
 */
public enum PBQuitGroupReasonType implements ProtoEnum {

    /**
     * 用户自己退群
     */
    QUIT_BY_USER_SELF(0),
    /**
     * 用户被移除群
     */
    QUIT_BY_GROUP_OWNER_REMOVE(1),
    /**
     * 用户贡献不够退群
     */
    QUIT_NOT_ENOUGH_DONATE(2),
    /**
     * 用户不活跃退群
     */
    QUIT_NOT_INACTIVE(3);
    /**
     * This is the wire number that getValue returns. It is set explicitly and is not taken from
     * ordinal().
     */
    private final int value;

    private PBQuitGroupReasonType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
